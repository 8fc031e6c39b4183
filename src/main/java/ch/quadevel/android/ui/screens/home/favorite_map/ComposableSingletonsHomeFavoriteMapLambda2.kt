package ch.quadevel.android.ui.screens.home.favorite_map

import V.m_2
import ch.quadevel.android.models.FavoriteMapItem

/**
 * Marker content of a single favourite, showing its full temperature.
 *
 * @see ClusterTemperatureLambda
 */
internal object FavoriteItemTemperatureLambda : (FavoriteMapItem, m_2, Int) -> Unit {

    override fun invoke(item: FavoriteMapItem, mComposer: m_2, i: Int) {

        // A null anywhere in the chain passes null on, and TodayMarker is still called.
        val temp = item.weatherData?.observation?.fullTemperature
        TodayMarker(temp, mComposer, 0)
    }
}
