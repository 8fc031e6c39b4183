/*
 * Shows the alarm overview: a fixed introduction, a general-settings entry, and one entry per
 * subscribed region taken from the view model's state. The region state is collected as Compose
 * state, so each new value recomposes the screen. A Success value fades in the region list, and an
 * Error value fades in a message with a retry button. A one-shot effect logs the screen to
 * analytics, waits half a second and only then asks the view model to load the regions. Every
 * entry is drawn by the private row composable and navigates to the detail route with a title and
 * a second argument.
 */
package ch.quadevel.android.ui.screens.warnings.alarm.overview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import androidx.navigation.NavHostController
import ch.quadevel.android.R
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.Resource
import kotlinx.coroutines.delay

/**
 * Overview screen for subscribed alarm regions
 */

@Composable
fun AlarmOverviewScreen(
    navController: NavHostController,
    model: AlarmOverviewViewModel = hiltViewModel()
) {

    // Kept so the click lambdas, which run outside composition and cannot call stringResource, can
    // still resolve strings through getString.
    val context = LocalContext.current
    // Each emission of the view model's flow recomposes the screen, which switches which of the
    // two animated blocks below is visible.
    val subscribedRegions by model.subscribedUserRegions.collectAsState()

    LandiScaffold (
        topBar = {SubScreenTopBar(stringResource(R.string.alarm_overview_title), navController, true)}
    ) { innerPadding ->
        Column (
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 15.dp, vertical = 20.dp)
        ) {
            Text(
                text = stringResource(R.string.alarm_overview_introduction_title),
                color = colorResource(id = R.color.red_dark_selector),
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )
            Text(
                text = stringResource(R.string.alarm_overview_introduction_description),
                color = colorResource(id = R.color.blue_light),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The general entry passes its localized title and null as the second route argument,
            // while region entries pass the region's own second value.
            AlarmScreenOverviewItem(
                title = stringResource(R.string.alarm_overview_general_settings),
                onClick = {
                    navController.navigate(Route.AlarmDetailScreen(context.getString(R.string.alarm_overview_general_settings), null))
                }
            )
            Spacer(modifier = Modifier.height(23.dp))
            // tween(300, 400) is a 300 ms fade that starts after a 400 ms delay. Only the enter
            // transition is set here, so leaving Success uses the default exit.
            AnimatedVisibility(
                visible = subscribedRegions is Resource.Success,
                enter = fadeIn(tween(300, 400))
            ) {
                Column (modifier = Modifier.fillMaxWidth(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // If data is null while this block is visible, the safe call renders no rows.
                    // Each entry's first value serves as both the row label and the route title.
                    subscribedRegions.data?.forEach { regionVO ->
                        AlarmScreenOverviewItem(
                            title = regionVO.first,
                            onClick = {
                                navController.navigate(Route.AlarmDetailScreen(regionVO.first, regionVO.second))
                            }
                        )
                    }
                }
            }
            // When the value is neither Success nor Error, neither block is shown. Unlike the
            // list, this block sets its own fade-out, with the same timing.
            AnimatedVisibility(
                visible = subscribedRegions is Resource.Error,
                enter = fadeIn(tween(300, 400)),
                exit = fadeOut(tween(300, 400))
            ) {
                Column (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Text(
                        text = stringResource(R.string.alarm_overview_loading_error),
                        color = colorResource(id = R.color.warnings_overview_error_text),
                        fontWeight = FontWeight.SemiBold
                    )
                    // Retry calls reloadData rather than loadSubscribedRegions, so it skips the
                    // analytics call and the initial pause.
                    Button(
                        onClick = {model.reloadData()},
                        colors = ButtonDefaults.buttonColors(colorResource(id = R.color.red))
                    ) {
                        Text(
                            text = stringResource(R.string.radar_loading_error_button),
                            color = colorResource(id = R.color.landi_green_dark))
                    }
                }
            }
        }
    }

    // The constant key makes the effect run once when the screen enters composition, not on each
    // recomposition. It is cancelled if the screen leaves before it finishes.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_alarm_overview)
        // This pause comes before the first load, so the region list cannot start fading in sooner
        // than about 900 ms: 500 ms here plus the 400 ms fade delay.
        delay(500)
        model.loadSubscribedRegions()
    }
}

/**
 * Draws one tappable white row with a title on the left and a tinted arrow icon on the right.
 */
@Composable
private fun AlarmScreenOverviewItem(title: String, onClick: () -> Unit) {
    // clip comes before clickable and background, so the ripple and the fill both follow the
    // rounded shape. RoundedCornerShape(5) rounds the corners by 5 percent. Padding comes last, so
    // it lies inside the tappable, filled area.
    Row (
        modifier = Modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(5))
            .clickable(onClick = { onClick() })
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 10.dp, vertical = 11.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ){
        // weight(1f) lets the title take all the width the 23 dp icon leaves, which keeps the icon
        // at the row's end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.warnings_overview_item_text),
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.warnings_overview_item_text)),
            modifier = Modifier.size(23.dp)
        )
    }
}
