package ch.quadevel.android.ui.screens.radar

import C.m0_2
import R5.j_2
import S.c3
import a3.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ch.quadevel.android.utils.dpToSp

/**
 * Same label as the pollen screen's, kept as one instance reused across compositions.
 */
internal object ComposableSingletonsRadarScreen {
    // Label shown inside the outlined button
    val lambda1: @Composable m0_2.() -> Unit = {
        c3.b(
            g_2.H(2131821116),
            color = j_2.o(2131099795),
            fontSize = dpToSp(14.dp)
        )
    }
}
