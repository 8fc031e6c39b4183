/*
 * Keeps three composable lambdas as fields of one object, so each is built once and reused. None
 * captures outside state; strings, colors and drawables resolve from resources during composition.
 */
package ch.quadevel.android.ui.screens.home

import C.m0_2
import S.c3
import S.z0_2
import S5.d_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ch.quadevel.android.utils.dpToSp
import o0.v_2

/**
 * Shared instances of the HomeScreen composable lambdas that capture no state.
 */
internal object ComposableSingletonsHomeScreenKt {
    /**
     * Needs an m0_2 receiver to run; v_2.c sets both the logo background and the text color, so
     * changing it alters both.
     */
    val lambda_1: @Composable m0_2.() -> Unit = {
        Image(
            painter = painterResource(ec.app.common.R.drawable.ic_logo),
            contentDescription = null,
            modifier = Modifier.background(v_2.c, RectangleShape),
        )
        c3.b(
            text = stringResource(ec.app.common.R.string.welcome_desc),
            color = v_2.c,
            fontSize = 18.dpToSp(),
            fontWeight = U0.k.q,
        )
    }

    /**
     * Takes no receiver, so it fits any plain () -> Unit content slot.
     */
    val lambda_2: @Composable () -> Unit = {
        c3.b(
            text = stringResource(ec.app.common.R.string.yes),
            color = colorResource(ec.app.common.R.color.white),
        )
    }

    /**
     * The null description leaves this icon unlabeled for accessibility services.
     */
    val lambda_3: @Composable () -> Unit = {
        z0_2.b(
            imageVector = d_2.q(),
            contentDescription = null,
            tint = colorResource(ec.app.common.R.color.secondaryVariant),
        )
    }
}
