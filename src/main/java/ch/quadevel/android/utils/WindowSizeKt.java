/*
 * Classifies the current screen as Compact or Expanded by its width in dp. rememberWindowSize
 * reads the Configuration and keeps its screenWidthDp in a holder that is reused across calls
 * unless rebuilt. It then compares the held width with 600.
 */
package ch.quadevel.android.utils;

import V.S_2;
import V.Y_2;
import V.d_2;
import V.l_2;
import V.m_2;
import V.q_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class WindowSizeKt {
    public static final WindowType rememberWindowSize(m_2 $composer, int $changed) {
        q_2 composer = (q_2) $composer;
        composer.S(-604786342);
        Configuration $this$rememberWindowSize_u24lambda_u240 = (Configuration) composer.k(AndroidCompositionLocals_androidKt.a);
        composer.S(1149468700);
        boolean invalid$iv = composer.f($this$rememberWindowSize_u24lambda_u240);
        Object it$iv = composer.G();
        // A new holder is built from screenWidthDp and stored with c0 when f returns true or G
        // returns l_2.a; otherwise the earlier holder is reused.
        if (invalid$iv || it$iv == l_2.a) {
            it$iv = d_2.P(Integer.valueOf($this$rememberWindowSize_u24lambda_u240.screenWidthDp), S_2.t);
            composer.c0(it$iv);
        }
        Y_2 state$delegate = (Y_2) it$iv;
        composer.p(false);
        // Screens narrower than 600dp count as compact
        WindowType windowType = screenWidth(state$delegate) < 600 ? WindowType.Compact : WindowType.Expanded;
        composer.p(false);
        return windowType;
    }

    /**
     * Unboxes the holder's value as an int; a held 411 yields Compact, while 600 yields Expanded
     * because the test is strictly below 600.
     */
    private static final int screenWidth(Y_2 $this$screenWidth_u24delegate) {
        return ((Number) $this$screenWidth_u24delegate.getValue()).intValue();
    }
}
