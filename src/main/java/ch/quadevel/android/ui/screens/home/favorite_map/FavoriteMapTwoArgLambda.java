/*
 * Captures a string and an int in a two-argument Kotlin function that is invoked with a Composer
 * and an Integer; variant decides which of three composable functions gets the stored values plus
 * those two arguments.
 */
package ch.quadevel.android.ui.screens.home.favorite_map;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import ch.quadevel.android.ui.screens.player.PlayerScreenKt;

public final class FavoriteMapTwoArgLambda implements Function2 {
    // Selects which call invoke() makes.
    public final int variant;
    public final String text;
    public final int flags;

    public FavoriteMapTwoArgLambda(String text, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object composer, Object changed) {
        // The second argument arrives boxed, so it is unboxed before any branch runs; a null or
        // non-Integer value fails here whichever variant is set.
        int changedValue = ((Integer) changed).intValue();
        // Variant 0 goes to HomeFavoriteMapKt and 1 to PlayerScreenKt.videoPlayerEntry; any other
        // value goes to videoPlayerSecondary.
        switch (this.variant) {
            case 0:
                return HomeFavoriteMapKt.todayMarkerComposable(this.text, this.flags, (Composer) composer, changedValue);
            case 1:
                return PlayerScreenKt.videoPlayerEntry(this.text, this.flags, (Composer) composer, changedValue);
            default:
                return PlayerScreenKt.videoPlayerSecondary(this.text, this.flags, (Composer) composer, changedValue);
        }
    }
}
