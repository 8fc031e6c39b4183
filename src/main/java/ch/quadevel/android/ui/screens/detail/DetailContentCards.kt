package ch.quadevel.android.ui.screens.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.Forecast
import ch.quadevel.android.models.apiResponses.GeoData
import ch.quadevel.android.models.apiResponses.LocationWebcam
import ch.quadevel.android.models.apiResponses.Nearby
import ch.quadevel.android.models.apiResponses.Observation
import ch.quadevel.android.models.apiResponses.ScalesItem
import ch.quadevel.android.models.apiResponses.WarnDataModel
import ch.quadevel.android.models.apiResponses.WeatherData
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.ExpandableCard
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.theme.pollenColors
import ch.quadevel.android.utils.Resource
import ch.quadevel.android.utils.toColor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import androidx.navigation.NavController

/**
 * Composable that displays the Location's detail screen's content card containing
 * the general situation text of the forecast bulletin.
 * @param weatherDataResource a [WeatherData] wrapped in a [Resource] object whose forecast
 * bulletin text is displayed
 */
@Composable
fun DetailGeneralSituationCard(weatherDataResource: Resource<WeatherData>) {
    // The card is composed only when every link from data down to the forecast text is non-null.
    weatherDataResource.data?.bulletins?.forecast?.text?.let {
        ExpandableCard(
            title = stringResource(R.string.detail_general_situation),
            expandedKey = "PREF_CARD_DETAIL_GENERAL_SITUATION",
            collapsedIcon = R.drawable.ic_card_general_situation,
            expandedIcon = R.drawable.ic_card_general_situation_filled
        ) {
            NullableText(
                text = weatherDataResource.data!!.bulletins!!.forecast!!.text!!,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
                color = colorResource(id = R.color.text_color)
            )
        }
    }
}

/**
 * Composable that displays the Location's detail screen's content card containing
 * the selected forecast's infos.
 */
@Composable
fun DetailInfoCard(selectedForecast: Forecast?) {
    // No card when there is no forecast or its infos are null or empty.
    if (selectedForecast != null && !selectedForecast.infos.isNullOrEmpty()) {
        ExpandableCard(
            title = stringResource(R.string.detail_infos_title),
            expandedKey = "PREF_CARD_DETAIL_INFOS",
            collapsedIcon = R.drawable.ic_info,
            expandedIcon = R.drawable.ic_card_info_filled,
            subtitle = selectedForecast.text
        ) { InfoCardContent(info = selectedForecast.infos) }
    }
}

/**
 * Composable that displays the Location's detail screen's content card containing information
 * about the measuring station. This includes the measuring station's elevation (if available),
 * the observation infos and the measuring station infos.
 */
@Composable
fun DetailMeasuringStationCard(data: GeoData?, observation: Observation?) {
    val context = LocalContext.current
    // A missing GeoData or Observation contributes an empty list rather than hiding the card by
    // itself.
    val info = data?.getMeasuringStationInfo(context) ?: emptyList()
    val infos = observation?.observationInfo ?: emptyList()
    // With no elevation, the subtitle is an empty string.
    val elevation = data?.measuringStationElevation?.let {
        stringResource(R.string.detail_measuring_station_elevation, it)
    } ?: ""
    // Elevation alone never shows the card; at least one observation or station entry is needed.
    // Observation entries come before station entries.
    if ((infos + info).isNotEmpty()) ExpandableCard(
        title = stringResource(R.string.detail_measuring_station_title),
        expandedKey = "PREF_CARD_DETAIL_MEASURING_STATION",
        collapsedIcon = R.drawable.ic_card_measuring_station,
        expandedIcon = R.drawable.ic_card_measuring_station_filled,
        subtitle = elevation
    ) { InfoCardContent(infos + info) }
}

/**
 * Composable that displays the stores, water-sources and ski resorts near the current location
 * @param nearby _[Nearby]_ object to retrieve the infos for the Location's nearby
 * stores, waters and ski resorts from
 * @param navController NavController for the app
 * @param locationId id of the location to query a Location-Detail-Call for
 */
