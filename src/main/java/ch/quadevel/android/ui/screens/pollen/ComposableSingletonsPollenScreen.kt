package ch.quadevel.android.ui.screens.pollen

import C.m0_2
import R5.j_2
import S.c3
import a3.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ch.quadevel.android.utils.dpToSp

/**
 * One shared label lambda, created once and reused on every composition of the screen.
 */
internal object ComposableSingletons {
    // Label shown inside the outlined button
    val lambda1: @Composable m0_2.() -> Unit = {
        c3.b(
            g_2.H(2131821116),
            color = j_2.o(2131099795),
            fontSize = dpToSp(14.dp)
        )
    }
}
