/*
 * Renders the home card for the text prognosis: the general situation text, then one section per
 * enabled region, then an adjust button. HomeTextPrognosisCard passes only the data of the
 * resource on, so the content sees a nullable list. The content collects shownItems from
 * HomeTextPrognosisViewModel, which holds the stored adjust items or the defaults when none are
 * stored. Each enabled region item picks the prognosis and outlook entry types that
 * TextPrognosisSection looks up in the same list.
 */
package ch.quadevel.android.ui.screens.home.text_prognosis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import ch.quadevel.android.R
import ch.quadevel.android.models.AdjustItemCategory
import ch.quadevel.android.models.AdjustItemType
import ch.quadevel.android.models.apiResponses.TextPrognosisResponse
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.AdjustButton
import ch.quadevel.android.ui.shared.ExpandableCard
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.utils.Resource

/**
 * Home card showing general situation text plus regional prognosis and outlook sections.
 */
@Composable
fun HomeTextPrognosisCard(
    textPrognosis: Resource<List<TextPrognosisResponse>>,
    navController: NavController
) {
    ExpandableCard(
        title = stringResource(R.string.home_general_situation),
        expandedKey = "PREF_CARD_HOME_GENERAL_SITUATION",
        collapsedIcon = R.drawable.ic_card_text_prognosis,
    ) {
        // A null list shows no general text and no region sections, so only the adjust button
        // remains.
        TextPrognosisCardContent(textPrognosis.data, navController)
    }
}

/**
 * Card body for home text prognosis; sections shown depend on adjust-item config.
 */
@Composable
private fun TextPrognosisCardContent(
    textPrognosis: List<TextPrognosisResponse>?,
    navController: NavController,
    viewModel: HomeTextPrognosisViewModel = hiltViewModel()
) {
    // This starts as an empty list until the view model's collection emits, so region sections can
    // appear one frame after the general text.
    val adjustItems by viewModel.shownItems.collectAsState()
    // Only the first General entry is used. This is null when the list is null or holds no General
    // entry.
    val generalSituation = textPrognosis?.firstOrNull { item ->
        item.type == TextPrognosisResponse.Type.General
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        generalSituation?.let {
            NullableText(
                text = generalSituation.text,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
                color = colorResource(R.color.prognosis_text),
            )
        }
        // Sections follow the stored order of the adjust items, not a fixed order. For example,
        // items [SOUTH enabled, WEST disabled, NORTH_EAST enabled] render south and then north,
        // and west is skipped.
        adjustItems.filter { item -> item.enabled }.forEach { item ->
            when (item.type) {
                AdjustItemType.TEXT_PROGNOSIS_WEST -> {
                    // Each region passes its own pair of expanded keys, which keeps the prognosis
                    // and outlook keys distinct across all three regions.
                    TextPrognosisSection(
                        textPrognosis = textPrognosis,
                        firstType = TextPrognosisResponse.Type.PrognosisWest,
                        firstExpandedKey = "PREF_CARD_HOME_PROGNOSIS_WEST",
                        secondType = TextPrognosisResponse.Type.OutlookWest,
                        secondExpandedKey = "PREF_CARD_HOME_OUTLOOK_WEST",
                        title = stringResource(R.string.home_text_west_title),
                    )
                }
                AdjustItemType.TEXT_PROGNOSIS_SOUTH -> {
                    TextPrognosisSection(
                        textPrognosis = textPrognosis,
                        firstType = TextPrognosisResponse.Type.PrognosisSouth,
                        firstExpandedKey = "PREF_CARD_HOME_PROGNOSIS_SOUTH",
                        secondType = TextPrognosisResponse.Type.OutlookSouth,
                        secondExpandedKey = "PREF_CARD_HOME_OUTLOOK_SOUTH",
                        title = stringResource(R.string.home_text_south_title),
                    )
                }
                // The NORTH_EAST adjust item maps to the North entry types and the north keys.
                AdjustItemType.TEXT_PROGNOSIS_NORTH_EAST -> {
                    TextPrognosisSection(
                        textPrognosis = textPrognosis,
                        firstType = TextPrognosisResponse.Type.PrognosisNorth,
                        firstExpandedKey = "PREF_CARD_HOME_PROGNOSIS_NORTH",
                        secondType = TextPrognosisResponse.Type.OutlookNorth,
                        secondExpandedKey = "PREF_CARD_HOME_OUTLOOK_NORTH",
                        title = stringResource(R.string.home_text_north_title),
                    )
                }
                else -> {
                    // Other enabled items are ignored by this card.
                }
            }
        }
        // Navigates to the adjust screen filtered to the TEXT_PROGNOSIS category, the same
        // category the view model reads its items from.
        AdjustButton(
            onAdjustButtonClicked = { navController.navigate(Route.AdjustScreen(AdjustItemCategory.TEXT_PROGNOSIS)) },
        )
    }
}

/**
 * Renders prognosis and outlook expandables for one region when corresponding data exists.
 */
@Composable
private fun TextPrognosisSection(
    textPrognosis: List<TextPrognosisResponse>?,
    firstType: TextPrognosisResponse.Type,
    firstExpandedKey: String,
    secondType: TextPrognosisResponse.Type,
    secondExpandedKey: String,
    title: String,
) {
    // Like the general text, only the first entry of each type counts, and a null list gives null
    // for both.
    val prognosisText = textPrognosis?.firstOrNull { item -> item.type == firstType }
    val outlookText = textPrognosis?.firstOrNull { item -> item.type == secondType }
    // The title depends only on an entry of either type being found, not on its text, so it can
    // show even when both cards below are skipped.
    if (prognosisText != null || outlookText != null) {
        Text(
            text = title,
            modifier = Modifier.padding(top = 17.dp).fillMaxWidth(),
            color = colorResource(R.color.text_color),
            fontSize = 14.sp,
            fontWeight = FontWeight.W700,
        )
    }
    prognosisText?.let {
        // An entry whose text is null or empty produces no card. For example, a prognosis with
        // text "" and an outlook with text "Sunny" show the title and only the outlook card.
        if (prognosisText.text != null && prognosisText.text.length > 0) {
            // The expanded icon and the silver sand colours are what set these nested cards apart
            // from the outer home card, which sets only a collapsed icon.
            ExpandableCard(
                title = stringResource(R.string.home_prognosis),
                expandedKey = firstExpandedKey,
                collapsedIcon = R.drawable.ic_card_text_prognosis_prognosis,
                expandedIcon = R.drawable.ic_card_text_prognosis_prognosis_filled,
                collapsedContainerColor = colorResource(R.color.colorSilverSand),
                contentBackground = colorResource(R.color.colorSilverSand),
            ) {
                NullableText(
                    text = prognosisText.text,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
                    color = colorResource(R.color.prognosis_text),
                )
            }
        }
    }
    outlookText?.let {
        // The outlook uses the same rule as the prognosis: a null or empty text skips its card
        // independently.
        if (outlookText.text != null && outlookText.text.length > 0) {
            ExpandableCard(
                title = stringResource(R.string.home_outlook),
                expandedKey = secondExpandedKey,
                collapsedIcon = R.drawable.ic_card_text_prognosis_outlook,
                expandedIcon = R.drawable.ic_card_text_prognosis_outlook_filled,
                collapsedContainerColor = colorResource(R.color.colorSilverSand),
                contentBackground = colorResource(R.color.colorSilverSand),
            ) {
                NullableText(
                    text = outlookText.text,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
                    color = colorResource(R.color.prognosis_text),
                )
            }
        }
    }
}