@Composable
fun DetailNearbyCard(nearby: Nearby?, navController: NavController, locationId: String) {
    if (nearby != null &&
        (!nearby.stores.isNullOrEmpty() || !nearby.waters.isNullOrEmpty() ||
                !nearby.wintersports.isNullOrEmpty())) {

        // Only the first waterTemps entry is used. A water without both a temp and a timestamp
        // there is dropped.
        val waters = (nearby.waters ?: emptyList()).mapNotNull {
            val temp = it.waterTemps?.firstOrNull()?.temp ?: return@mapNotNull null
            val timestamp = it.waterTemps?.firstOrNull()?.timestamp ?: return@mapNotNull null

            // waterName and name are required for every water type, even pools, whose title and
            // subtitle come from description and name.
            return@mapNotNull if (!it.waterName.isNullOrEmpty() && !it.name.isNullOrEmpty() &&
                !temp.isEmpty() && !it.id.isNullOrEmpty()) {
                val title: String
                val subtitle: String?
                if (it.waterType == "river" || it.waterType == "lake") {
                    title = it.waterName!!.trim()
                    subtitle = if (it.description.isNullOrEmpty()) null else it.description.trim()
                } else {
                    // For types other than river and lake, a missing description gives an empty
                    // title rather than dropping the entry.
                    title = it.description?.trim() ?: ""
                    subtitle = it.name.trim()
                }
                // Any waterType other than "river" or "lake", including null, is shown as a pool.
                when (it.waterType) {
                    "river" -> NearbyInfo.Waters.River(it.id, title, subtitle, temp, timestamp)
                    "lake" -> NearbyInfo.Waters.Lake(it.id, title, subtitle, temp, timestamp)
                    else -> NearbyInfo.Waters.Pool(it.id, title, subtitle, temp, timestamp)
                }
            } else null
        }

        // Winter sport entries missing a name, distance or id are dropped.
        val wintersports = (nearby.wintersports ?: emptyList()).mapNotNull {
            return@mapNotNull if (!it.name.isNullOrEmpty() && !it.distance.isNullOrEmpty() &&
                !it.id.isNullOrEmpty()) {

                NearbyInfo.WinterSport(it.id, it.name, it.distance)
            } else null
        }

        // Store entries missing a name, distance or id are dropped.
        val stores = (nearby.stores ?: emptyList()).mapNotNull {
            return@mapNotNull if (!it.name.isNullOrEmpty() && !it.distance.isNullOrEmpty() &&
                !it.id.isNullOrEmpty()) {

                NearbyInfo.Store(it.id, it.name, it.distance)
            } else null
        }

        // This concatenation order fixes the display order: stores, then winter sports, then
        // waters.
        val nearbyInfo = stores + wintersports + waters
        // The raw lists can be non-empty while every entry is filtered out, so the card is shown
        // only if something survives.
        if (nearbyInfo.isNotEmpty()) ExpandableCard(
            title = stringResource(R.string.detail_nearby),
            expandedKey = "PREF_CARD_DETAIL_NEARBY",
            collapsedIcon = R.drawable.ic_nearby
        ) {
            nearbyInfo.forEachIndexed { i, it ->
                when (it) {
                    is NearbyInfo.Store -> StoreRow(it, navController)
                    is NearbyInfo.WinterSport -> WinterSportRow(it, navController, locationId)
                    is NearbyInfo.Waters -> WaterRow(it)
                }
                // Dividers go between rows only, never after the last.
                if (i != nearbyInfo.lastIndex) Divider()
            }
        }
    }
}

/**
 * Composable that displays the Location's detail screen's content card containing
 * the outlook bulletin text.
 */
@Composable
fun DetailOutlooksCard(weatherDataResource: Resource<WeatherData>) {
    // The card is composed only when every link from data down to the outlook text is non-null.
    weatherDataResource.data?.bulletins?.outlook?.text?.let {
        ExpandableCard(
            title = stringResource(R.string.detail_outlooks),
            expandedKey = "PREF_CARD_DETAIL_OUTLOOKS",
            collapsedIcon = R.drawable.ic_card_outlook,
            expandedIcon = R.drawable.ic_card_outlook_filled,
        ) {
            NullableText(
                text = weatherDataResource.data!!.bulletins!!.outlook!!.text!!,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
                color = colorResource(id = R.color.text_color)
            )
        }
    }
}

/**
 * Composable that displays the Location's detail screen's content card containing information
 * about the pollen strength at the location.
 */
@Composable
fun DetailPollenCard(item: ScalesItem?, forecast: Forecast?) {
    // The textColor lambda is not composable and cannot call colorResource or read LocalContext.
    // Both are therefore resolved here and captured.
    val textColor = colorResource(id = R.color.text_color)
    val context = LocalContext.current
    ScalesCard(
        item = item,
        forecast = forecast,
        title = stringResource(R.string.detail_pollen),
        expandedKey = "PREF_CARD_DETAIL_POLLEN",
        headlineIcon = R.drawable.ic_card_pollen,
        statusIcon = R.drawable.ic_card_pollen_filled,
        textColor = { text: String ->
            val index = context.resources.getStringArray(R.array.pollen_info_section_items).indexOfFirst {
                it == text.trim()
            }; if (index == -1) textColor else pollenColors[index]
    })
}

