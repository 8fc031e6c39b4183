/*
 * Holds the two marker content functions of the favourite map, one for clusters and one for single
 * favourites, each passed to a_2 with its own fixed key.
 */
package ch.quadevel.android.ui.screens.home.favorite_map

import app.runtime.support.a_2

internal object `ComposableSingletons$HomeFavoriteMapKt` {

    var lambda_1: Function3<Any?, Any?, Any?, Any?> =
        a_2(
            1110550115,
            ClusterTemperatureLambda, false
        )


    var lambda_2: Function3<Any?, Any?, Any?, Any?> = a_2(
        1073432171,
        FavoriteItemTemperatureLambda, false
    )
}
