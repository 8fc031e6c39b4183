package ch.quadevel.android.ui.screens.home.favorite_map

import V.m_2
import ch.quadevel.android.models.FavoriteMapItem

/**
 * Marker content of a cluster of favourites, showing the temperature computed from the clustered
 * items together with the temperature unit of one of them.
 */
internal object ClusterTemperatureLambda : (p7.a_2<FavoriteMapItem>, m_2, Int) -> Unit {

    override fun invoke(cluster: p7.a_2<FavoriteMapItem>, mComposer: m_2, i: Int) {

        // ---------------------------------------------------------
        // collect the current temperatures of the clustered items
        // ---------------------------------------------------------
        val allTemperature = cluster.items.map { item ->
            item.weatherData?.observation?.temp
        }.filterNotNull()
        // Items lacking weatherData, observation or temp are dropped first; toInt() then cuts any
        // fraction toward zero, e.g. 21.7 shows as 21.
        val clusterTemp = t9.l_2.Y(
            allTemperature
        ).toInt()

        // ---------------------------------------------------------
        // define the temperature unit
        // ---------------------------------------------------------
        val tempUnit = (t9.l_2.g0(cluster.items) as FavoriteMapItem?)
            ?.weatherData?.observation?.tempUnit

        // A null unit renders as the text "null" in the template, e.g. "21null".
        TodayMarker("$clusterTemp$tempUnit", mComposer, 0)
    }
}