/**
 * Composable that displays the Location's detail screen's content card containing information
 * about the pollutants at the location.
 */
@Composable
fun DetailPollutantsCard(item: ScalesItem?, forecast: Forecast?) {
    // Resolved outside the lambda because a plain (String) -> Color lambda cannot call
    // colorResource. Every pollutant value gets this one colour.
    val textColor = colorResource(id = R.color.text_color)
    ScalesCard(
        item = item,
        forecast = forecast,
        title = stringResource(R.string.detail_pollutants),
        expandedKey = "PREF_CARD_DETAIL_POLLUTANTS",
        headlineIcon = R.drawable.ic_card_pollutants,
        statusIcon = R.drawable.ic_card_pollutants_filled) { textColor }
}

/**
 * Composable that displays the Location's detail screen's content card containing information
 * about the sun's schedule and the moon's current phase at the location.
 */
@Composable
fun DetailSunMoonCard(forecast: Forecast?, moonPhase: String?) {
    // Any other moonPhase value, including null, passes a null phase to getSunAndMoonInfos.
    val phase = when (moonPhase) {
        "newmoon" -> stringResource(R.string.detail_moon_new)
        "firstquartermoon" -> stringResource(R.string.detail_moon_first_quarter)
        "fullmoon" -> stringResource(R.string.detail_moon_full)
        "lastquartermoon" -> stringResource(R.string.detail_moon_last_quarter)
        else -> null
    }; val sunAndMoonInfo = forecast?.getSunAndMoonInfos(phase)
    // No card without a forecast or when its sun and moon info is empty.
    if (sunAndMoonInfo != null && !sunAndMoonInfo.isNullOrEmpty()) ExpandableCard(
        title = stringResource(R.string.detail_sun_moon_title),
        expandedKey = "PREF_CARD_DETAIL_SUN_AND_MOON",
        collapsedIcon = R.drawable.ic_card_sun_moon,
        expandedIcon = R.drawable.ic_card_sun_moon_filled,
        subtitle = forecast?.sunrise?.takeIf { it.isNotEmpty() }?.let {
            stringResource(R.string.detail_sun_moon_title_endText, it)
        },
    ) { InfoCardContent(sunAndMoonInfo) }
}

/**
 * Composable that displays the Location's detail screen's content card containing information
 * about the location's current warnings.
 */
@Composable
fun DetailWarningsCard(list: List<WarnDataModel>?, navController: NavController) {
    // maxByOrNull returns the first warning with the highest maxLevel, so ties keep list order. A
    // null or empty list gives null, and the default colours below are used.
    val warningsWithHighestLevel = list?.maxByOrNull { it.maxLevel }
    // A null list counts as zero warnings.
    val numberWarnings = list?.size ?: 0
    // The card gets a border in the color of the highest warning level
    val cardModifier = if (warningsWithHighestLevel != null) Modifier.border(
        1.dp,
        warningsWithHighestLevel.color.toColor(),
        RoundedCornerShape(10.dp)
    ) else Modifier
    val iconTint = warningsWithHighestLevel?.color?.toColor() ?: colorResource(id = R.color.surface)

    // The warnings card is always shown, even for a null list, where the count is 0. The count
    // goes to pluralStringResource twice: once to choose the plural form, once as the format
    // argument.
    ExpandableCard(
        title = stringResource(R.string.detail_warnings),
        expandedKey = "PREF_CARD_DETAIL_WARNINGS",
        modifier = cardModifier,
        collapsedIcon = R.drawable.ic_card_warnings,
        expandedIcon = R.drawable.ic_card_warnings_filled,
        collapsedIconTint = iconTint,
        subtitle = pluralStringResource(
            R.plurals.detail_warnings_endText,
            numberWarnings,
            numberWarnings
        ),
    ) { DetailWarningsCardContent(list, navController, warningsWithHighestLevel)(this) }
}

/**
 * Composable that displays the Location's detail screen's content card containing information
 * about the locations's webcams.
 */
