package ch.quadevel.android.ui.screens.home.favorite_map

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ch.quadevel.android.R
import ch.quadevel.android.ui.shared.ExpandableCard

@Composable
fun HomeFavoriteMapCard(
    // define the navigation controller
    navController: NavController,
    // define the modifier
    modifier: Modifier = Modifier,
    // the data source, resolved from the current view model store owner when none was given
    model: HomeFavoriteMapViewModel = hiltViewModel()
) {
    // title of the card
    val title = stringResource(R.string.home_favorite_map)
    val collapsedIconId: Int? = R.drawable.ic_card_overview
    val expandedIconId: Int? = R.drawable.ic_card_overview_filled

    // define the expandable card and its content
    ExpandableCard(
        title,
        "PREF_CARD_HOME_FAVORITE_MAP",
        modifier,
        collapsedIconId,
        expandedIconId
    ) {
        HomeFavoriteMap(
            navController, model,
            Modifier.aspectRatio(1.5f)
        )
    }
}
