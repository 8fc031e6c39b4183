/*
 * Shows the winter sports details for one ski area. The screen collects the view model's ski area
 * resource as state, and a one-time effect starts the load. Once that resource is a Success, a
 * scrolling column of expandable cards fades in. Region, ski, cross-country and toboggan data are
 * lists of WinterSportRowInfo drawn by the shared RowContent helper. Avalanche data is a list of
 * string pairs laid out inline in the same row style. Each card appears only when its list is
 * neither null nor empty, and a footer text closes the column.
 */
package ch.quadevel.android.ui.screens.wintersports

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.WinterSportRowInfo
import ch.quadevel.android.ui.shared.ExpandableCard
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.Resource

/*region content*/
@Composable
private fun RowContent(list: List<WinterSportRowInfo>) {

    // Draws one full-width row per entry, with the label on the left and the value pushed to the
    // right by SpaceBetween.
    list.forEachIndexed { index, info ->
        Row(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(vertical = 9.dp, horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // startText is passed to stringResource, so it must hold a valid string resource id
            // rather than display text.
            Text(
                text = stringResource(id = info.startText),
                color = colorResource(id = R.color.brand_primary),
                fontSize = 14.sp
            )

            // Picks the value's formatting by subtype. PlainTextInfo shows endText unchanged.
            // KilometersInfo and CentimetersInfo pass endText as the format argument of their unit
            // string resource, so the same endText renders differently depending on which subtype
            // carries it.
            val text = when (info) {
                is WinterSportRowInfo.PlainTextInfo -> info.endText

                is WinterSportRowInfo.KilometersInfo ->
                    stringResource(R.string.winter_sports_kilometers, info.endText)

                is WinterSportRowInfo.CentimetersInfo ->
                    stringResource(R.string.winter_sports_centimeters, info.endText)
            }
            // The value uses the same color and size as the label but in bold, so the two columns
            // read apart.
            Text(
                text = text,
                color = colorResource(id = R.color.brand_primary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Dividers go only between rows. A list of 3 entries gets 2 dividers, a single entry gets
        // none, and an empty list draws nothing at all.
        if (index != (list.size - 1)) {
            Divider()
        }
    }
}

/**
 * Ski areas detail screen.
 */
@Composable
/*endregion*/
fun WinterSportsScreen(
    navController: NavController,
    title: String,
    locationId: String,
    skiAreaId: String,
    model: WinterSportsViewModel = hiltViewModel()
) {
    // The delegate yields the current resource, and each new emission from the view model
    // recomposes the screen.
    val skiAreasData by model.skiAreaResource.collectAsState()
    // The context is read here because the LaunchedEffect block below is not composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current

    LandiScaffold(
        topBar = {
            SubScreenTopBar(
                title = title,
                navController = navController,
                showBackButton = true
            )
        }
    ) {
        // The padding `it` is the scaffold's inner padding, which keeps the content clear of the
        // top bar. Content stays hidden until the resource is a Success. tween(300, 400) fades it
        // in over 300 ms after a 400 ms delay.
        AnimatedVisibility(
            modifier = Modifier.padding(it),
            visible = skiAreasData is Resource.Success,
            enter = fadeIn(animationSpec = tween(300, 400))
        ) {
            /*region columns */
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(state = rememberScrollState())
                    .background(color = colorResource(id = R.color.background_weather), shape = RectangleShape)
                    .padding(vertical = 13.dp, horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                /*region region*/
                val regionInfo = skiAreasData.data?.getRegionInfo(LocalContext.current)
                // isNullOrEmpty covers both data that is still null and a region list with no
                // entries, so an empty card is never drawn.
                if (!regionInfo.isNullOrEmpty()) {
                    // Each of the five cards passes its own distinct expandedKey string.
                    ExpandableCard(
                        title = stringResource(id = R.string.winter_sports_region_card_title),
                        expandedKey = "PREF_CARD_WINTER_SPORT_REGION",
                        collapsedIcon = R.drawable.ic_card_winter_region
                    ) {
                        RowContent(regionInfo)
                    }
                }
                /*endregion*/

                /*region skiinfo*/
                val skiInfo = skiAreasData.data?.skiInfo
                // Ski info is already a list of row infos, so it goes straight to RowContent under
                // the same non-empty rule.
                if (!skiInfo.isNullOrEmpty()) {
                    ExpandableCard(
                        title = stringResource(id = R.string.winter_sports_ski_card_title),
                        expandedKey = "PREF_CARD_WINTER_SPORT_SKI",
                        collapsedIcon = R.drawable.ic_card_ski
                    ) {
                        RowContent(skiInfo)
                    }
                }
                /*endregion*/

                /*region cross country info*/
                val crossCountryInfo = skiAreasData.data?.crossCountryInfo
                // Same guard and rendering as the ski card, with the cross-country title, key and
                // icon.
                if (!crossCountryInfo.isNullOrEmpty()) {
                    ExpandableCard(
                        title = stringResource(id = R.string.winter_sports_cross_country_card_title),
                        expandedKey = "PREF_CARD_WINTER_SPORT_CROSS_COUNTRY",
                        collapsedIcon = R.drawable.ic_card_cross_country
                    ) {
                        RowContent(crossCountryInfo)
                    }
                }
                /*endregion*/

                /*region toboggan run info*/
                val tobogganInfo = skiAreasData.data?.tobogganInfo
                // Same guard and rendering again, for the toboggan run data.
                if (!tobogganInfo.isNullOrEmpty()) {
                    ExpandableCard(
                        title = stringResource(id = R.string.winter_sports_toboggan_card_title),
                        expandedKey = "PREF_CARD_WINTER_SPORT_TOBOGGAN",
                        collapsedIcon = R.drawable.ic_card_sledge
                    ) {
                        RowContent(tobogganInfo)
                    }
                }
                /*endregion*/

                /*region avalanches info*/
                val avalanchesInfo = skiAreasData.data?.avalanchesInfo
                // Guarded like the other cards, but its entries are pairs rather than
                // WinterSportRowInfo, so they cannot go through RowContent.
                if (!avalanchesInfo.isNullOrEmpty()) {
                    ExpandableCard(
                        title = stringResource(id = R.string.winter_sports_avalanches_card_title),
                        expandedKey = "PREF_CARD_WINTER_SPORT_AVALANCHES",
                        collapsedIcon = R.drawable.ic_card_avalanches
                    ) {
                        // Repeats RowContent's row layout inline: same padding, arrangement,
                        // alignment and text styles.
                        avalanchesInfo.forEachIndexed { index, info ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(fraction = 1f)
                                    .padding(vertical = 9.dp, horizontal = 10.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Unlike RowContent's startText, first is used directly as display
                                // text, not as a resource id.
                                Text(
                                    text = info.first,
                                    color = colorResource(id = R.color.brand_primary),
                                    fontSize = 14.sp
                                )

                                // second is shown as is, in bold, with no unit formatting applied.
                                Text(
                                    text = info.second,
                                    color = colorResource(id = R.color.brand_primary),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }

                            // The same between-rows divider rule as RowContent, counted against
                            // the avalanche list size.
                            if (index != (avalanchesInfo.size - 1)) {
                                Divider()
                            }
                        }
                    }
                }
                /*endregion*/

                /*region footer*/
                NullableText(
                    text = stringResource(id = R.string.winter_sports_footer),
                    modifier = Modifier.padding(vertical = 7.dp),
                    color = colorResource(id = R.color.disabled_gray),
                    fontSize = 14.sp
                )
                /*end region */
            }
            /*endregion*/
        }
    }

    // key1 is the constant true, so the effect runs when the screen enters composition and is not
    // restarted by recomposition. It runs again only if the composable leaves and re-enters the
    // composition.
    LaunchedEffect(key1 = true) {
        // The screen is reported to analytics before the data load is requested.
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_winter_sports)
        // The load uses the location and ski area ids passed into this screen. The result arrives
        // through skiAreaResource, which drives the visibility above.
        model.loadSkiAreaData(locationId, skiAreaId)
    }
}
/*endregion*/
