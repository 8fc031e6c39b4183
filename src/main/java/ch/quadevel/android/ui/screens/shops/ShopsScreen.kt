/*
 * Shows shops on a map, with a bottom sheet of details for the selected shop and a filter sheet
 * for searching locations. ShopsScreen collects the selected location, the shop list, the searched
 * locations and the search text from ShopsViewModel as Compose state. Picking a location in the
 * filter sheet, or closing the detail sheet, goes back through setSelectedLocation, and that
 * selection then drives both the sheet's content and its expansion. ShopBottomSheet turns one
 * ShopItem into route, web, email and phone actions using Android intents, plus a block of opening
 * hours; it uses getWeekdayStr for day names and BottomSheetButton for each action.
 */
package ch.quadevel.android.ui.screens.shops

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.ShopItem
import ch.quadevel.android.ui.shared.FilterBottomSheet
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.IntentHelper
import kotlinx.coroutines.delay
import androidx.navigation.NavHostController

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShopsScreen(navController: NavHostController, initialShopId: Int? = null, shopsViewModel: ShopsViewModel = hiltViewModel()) {
    // This state is shared by the LaunchedEffect below, which expands the sheet, and by
    // BottomSheetScaffold, which shows it.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    val selectedLocation by shopsViewModel.selectedLocation.collectAsState()
    val shops by shopsViewModel.shops.collectAsState()

    val locationList by shopsViewModel.searchedLocations.collectAsState()
    val locationFilter by shopsViewModel.searchTextState.collectAsState()

    // With skipPartiallyExpanded set to true, the filter sheet opens straight to full height and
    // never stops halfway.
    val filterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val context = LocalContext.current

    // The effect restarts each time the selection changes. If a new selection arrives within the
    // 300 ms delay, the running effect is cancelled, so only the latest selection expands the
    // sheet. Nothing here collapses the sheet when the selection becomes null; only its content is
    // emptied.
    LaunchedEffect(selectedLocation) {
        // The selection is taken before the delay and expanded afterwards
        val item = selectedLocation
        delay(300)
        if(item != null) {
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    }

    // This is a local flag that decides whether FilterBottomSheet is in composition at all. A
    // plain remember keeps it across recompositions but not across activity recreation.
    var showBottomSheet by remember {
        mutableStateOf(false)
    }

    BottomSheetScaffold(
        sheetContent = {
            if(selectedLocation != null) {
                // Closing clears the selection in the view model, so on the next recomposition the
                // sheet content above is empty.
                ShopBottomSheet(item = selectedLocation) {
                    shopsViewModel.setSelectedLocation(null)
                }
            }
        },
        scaffoldState = bottomSheetScaffoldState,
        topBar = {
            SubScreenTopBar(stringResource(R.string.shops_title), navController, true) {
                // The search text is reset before the filter sheet opens, so each opening starts
                // with an empty query.
                IconButton(onClick = {
                    shopsViewModel.updateSearchTextState("")
                    showBottomSheet = true
                }) {
                    Icon(painter = painterResource(id = R.drawable.filter), contentDescription = null)
                }
            }
        },
        sheetShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        sheetDragHandle = {},
        containerColor = colorResource(id = R.color.default_background)
    ) { paddingValues ->
        ShopsMap(Modifier.fillMaxSize().padding(paddingValues), shopsViewModel, shops, selectedLocation)
    }

    if(showBottomSheet) {
        // The lambdas are passed by position: dismiss hides the sheet, then selection and
        // search-text changes go to the view model. A selection updates selectedLocation, which
        // starts the expanding effect above.
        FilterBottomSheet(filterSheetState, locationList, locationFilter, {
            showBottomSheet = false
        }, navController, {
            shopsViewModel.setSelectedLocation(it)
        }, {
            shopsViewModel.updateSearchTextState(it)
        }, stringResource(id = R.string.locations_search_title))
    }

    // Keyed on a constant, so this runs once each time the screen enters composition.
    // initialShopId is passed through as given and defaults to null.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_shops)
        // initialShopId is forwarded unchanged, so the view model decides what a null or unknown
        // id means.
        shopsViewModel.loadShops(initialShopId)
    }
}