@Composable
fun DetailWebcamsCard(list: List<LocationWebcam>?, navController: NavController) {
    // No card for a null or empty webcam list.
    if (!list.isNullOrEmpty()) ExpandableCard(
        title = stringResource(R.string.webcams_title),
        expandedKey = "PREF_CARD_DETAIL_WEBCAMS",
        collapsedIcon = R.drawable.ic_webcams,
    ) { DetailWebcamsCardContent(list, navController)(this) }
}

/**
 * Composable that displays the Location's detail screen's content card containing information
 * about the location's wind.
 */
@Composable
fun DetailWindCard(forecast: Forecast?) {
    val windInfo = forecast?.windInfos
    // No card when windInfos is null or empty; windForce may still be null as content.
    if (!windInfo.isNullOrEmpty()) ExpandableCard(
        title = stringResource(R.string.detail_wind_title),
        expandedKey = "PREF_CARD_DETAIL_WIND",
        collapsedIcon = R.drawable.ic_wind,
        expandedIcon = R.drawable.ic_card_wind_filled,
        subtitle = forecast?.windForce,
    ) { InfoCardContent(windInfo) }
}

/**
 * Composable that displays label/value pairs inside an [ExpandableCard], separated by dividers.
 * The label is a string resource id, the value is shown in bold.
 */
@Composable
private fun InfoCardContent(info: List<Pair<Int, String>>) {
    // first is a string resource id, resolved here; second is shown as is in bold.
    info.forEachIndexed { i, it ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 9.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = it.first),
                color = colorResource(id = R.color.text_color),
                fontSize = 14.sp,
            )
            Text(
                text = it.second,
                color = colorResource(id = R.color.text_color),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // Dividers separate rows; none follows the last one.
        if (i != info.lastIndex) Divider()
    }
}

/**
 * Composable that displays the Location's [ExpandableCard] containing information about [ScalesItem].
 * @param item [ScalesItem] object to retrieve information into the [ExpandableCard] from
 * @param forecast [Forecast] object whose date minus one day selects the displayed values
 * @param title String to be displayed inside of the [ExpandableCard]'s header as the title's text
 * @param expandedKey String, which is the preference key of this [ExpandableCard]
 * @param headlineIcon Int, which is the resource-id of the icon for the [ExpandableCard]'s header
 * @param statusIcon Int, which is the resource-id of the icon for the [ExpandableCard]'s header,
 * which is situated on the right side of the [ExpandableCard]'s header
 * @param textColor lambda-function which is mapping from a given String to a [Color], that shall
 * be applied for the given text-string
 */
@Composable
private fun ScalesCard(item: ScalesItem?, forecast: Forecast?, title: String,
                       expandedKey: String, headlineIcon: Int, statusIcon: Int, textColor: (String) -> Color) {
    // Without both a ScalesItem and a Forecast, nothing is composed.
    item ?: return; forecast ?: return

    val calendar = Calendar.getInstance();
    // Date expects milliseconds and toEpochSecond gives seconds, so the value is scaled by 1000
    // (1_700_000_000 s becomes 1_700_000_000_000 ms). The day before the forecast's date is the
    // day whose scale values are shown.
    calendar.time = Date(1000 * (forecast.date.minusDays(1).toEpochSecond()))

    // Each item pairs its name with the name of its first data entry for the target day. Items
    // with no such entry become null and are removed by filterNotNull.
    item.items?.map {
        Pair(
            it.name,
            it.data?.firstOrNull { data ->
                try {
                    val dataCalendar = Calendar.getInstance()
                    dataCalendar.time = SimpleDateFormat("yyyy-MM-dd").parse(data.date)
                    // Day of year repeats every year, so the year must match too before a data
                    // entry counts as the target day.
                    calendar.get(Calendar.DAY_OF_YEAR) == dataCalendar.get(Calendar.DAY_OF_YEAR) &&
                            calendar.get(Calendar.YEAR) == dataCalendar.get(Calendar.YEAR)
                } catch (e: Exception) {
                    // An unparsable date counts as no match, so one bad entry skips only itself
                    // and never drops the whole card.
                    false
                }
            }?.name ?: return@map null
        )
    }?.filterNotNull()?.let { scalesInfo ->
        if (scalesInfo.isEmpty()) return
        else ExpandableCard(
            title = title,
            expandedKey = expandedKey,
            collapsedIcon = headlineIcon,
            expandedIcon = statusIcon,
        ) {
            scalesInfo.forEachIndexed { i, it ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 9.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the first character is capitalised, using the default locale. A null
                    // name is passed on to NullableText.
                    NullableText(
                        text = it.first?.replaceFirstChar { char ->
                            if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                        },
                        fontSize = 14.sp,
                        color = colorResource(id = R.color.text_color),
                    )
                    // removeSuffix and removePrefix leave the text unchanged when it lacks that
                    // string. The cleaned text is both shown and passed to textColor, so any
                    // colour lookup sees the stripped, trimmed form with "ß" written as "ss".
                    val text = it.second
                        .removeSuffix(stringResource(id = R.string.pollen_suffix))
                        .removePrefix(stringResource(id = R.string.pollen_prefix))
                        .removeSuffix(stringResource(id = R.string.pollen_suffix_2))
                        .trim().replace("ß", "ss")
                    Text(
                        text = text, color = textColor(text),
                        fontSize = 14.sp, fontWeight = FontWeight.Bold
                    )
                }
                // Dividers separate rows; none follows the last one.
                if (i != scalesInfo.lastIndex) Divider()
            }
        }
    }
}

