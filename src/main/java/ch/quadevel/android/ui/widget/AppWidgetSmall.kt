package ch.quadevel.android.ui.widget

import G1.f_2
import M1.l_2
import O1.G0_2
import O1.I0
import O1.L_2
import R5.j_2
import android.content.Context
import w6.u0_2

object AppWidgetSmall : L_2() {
    /**
     * AppWidgetReceiver.updateWidgets writes these keys.
     */
    val favoriteIdKey = u0_2.D("favoriteIdKey")
    val favoriteNameKey = u0_2.D("favoriteNameKey")
    val favoriteSymbolKey = u0_2.D("favoriteSymbolKey")
    val currentTemperatureKey = u0_2.D("currentTemperatureKey")
    val currentTemperatureDescription = u0_2.D("currentTemperatureDescription")
    val imageNames = f_2<Set<String>>("imageNames")

    override val sizeMode: I0 = G0_2.a

    /**
     * glanceId is not used, so every instance gets the same content call.
     */
    override suspend fun provideGlance(context: Context, glanceId: l_2) {
        j_2.A {
            AppWidgetSmallContent()
        }
    }
}
