package ch.quadevel.android.models.apiResponses

import ch.quadevel.android.ui.shared.FilterBottomSheetItem

import com.google.android.gms.maps.model.LatLng

import com.google.maps.android.clustering.ClusterItem

data class ShopItem(
    val id: Int,
    override val name: String?,
    val email: String?,
    val fax: String?,
    val phone: String?,
    val address: String?,
    val location: String?,
    val zip: Int?,
    val addition: String?,
    val lat: Double,
    val lon: Double,
    val web: String?,
    val openingHours: List<ShopOpeningHours>?,
) : ClusterItem, FilterBottomSheetItem {
    /**
     * The marker title is the shop id as text, not the name, so marker lookups go by id.
     */
    override fun getTitle(): String =
        id.toString()

    override fun getSnippet(): Nothing? =
        null

    override fun getPosition(): LatLng =
        LatLng(lat, lon)

    override fun getZIndex(): Float? = null

    val openingHoursInfo: List<OpeningHoursInfo> get() {
        // Collect the opening hours of each weekday as one formatted string.
        val list = mutableListOf<OpeningHoursDayInfo>()
        // Weekdays 1 (Monday) to 7 (Sunday) are read; entries with any other weekday never appear
        // in the result.
        for (weekday in 1..7) {
            val filteredList = openingHours?.filter {
                it.weekday == weekday
            } ?: mutableListOf()

            // A day with no entries adds nothing, so closed days are absent from the result.
            if (filteredList.size == 1) {
                OpeningHoursDayInfo(
                    weekday,
                    "${filteredList[0].begin} - ${filteredList[0].end}"
                ).let {
                    list.add(it)
                }
            } else if (filteredList.size > 1) {
                OpeningHoursDayInfo(
                    weekday,
                    filteredList.foldIndexed("") { index, acc, shopOpeningHours ->
                        acc + "${shopOpeningHours.begin} - ${shopOpeningHours.end}".let { formattedTimes ->
                            if (index != filteredList.lastIndex) "$formattedTimes / " else formattedTimes
                        }
                    }
                ).let {
                    list.add(it)
                }
            }
        }
        // Group following weekdays that share the same hours.
        val list2 = mutableListOf<OpeningHoursInfo>()
        listLoop@ for (element in list) {
            // Skips days already taken into an earlier group so that each day appears once.
            if (list2.isNotEmpty() && list2.any { listElement -> listElement.weekDay.contains(element.weekDay) }) continue@listLoop
            val contains = mutableListOf(element.weekDay)
            for (element2 in list) {
                // The run ends at the first later day with different hours or after a day with no
                // entries, so a run never spans a closed day.
                if (element.weekDay < element2.weekDay) {
                    if (element.hoursStr != element2.hoursStr || element2.weekDay != contains.last() + 1) break
                    contains.add(element2.weekDay)
                }
            }
            OpeningHoursInfo(
                contains,
                element.hoursStr
            ).let {
                list2.add(it)
            }
        }
        return list2
    }
}