/**
 * Composable that displays a nearby store
 * @param info [NearbyInfo.Store] object to retrieve information into the [ExpandableCard] from
 * @param navController NavController for the app
 */
@Composable
private fun StoreRow(info: NearbyInfo.Store, navController: NavController) {
    // A tap opens the shops screen for this store's id.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { navController.navigate(Route.ShopsScreen(info.id)) }
            .padding(horizontal = 10.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource(id = info.icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.text_color)))
        Text(
            modifier = Modifier.weight(1f),
            text = info.name,
            fontSize = 14.sp,
            color = colorResource(id = R.color.text_color))
        Text(
            text = info.endText,
            fontSize = 14.sp,
            color = colorResource(id = R.color.text_color),
            fontWeight = FontWeight.Bold)
        Image(
            modifier = Modifier.size(15.dp),
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
        )
    }
}

/**
 * Composable that displays a nearby water; a click toggles between its description
 * and the time of its temperature measurement
 * @param info [NearbyInfo.Waters] object to retrieve information into the [ExpandableCard] from
 */
@Composable
private fun WaterRow(info: NearbyInfo.Waters) {
    // The toggle lives in remember, so it resets whenever this row leaves and re-enters the
    // composition.
    var toggled by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { toggled = !toggled }
            .padding(horizontal = 10.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource(id = info.icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.text_color)))
        // When toggled, a fixed label replaces the water's name.
        val title =
            if (toggled) stringResource(id = R.string.detail_nearby_measure_date)
            else info.name
        // The description line appears only when the row is not toggled and a description exists.
        // The title then takes half the row width instead of all of it.
        if (info.description.isNullOrEmpty() || toggled) {
            Text(
                text = title,
                fontSize = 14.sp,
                color = colorResource(id = R.color.text_color),
                modifier = Modifier.weight(1f))
        } else Text(
            text = "$title\n${info.description}",
            fontSize = 14.sp,
            color = colorResource(id = R.color.text_color),
            modifier = Modifier.weight(0.5f))
        // timeStamp is in seconds and is scaled to milliseconds for Date. When toggled, the
        // measurement time replaces endText.
        Text(
            text = (if (toggled) SimpleDateFormat("dd.MM.yy HH:mm").format(
                Date(info.timeStamp * 1000))
            else info.endText)!!,
            fontSize = 14.sp,
            color = colorResource(id = R.color.text_color),
            fontWeight = FontWeight.Bold)
    }
}

/**
 * Composable that displays a nearby winter sport activity
 * @param info [NearbyInfo.WinterSport] object to retrieve information into the [ExpandableCard] from
 * @param navController NavController for the app
 * @param locationId id of the location to query a Location-Detail-Call for
 */
@Composable
private fun WinterSportRow(info: NearbyInfo.WinterSport, navController: NavController,
                           locationId: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The target screen receives the sport's name, the current location id and the
                // sport's id.
                navController.navigate(
                    Route.WinterSportsScreen(info.name, locationId, info.id)) }
            .padding(horizontal = 10.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource(id = info.icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.text_color)))
        Text(
            modifier = Modifier.weight(1f),
            text = info.name,
            fontSize = 14.sp,
            color = colorResource(id = R.color.text_color))
        // endText, the distance, is formatted into the label string rather than shown raw.
        Text(
            text = stringResource(id = R.string.detail_nearby_distance, info.endText),
            fontSize = 14.sp,
            color = colorResource(id = R.color.text_color),
            fontWeight = FontWeight.Bold)
        Image(
            modifier = Modifier.size(15.dp),
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
        )
    }
}
