/*
 * LocationWinterSport holds the nullable fields of an API response for one winter sport location
 * and turns them into ordered lists of labelled WinterSportRowInfo rows for display: region
 * details, ski, cross-country and toboggan facilities, and dated avalanche texts. Timestamps
 * arrive in seconds and are formatted as day.month.two-digit-year strings. Every list property is
 * a getter that builds a new list on each access, so callers pay the formatting cost each time
 * they read it. Values that are null or empty produce no row, and facility counts are looked up by
 * their unit string. Only getRegionInfo needs a Context, to resolve the localized open/closed
 * text.
 */
package ch.quadevel.android.models.apiResponses

import android.content.Context
import ch.quadevel.android.R
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date

data class LocationWinterSport(
    val id: String?,
    val name: String?,
    val distance: String?,
    private val lastUpdate: Long?,
    private val phone: String?,
    private val snowdepthValley: String?,
    private val snowdepthTop: String?,
    private val lastSnowfall: Long?,
    private val status: String?,
    private val skiFacilities: List<Facility>?,
    private val skiFacilitiesCondition: String?,
    private val skiFacilitiesSnowCondition: String?,
    private val crosscountryFacilities: List<Facility>?,
    private val crosscountryFacilitiesCondition: String?,
    private val crosscountryFacilitiesSnowCondition: String?,
    private val tobogganFacilities: List<Facility>?,
    private val tobogganFacilitiesCondition: String?,
    private val tobogganFacilitiesSnowCondition: String?,
    private val avalanches: List<AvalancheInfo>?,
) {
    /**
     * Seconds are multiplied by 1000 to get the milliseconds Date expects, and SimpleDateFormat
     * renders them in the device's default time zone, e.g. 86400 becomes 02.01.70 when that zone
     * is UTC.
     */
    private val lastSnowFall: String? get() {
        // expects timestamp in seconds
        return if (this.lastSnowfall == null) null else {
            SimpleDateFormat("dd.MM.yy").format(Date(this.lastSnowfall * 1000))
        }
    }

    /**
     * Same seconds-to-milliseconds conversion as lastSnowFall, with hours and minutes added and
     * the default time zone applied.
     */
    private fun getLastUpdate(): String? {
        // expects timestamp in seconds
        return if (this.lastUpdate == null) null else {
            SimpleDateFormat("dd.MM.yy HH:mm").format(Date(this.lastUpdate * 1000))
        }
    }

    /**
     * Entries missing a timestamp or text are dropped, and a null list yields an empty one. Unlike
     * the other dates, this one is computed in UTC and moved back one day, e.g. timestamp
     * 1000000000 (2001-09-09 01:46:40 UTC) gives "08.09.01". Each pair is date first, text second.
     */
    val avalanchesInfo: List<Pair<String, String>> get() {
        return this.avalanches?.mapNotNull {
            when {
                it.timestamp == null || it.text == null -> null
                else -> Pair(
                    Instant.ofEpochMilli(it.timestamp * 1000).atZone(ZoneOffset.UTC)
                        .minusDays(1).format(DateTimeFormatter.ofPattern("dd.MM.yy")),
                    it.text)
            }
        } ?: listOf()
    }

    val crossCountryInfo: List<WinterSportRowInfo> get() {
        val facilityInfo = mutableListOf<WinterSportRowInfo>()
        // Only the first facility whose unit is exactly "km" counts; any later "km" entries are
        // ignored.
        val crossCountryFacilities = this.crosscountryFacilities?.firstOrNull { item -> item.unit == "km" }
        if (crossCountryFacilities != null) {
            val total = crossCountryFacilities.total
            // The row needs a non-null total; open is interpolated as it stands, e.g. open 8 and
            // total 12 give "8/12".
            if (total != null) {
                facilityInfo.add(
                    WinterSportRowInfo.KilometersInfo(
                    prefix = R.string.winter_sports_cross_country_open_slopes,
                    endText = "${crossCountryFacilities.open}/${total}"))
            }
        }
        // Rows are appended in a fixed order (open kilometers, condition, snow condition), and
        // each text row is skipped when the value is null or empty.
        this.crosscountryFacilitiesCondition?.let {
            if (this.crosscountryFacilitiesCondition.isNotEmpty()) {
                facilityInfo.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_cross_country_slopes_condition,
                    endText = this.crosscountryFacilitiesCondition))
            }
        }
        this.crosscountryFacilitiesSnowCondition?.let {
            if (this.crosscountryFacilitiesSnowCondition.isNotEmpty()) {
                facilityInfo.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_cross_country_slopes_snow_condition,
                    endText = this.crosscountryFacilitiesSnowCondition))
            }
        }
        return facilityInfo
    }

    /**
     * Rows are added in the order name, last update, distance, valley snow depth, top snow depth,
     * last snowfall, status. A field that is null or empty leaves no gap; its row is simply
     * absent.
     */
    fun getRegionInfo(context: Context): List<WinterSportRowInfo> {
        val info = mutableListOf<WinterSportRowInfo>()
        // The formatted dates are copied into locals because lastSnowFall is a computed property,
        // so it cannot be smart-cast after a null check; the locals also avoid formatting twice.
        val lastUpdate = getLastUpdate()
        val lastSnowFall = this.lastSnowFall
        this.name?.let {
            if (this.name.isNotEmpty()) {
                info.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_name,
                    endText = this.name))
            }
        }
        lastUpdate?.let {
            if (lastUpdate.isNotEmpty()) {
                info.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_update,
                    endText = lastUpdate))
            }
        }
        // Distance is passed through unchanged as a string and shown as a kilometer row; no number
        // parsing happens here.
        this.distance?.let {
            if (this.distance.isNotEmpty()) {
                info.add(
                    WinterSportRowInfo.KilometersInfo(
                    prefix = R.string.winter_sports_distance,
                    endText = this.distance))
            }
        }
        // Both snow depths are shown as centimeter rows, valley before top, with the strings used
        // verbatim.
        this.snowdepthValley?.let {
            if (this.snowdepthValley.isNotEmpty()) {
                info.add(
                    WinterSportRowInfo.CentimetersInfo(
                    prefix = R.string.winter_sports_snowdepth_valley,
                    endText = this.snowdepthValley))
            }
        }
        this.snowdepthTop?.let {
            if (this.snowdepthTop.isNotEmpty()) {
                info.add(
                    WinterSportRowInfo.CentimetersInfo(
                    prefix = R.string.winter_sports_snowdepth_top,
                    endText = this.snowdepthTop))
            }
        }
        lastSnowFall?.let {
            if (lastSnowFall.isNotEmpty()) {
                info.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_last_snowfall,
                    endText = lastSnowFall))
            }
        }
        this.status?.let {
            if (this.status.isNotEmpty()) {
                info.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_status,
                    endText = context.getString(if (this.status == "open") {
                        R.string.winter_sports_open
                    } else {
                        R.string.winter_sports_closed
                    })))
            }
        }
        return info
    }

    /**
     * Lift and slope counts become plain-text rows, while the kilometer count uses KilometersInfo.
     * Each is taken from the first facility with unit "lifts", "slopes" or "km" respectively, and
     * is emitted only when its total is non-null.
     */
    val skiInfo: List<WinterSportRowInfo> get() {
        val facilityInfo = mutableListOf<WinterSportRowInfo>()
        val skiLifts = this.skiFacilities?.firstOrNull { item -> item.unit == "lifts" }
        if (skiLifts != null) {
            val total = skiLifts.total
            if (total != null) {
                facilityInfo.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_ski_open_lifts,
                    endText = "${skiLifts.open}/${total}"))
            }
        }
        val skiSlopes = this.skiFacilities?.firstOrNull { item -> item.unit == "slopes" }
        if (skiSlopes != null) {
            val total = skiSlopes.total
            if (total != null) {
                facilityInfo.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_ski_open_slopes,
                    endText = "${skiSlopes.open}/${total}"))
            }
        }
        val skiKilometers = this.skiFacilities?.firstOrNull { item -> item.unit == "km" }
        if (skiKilometers != null) {
            val total = skiKilometers.total
            if (total != null) {
                facilityInfo.add(
                    WinterSportRowInfo.KilometersInfo(
                    prefix = R.string.winter_sports_ski_open_kilometers,
                    endText = "${skiKilometers.open}/${total}"))
            }
        }
        // The condition and snow-condition texts follow the counts and are dropped when null or
        // empty.
        this.skiFacilitiesCondition?.let {
            if (this.skiFacilitiesCondition.isNotEmpty()) {
                facilityInfo.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_ski_slopes_condition,
                    endText = this.skiFacilitiesCondition))
            }
        }
        this.skiFacilitiesSnowCondition?.let {
            if (this.skiFacilitiesSnowCondition.isNotEmpty()) {
                facilityInfo.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_ski_slopes_snow_condition,
                    endText = this.skiFacilitiesSnowCondition))
            }
        }

        return facilityInfo
    }

    /**
     * Built the same way as skiInfo, but it checks only the "lifts" and "slopes" units, so it
     * never emits a kilometer row.
     */
    val tobogganInfo: List<WinterSportRowInfo> get() {
        val facilityInfo = mutableListOf<WinterSportRowInfo>()
        val tobogganLifts = this.tobogganFacilities?.firstOrNull { item -> item.unit == "lifts" }
        if (tobogganLifts != null) {
            val total = tobogganLifts.total
            if (total != null) {
                facilityInfo.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_toboggan_open_lifts,
                    endText = "${tobogganLifts.open}/${total}"))
            }
        }
        val tobogganSlopes = this.tobogganFacilities?.firstOrNull { item -> item.unit == "slopes" }
        if (tobogganSlopes != null) {
            val total = tobogganSlopes.total
            if (total != null) {
                facilityInfo.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_toboggan_open_slopes,
                    endText = "${tobogganSlopes.open}/${total}"))
            }
        }
        // As in the other facility lists, the two text rows come last and appear only for
        // non-empty values.
        this.tobogganFacilitiesCondition?.let {
            if (this.tobogganFacilitiesCondition.isNotEmpty()) {
                facilityInfo.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_toboggan_slopes_condition,
                    endText = this.tobogganFacilitiesCondition))
            }
        }
        this.tobogganFacilitiesSnowCondition?.let {
            if (this.tobogganFacilitiesSnowCondition.isNotEmpty()) {
                facilityInfo.add(
                    WinterSportRowInfo.PlainTextInfo(
                    prefix = R.string.winter_sports_toboggan_slopes_snow_condition,
                    endText = this.tobogganFacilitiesSnowCondition))
            }
        }
        return facilityInfo
    }
}
