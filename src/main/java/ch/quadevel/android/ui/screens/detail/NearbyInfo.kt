/*
 * Models the items shown in a nearby list on the detail screen as a closed hierarchy. Each
 * concrete subclass fixes its own drawable for the shared icon field. Waters types also carry a
 * timestamp, while WinterSport and Store always pass a null description.
 */
package ch.quadevel.android.ui.screens.detail

import androidx.annotation.DrawableRes
import ch.quadevel.android.R

/**
 * Holds the fields common to every entry. Subclasses pass the icon rather than callers supplying
 * it.
 */
sealed class NearbyInfo(
    val id: String,
    val name: String,
    val description: String? = null,
    val endText: String,
    val icon: Int
) {
    /**
     * Intermediate sealed type for bodies of water. It adds timeStamp and leaves the icon choice
     * to Pool, Lake and River.
     */
    sealed class Waters(
        id: String,
        name: String,
        description: String? = null,
        endText: String,
        val timeStamp: Long,
        @DrawableRes icon: Int
    ): NearbyInfo(id, name, description, endText, icon) {
        class Pool(
            id: String,
            name: String,
            description: String? = null,
            endText: String,
            timeStamp: Long,
        ): Waters(
            id, name, description, endText, timeStamp,
            R.drawable.ic_nearby_pool,
        )
        class Lake(
            id: String,
            name: String,
            description: String? = null,
            endText: String,
            timeStamp: Long
        ): Waters(
            id, name, description, endText, timeStamp,
            R.drawable.ic_nearby_lake,
        )
        class River(
            id: String,
            name: String,
            description: String? = null,
            endText: String,
            timeStamp: Long
        ): Waters(
            id, name, description, endText, timeStamp,
            R.drawable.ic_nearby_river,
        )
    }
    /**
     * Winter sport and store entries take no description argument and always send null to the base
     * class.
     */
    class WinterSport(
        id: String,
        name: String,
        endText: String
    ): NearbyInfo(
        id, name, null, endText,
        R.drawable.ic_nearby_ski,
    )
    class Store(
        id: String,
        name: String,
        endText: String
    ): NearbyInfo(
        id, name, null, endText,
        R.drawable.ic_nearby_store,
    )
}
