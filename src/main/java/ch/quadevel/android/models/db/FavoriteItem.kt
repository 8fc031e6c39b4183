/*
 * Room entity for a saved favorite location, keyed by id. Its name, home-screen flag and list
 * position are stored, while the GPS flag and the weather state are held only in memory.
 */
package ch.quadevel.android.models.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.utils.Resource

import kotlinx.coroutines.flow.MutableStateFlow

@Entity(tableName = "favoriteData")
class FavoriteItem(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = IDB.KEY_NAME) val name: String,
    @ColumnInfo(name = "homeScreenItem") var homeScreenItem: Boolean,
) {
    @ColumnInfo(name = "order")
    var order = 0

    // whether the location was obtained via GPS
    @Ignore
    var fromGps: Boolean = false

    /**
     * Not persisted, so each new instance, including one read from the database, starts in
     * Loading.
     */
    @Ignore
    val weatherData = MutableStateFlow<Resource<WeatherData>>(Resource.Loading())
}