@Composable
fun ShopBottomSheet(
    item: ShopItem?,
    onClose: () -> Unit
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 16.dp, vertical = 19.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Name
            Column(modifier = Modifier.weight(1f)) {
                NullableText(text = item?.name, color = colorResource(id = R.color.blue), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                NullableText(text = item?.address, color = colorResource(id = R.color.dark_grey), fontSize = 15.sp)
                // A string template is never null, so this text is always shown. A missing zip or
                // location is rendered as the word null; for example, zip 8000 with no location
                // gives "8000 null".
                NullableText(text = "${item?.zip} ${item?.location}", color = colorResource(id = R.color.dark_grey), fontSize = 15.sp)
            }

            // Close Sheet
            Image(painter = painterResource(id = R.drawable.ic_close), contentDescription = null, modifier = Modifier
                .size(30.dp)
                .clickable { onClose() }
            )
        }

        // Missing coordinates fall back to 0.0. The route button below appears only if some
        // installed activity can handle the intent.
        val navigationIntent = IntentHelper.getNavigationRouteIntent(item?.lat ?: 0.0, item?.lon ?: 0.0)

        // Actions
        if(navigationIntent.resolveActivity(context.packageManager) != null) {
            BottomSheetButton(text = stringResource(id = R.string.shops_route), iconRes = R.drawable.ic_car) {
                context.startActivity(navigationIntent)
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            item?.web?.let {
                val newUrl = if (it.startsWith("www")) {
                    "https://$it"
                } else if (it.startsWith("http://")) {
                    it.replace("http://", "https://")
                } else if (it.startsWith("https://")) {
                    it
                }
                else {
                    null
                }

                if(newUrl != null) {
                    val uri = Uri.parse(newUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // The web button is added only when an app such as a browser can resolve the
                    // view intent.
                    if(intent.resolveActivity(context.packageManager) != null) {
                        // Because each button here has weight 1f, the row is split equally among
                        // whichever of the web, email and phone buttons are present.
                        BottomSheetButton(text = stringResource(id = R.string.shops_web), iconRes = R.drawable.ic_website, modifier = Modifier.weight(1f)) {
                            context.startActivity(intent)
                        }
                    }
                }
            }

            if(item?.email != null) {
                BottomSheetButton(text = stringResource(id = R.string.shops_email), iconRes = R.drawable.ic_e_mail, modifier = Modifier.weight(1f)) {
                    // ACTION_SENDTO with a mailto: URI limits the chooser to email apps. The
                    // address is also put into EXTRA_EMAIL for apps that read the recipient from
                    // there.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:${item?.email}")
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(item?.email))
                    context.startActivity(intent)
                }
            }

            if(item?.phone != null) {
                BottomSheetButton(text = stringResource(id = R.string.shops_phone), iconRes = R.drawable.ic_phone, modifier = Modifier.weight(1f)) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so it needs no
                    // call permission.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${item?.phone}")
                    context.startActivity(intent)
                }
            }
        }

        // Opening hours
        Text(text = stringResource(id = R.string.shops_opening_hours), modifier = Modifier.padding(top = 10.dp), color = colorResource(id = R.color.service_grey), fontSize = 14.sp)

        // The opening hours are joined into one multi-line string. An entry whose first and last
        // weekDay are equal shows a single day; otherwise it shows a range. For example, weekDay
        // 1..5 with hours "08:00-18:00" gives "<day 1> - <day 5>: 08:00-18:00". An empty weekDay
        // would make first() throw. If openingHoursInfo is null, the string stays empty.
        var openingHoursStr = ""
        item?.openingHoursInfo?.forEachIndexed { index, openingHour ->
            val weekDay = if (openingHour.weekDay.first() == openingHour.weekDay.last()) {
                getWeekdayStr(context, openingHour.weekDay.first())
            } else {
                val firstDay = getWeekdayStr(context, openingHour.weekDay.first())
                val lastDay = getWeekdayStr(context, openingHour.weekDay.last())
                "$firstDay - $lastDay"
            }

            openingHoursStr += "$weekDay: ${openingHour.hoursStr}"

            // A newline is added between entries but not after the last one, so the Text has no
            // trailing blank line.
            if(index != item?.openingHoursInfo!!.lastIndex) {
                openingHoursStr += "\n"
            }
        }

        Text(text = openingHoursStr, color = colorResource(id = R.color.dark_grey), fontSize = 15.sp)
    }
}

/**
 * Day numbers 1 to 7 map to string resources; any other number returns null.
 */
private fun getWeekdayStr(context: Context, weekDay: Int): String? {
    return when (weekDay) {
        1 -> context.getString(R.string.shops_desc_weekday_1)
        2 -> context.getString(R.string.shops_desc_weekday_2)
        3 -> context.getString(R.string.shops_desc_weekday_3)
        4 -> context.getString(R.string.shops_desc_weekday_4)
        5 -> context.getString(R.string.shops_desc_weekday_5)
        6 -> context.getString(R.string.shops_desc_weekday_6)
        7 -> context.getString(R.string.shops_desc_weekday_7)
        else -> null
    }
}

@Composable
private fun BottomSheetButton(text: String, iconRes: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Modifier order matters here. The border is drawn before clipping, and clickable comes after
    // clip so the touch ripple keeps the rounded shape. Padding comes last, so the whole padded
    // area responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(id = R.color.blue), RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(horizontal = 5.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // The icon is tinted with the same blue as the border and label, so any drawable passed in
        // matches the button.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.blue))
        )
        Text(
            text = text,
            color = colorResource(id = R.color.blue),
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
