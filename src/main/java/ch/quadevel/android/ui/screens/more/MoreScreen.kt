/*
 * Renders a scrollable menu screen from menu items stored in the database, and turns each tap into
 * either a navigation or an outside intent. MoreScreen collects the item list from MoreViewModel,
 * sorts it by order, splits it into groups at spacer entries and draws each remaining item with
 * MoreScreenRowItem. A tap goes to onMoreItemClicked, which either navigates with the passed
 * NavController or calls one of the intent helpers below. Those helpers show a toast when nothing
 * can handle the request.
 */
package ch.quadevel.android.ui.screens.more

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ch.quadevel.android.R
import ch.quadevel.android.models.db.MoreMenuItem
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.LandiTopBar
import ch.quadevel.android.ui.shared.NullableText
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.dpToSp

@Composable
fun MoreScreen(
    navController: NavController,
    model: MoreViewModel = hiltViewModel()
) {
    // Starts as an empty list until the view model's database flow emits, so the first frame shows
    // only the bottom text.
    val moreMenuItems by model.moreMenuItems.collectAsState()
    val context = LocalContext.current
    // sortedBy is stable, so items that share an order value keep the sequence the database
    // returned.
    val sortedItems = moreMenuItems.sortedBy { it.order }
    // Every spacer starts a new group; the spacers themselves are not shown
    var spacerCount = 0
    // Worked example: [A, Spacer, B, C, Spacer, D] gets the keys 0, 1, 1, 1, 2, 2, because the
    // counter is bumped before the spacer's key is read. groupBy keeps the order in which keys
    // first appear, so the result is [A], [B, C], [D]. A trailing spacer, or two spacers in a row,
    // produces an empty group, which still adds a gap. The counter is a plain local, so it
    // restarts at zero on every recomposition.
    val sortedMoreMenuItemsGroupedBySpacers = sortedItems
        .groupBy {
            if (it.type == MoreMenuItem.Type.Spacer) spacerCount++
            spacerCount
        }
        .values
        .map { group -> group.filter { it.type != MoreMenuItem.Type.Spacer } }
    LandiScaffold(
        topBar = { LandiTopBar(stringResource(R.string.more_title)) }
    ) { innerPadding ->
        Column (
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The 23 dp gap goes only between groups, on top of the 5 dp column spacing, so
            // nothing is inserted before the first group.
            sortedMoreMenuItemsGroupedBySpacers.forEachIndexed { index, moreMenuItems ->
                if (index != 0) {
                    Spacer(modifier = Modifier.height(23.dp))
                }
                moreMenuItems.forEach { moreMenuItem ->
                    MoreScreenRowItem(
                        item = moreMenuItem,
                        onClick = { onMoreItemClicked(moreMenuItem, context, navController) },
                    )
                }
            }

            // Tapping the version line shows the stored user id as a long toast.
            Text(
                text = stringResource(id = R.string.more_version, "4.1.0", 397),
                color = colorResource(R.color.textGreyColor),
                fontSize = 14.dp.dpToSp(),
                modifier = Modifier
                    .padding(start = 7.dp)
                    .clickable { showUserIdToast(context) }
            )
        }
    }

    // The constant key runs this once when the screen enters composition, so recompositions caused
    // by new menu data do not log the screen again.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_more)
    }
}

/**
 * Draws one tappable white row: an optional tinted icon, an optional label and a right arrow.
 */
@Composable
private fun MoreScreenRowItem(item: MoreMenuItem, onClick: () -> Unit) {
    // clip comes before background and clickable, so both the white fill and the touch ripple
    // follow the rounded corners. heightIn keeps the row at least 40 dp tall even without a label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.white))
            .clickable { onClick() }
            .heightIn(min = 40.dp)
            .padding(horizontal = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        item.iconRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(25.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.landiBlue))
            )
        }
        // The label takes all leftover width through weight, which pushes the arrow to the right
        // edge; with no label, the arrow follows the icon directly.
        item.nameTextRes?.let {
            NullableText(
                text = stringResource(id = it),
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.landiPrimaryDarkText)
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(R.color.landiGrey))
        )
    }
}

/**
 * Routes a tapped item by its type alone; types not listed here, including Spacer, are ignored.
 */
private fun onMoreItemClicked(item: MoreMenuItem, context: Context, navController: NavController) {
    when (item.type) {
        MoreMenuItem.Type.Locations -> {
            navController.navigate(Route.ShopsScreen())
        }
        MoreMenuItem.Type.TopOffers -> {
            navController.navigate(Route.TopOffersScreen)
        }
        MoreMenuItem.Type.Newsletter -> {
            navController.navigate(Route.NewsletterScreen)
        }
        MoreMenuItem.Type.Settings -> {
            navController.navigate(Route.SettingsScreen)
        }
        MoreMenuItem.Type.ShopApp -> {
            showLandiShopApp(context)
        }
        MoreMenuItem.Type.Share -> {
            shareApp(context, item)
        }
        MoreMenuItem.Type.Impressum -> {
            navController.navigate(Route.AboutScreen)
        }
        MoreMenuItem.Type.Privacy -> {
            openPrivacy(context)
        }
        MoreMenuItem.Type.Contact -> {
            navController.navigate(Route.ContactScreen)
        }
        else -> { /* Nothing */ }
    }
}

/**
 * Falls back to a fixed message when no user id is stored.
 */
private fun showUserIdToast(context: Context) {
    val userId = PreferencesHelper(context).userId ?: "No User Id"
    Toast.makeText(context, userId, Toast.LENGTH_LONG).show()
}

private fun openPrivacy(context: Context) {
    val privacyIntent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(context.getString(R.string.privacy_url))
    )
    // Checks for a handling activity first, so a device with no matching app gets a toast instead
    // of an exception from startActivity.
    if (privacyIntent.resolveActivity(context.packageManager) != null)
        context.startActivity(privacyIntent)
    else
        Toast.makeText(context, context.getString(R.string.more_no_browser_found), Toast.LENGTH_LONG).show()
}

private fun shareApp(context: Context, item: MoreMenuItem) {
    // Items without a url share nothing and give no feedback.
    if (item.url.isNullOrEmpty())
        return

    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        // The shared text is the app name, an exclamation mark and the item url; the item title
        // becomes the chooser heading.
        putExtra(Intent.EXTRA_TEXT, "${context.getString(R.string.app_name)}! ${item.url}")
        type = "text/plain"
    }
    context.startActivity(Intent.createChooser(sendIntent, item.title))
}

private fun showLandiShopApp(context: Context) {
    val packageManager = context.packageManager
    // Returns null when the package is not installed; in that case the store page for the same
    // package is opened instead.
    val launchIntent = packageManager.getLaunchIntentForPackage("ch.landi.shop")
    try {
        context.startActivity(launchIntent ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ch.landi.shop")))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, context.getString(R.string.more_no_browser_found), Toast.LENGTH_LONG).show()
    }
}
