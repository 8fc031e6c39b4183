/*
 * Shows a four-page onboarding flow that fades in over a blue background and walks the user
 * through a welcome, a feature list, a permission request and a choice of level of detail, then
 * stores that choice and moves on to the home screen. OnBoardingScreen owns the pager state and
 * the coroutine scope. Each page is wrapped by PagerItem, which draws the logo, the dot indicator
 * and a next button whose click is routed back to OnBoardingScreen by page index. The decorative
 * images behind the pager take their alpha from the pager's current page and offset through
 * getAlphaForProgress, so they cross-fade as the user swipes. Page 2's button launches the runtime
 * permission request, and the permission callback advances the pager. Only the buttons on the last
 * page call goToHomeScreen, which writes preferences before navigating.
 */
package ch.quadevel.android.ui.screens.onboarding

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import ch.quadevel.android.R
import ch.quadevel.android.ui.Route
import ch.quadevel.android.utils.AnalyticsHelper
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.dpToSp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Entry composable for the onboarding route. Its content starts hidden and is revealed by the
 * LaunchedEffect at the end, so the 400 ms fade-in plays when the screen is first shown.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OnBoardingScreen(navController: NavHostController) {
    // Starts false and is set once by the LaunchedEffect below. It is held with remember only, so
    // it goes back to false if this composable leaves and re-enters composition.
    var showContent by remember { mutableStateOf(false) }
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.swd_blue))
    ) {
        AnimatedVisibility(
            visible = showContent,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(animationSpec = tween(durationMillis = 400))
        ) {
            // The gradient runs from white at the top to dark green at a third of the height, then
            // to a lighter green at the bottom. The blue outer Box shows only while this layer is
            // fading in.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0f to colorResource(R.color.white),
                            0.33f to Color(0xFF004117),
                            1f to Color(0xFF068633)
                        )
                    )
            ) {
                OnBoardingHeader()
                // Four pages: 0 welcome, 1 what's new, 2 permissions, 3 level of detail. This
                // count must stay in step with the page `when` below and with the hard-coded
                // last-page check in PagerItem.
                val pagerState = rememberPagerState(pageCount = { 4 })
                // This scope is tied to the composition and runs the suspending
                // animateScrollToPage calls from click handlers and from the permission callback.
                val coroutineScope = rememberCoroutineScope()

                // Background illustrations fade in and out with the pager position
                Image(
                    painter = painterResource(R.drawable.img_onboarding_sun),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 180.dp)
                        .height(320.dp)
                        .align(Alignment.BottomEnd)
                        .alpha(getAlphaForProgress(0, pagerState.currentPage, pagerState.currentPageOffsetFraction)),
                    contentScale = ContentScale.FillHeight
                )
                // Rain is tied to page 2, so it is fully visible only there and is partly visible
                // while swiping between pages 1 and 3.
                Image(
                    painter = painterResource(R.drawable.img_onboarding_rain),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 240.dp)
                        .height(190.dp)
                        .align(Alignment.BottomEnd)
                        .alpha(getAlphaForProgress(2, pagerState.currentPage, pagerState.currentPageOffsetFraction)),
                    contentScale = ContentScale.FillHeight
                )
                // The moon shares target 0 with the sun, so both are fully shown on the first page
                // and fade out together while swiping to page 1.
                Image(
                    painter = painterResource(R.drawable.img_onboarding_moon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 40.dp)
                        .size(190.dp)
                        .align(Alignment.BottomStart)
                        .alpha(getAlphaForProgress(0, pagerState.currentPage, pagerState.currentPageOffsetFraction)),
                    contentScale = ContentScale.FillHeight
                )
                // Snow is tied to the last page. No page 4 exists, so it fades in from page 2 and
                // stays fully opaque once the pager rests on page 3.
                Image(
                    painter = painterResource(R.drawable.img_onboarding_snow),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 60.dp)
                        .size(190.dp)
                        .align(Alignment.BottomEnd)
                        .alpha(getAlphaForProgress(3, pagerState.currentPage, pagerState.currentPageOffsetFraction)),
                    contentScale = ContentScale.FillHeight
                )
                // The footer strip has no alpha modifier and stays fully visible on every page.
                Image(
                    painter = painterResource(R.drawable.ic_onboarding_footer),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(35.dp)
                        .align(Alignment.BottomStart),
                    contentScale = ContentScale.FillBounds
                )

                // The version row is declared before the pager in the same Box, so the full-size
                // pager is drawn over it.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 21.dp, bottom = 40.dp),
                    horizontalArrangement = Arrangement.spacedBy(7.dp)
                ) {
                    Text(
                        text = stringResource(R.string.on_boarding_version_text),
                        color = colorResource(R.color.white),
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Light
                    )
                    Text(
                        text = stringResource(R.string.on_boarding_version_number),
                        color = colorResource(R.color.white),
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // The list is rebuilt on every recomposition. Location is requested in both fine
                // and coarse form. POST_NOTIFICATIONS is added only on API 33 (TIRAMISU) and
                // above, where it is a runtime permission. PermissionPage uses the same version
                // check, so the listed items match the request.
                val permissions = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }
                // Continue with the next page once the permission dialog is answered
                val permissionState = rememberMultiplePermissionsState(
                    permissions = permissions
                ) {
                    // The result map passed to this callback is ignored, so the pager advances
                    // whether the permissions were granted or denied.
                    coroutineScope.launch {
                        // The request is launched only from page 2's button, so currentPage + 1
                        // lands on the level-of-detail page.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }

                // The 90 dp top and bottom padding insets every card vertically. The 32 dp page
                // spacing separates neighbouring cards during a swipe.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .navigationBarsPadding()
                        .fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 15.dp, vertical = 90.dp),
                    pageSpacing = 32.dp,
                    verticalAlignment = Alignment.Top
                ) { page ->
                    PagerItem(
                        currentProgress = page,
                        maxProgress = pagerState.pageCount,
                        nextButtonClicked = {
                            when (page) {
                                // Pages 0 and 1 just scroll one step. The target comes from the
                                // composed page index rather than currentPage, so a click always
                                // goes to the page after the one that owns the button.
                                0, 1 -> {
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(page + 1)
                                    }
                                }
                                // Page 2 does not scroll by itself. It opens the system permission
                                // dialog and relies on the callback above to advance. Page 3 needs
                                // no branch because PagerItem shows no button there.
                                2 -> {
                                    permissionState.launchMultiplePermissionRequest()
                                }
                            }
                        }
                    ) {
                        // The else branch covers page 3 and any higher index, which would all
                        // render the level-of-detail content.
                        when (page) {
                            0 -> {
                                // Welcome page
                                WelcomePage()
                            }
                            1 -> {
                                // What's New page
                                WhatsNewPage()
                            }
                            2 -> { // Permission page
                                PermissionPage()
                            }
                            else -> {
                                // Level of Detail page
                                LevelOfDetailPage(navController)
                            }
                        }
                    }
                }
            }
        }
    }

    // Keyed on a constant, so it runs once per entry into composition. It logs the screen to
    // analytics, waits 100 ms, then sets showContent, which starts the fade-in.
    LaunchedEffect(true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_onboarding)
        delay(100)
        showContent = true
    }
}

/**
 * Header row with the logo on a white background and the title filling the remaining width. The
 * background is applied before statusBarsPadding, so the green-to-transparent gradient, which ends
 * at 60 % of the width, also extends behind the status bar.
 */
@Composable
private fun OnBoardingHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(
                    0f to Color(0xFF009036),
                    0.6f to Color.Transparent
                )
            )
            .statusBarsPadding()
            .padding(top = 15.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_logo),
            contentDescription = null,
            modifier = Modifier.background(Color.White)
        )
        Text(
            text = stringResource(R.string.on_boarding_title),
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 18.dp.dpToSp(),
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Emits a bold title and a body text straight into the caller's ColumnScope content, so they stack
 * vertically. The 32 dp bottom gap separates them from the list that each page places next.
 */
@Composable
private fun OnBoardingIntroText(titleRes: Int, textRes: Int) {
    Text(
        text = stringResource(titleRes),
        modifier = Modifier.padding(top = 13.dp),
        color = Color.White,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
    Text(
        text = stringResource(textRes),
        modifier = Modifier.padding(bottom = 32.dp),
        color = Color.White,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal
    )
}

/**
 * Draws one leading divider when the list is non-empty and one divider after each item, so the
 * four what's-new items produce five dividers. An empty list draws nothing. Any null icon, title
 * or description is skipped, so the welcome item renders as a row holding only its description.
 */
@Composable
private fun OnBoardingList(items: List<OnBoardingListItem>) {
    if (items.isNotEmpty()) {
        HorizontalDivider(
            modifier = Modifier.padding(bottom = 8.dp),
            color = colorResource(R.color.white)
        )
    }

    items.forEachIndexed { index, item ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Wenn ein Symbol-Ressourcenbezeichner bereitgestellt wird, rendern Sie das Symbol
            item.iconRes?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null, // null, wenn das Symbol nur dekorativ ist oder beschrieben wird
                    modifier = Modifier.size(22.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }

            Column {
                item.titleRes?.let {
                    Text(
                        text = stringResource(id = it),
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                item.descriptionRes?.let {
                    Text(
                        text = stringResource(id = it),
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }

        // The last divider gets no bottom padding, so the card's own padding ends the list.
        HorizontalDivider(
            modifier = Modifier.padding(top = 19.dp, bottom = if (index == items.lastIndex) 0.dp else 8.dp),
            color = colorResource(R.color.white)
        )
    }
}

/**
 * A translucent white card. The caller's modifier comes first, so its clip also rounds this
 * background. Scrolling is applied before the padding, so the padding scrolls with the content,
 * and a page taller than the pager area scrolls inside the card.
 */
@Composable
private fun FrostedGlassWrapper(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .background(color = colorResource(R.color.white).copy(alpha = 0.4f))
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        content()
    }
}

/**
 * Draws maxProgress dots and highlights the one at index currentProgress. For example, 4 pages
 * with currentProgress 2 give a white third dot. A currentProgress outside 0 until maxProgress
 * leaves every dot dim.
 */
@Composable
private fun ProgressIndicator(currentProgress: Int, maxProgress: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        repeat(maxProgress) { index ->
            val isActive = index == currentProgress
            // Active color for the current progress, semi-transparent white for the others
            val color = if (isActive) {
                Color.White
            } else {
                colorResource(R.color.white_20)
            }
            Box(
                modifier = Modifier
                    .size(6.dp) // 6dp x 6dp size for each "dot"
                    .background(color, RoundedCornerShape(3.dp)) // Rounded corners
            )
        }
    }
}

/**
 * currentProgress is the page index and serves two purposes: it selects the highlighted dot and,
 * compared against the fixed value 3, hides the next button. If the pager's page count changes,
 * that 3 has to change with it.
 */
@Composable
private fun PagerItem(
    currentProgress: Int,
    maxProgress: Int,
    nextButtonClicked: () -> Unit,
    page: @Composable ColumnScope.() -> Unit,
) {
    FrostedGlassWrapper(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                painter = painterResource(R.drawable.on_boarding_logo),
                contentDescription = null,
                modifier = Modifier.size(47.dp)
            )
            ProgressIndicator(currentProgress = currentProgress, maxProgress = maxProgress)
        }
        page()
        // The last page has no next button
        if (currentProgress != 3) {
            // The clip comes before clickable, so the touch ripple stays inside the round button
            // shape.
            Image(
                painter = painterResource(R.drawable.ic_onboarding_next_button),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 15.dp)
                    .size(40.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .clickable { nextButtonClicked() }
            )
        }
    }
}

/**
 * The single list item has only a description, so its row shows neither an icon nor a title.
 */
@Composable
private fun WelcomePage() {
    OnBoardingIntroText(
        titleRes = R.string.on_boarding_welcome_title,
        textRes = R.string.on_boarding_welcome_description
    )
    OnBoardingList(
        listOf(
            OnBoardingListItem(descriptionRes = R.string.on_boarding_welcome_item_description)
        )
    )
}

@Composable
private fun WhatsNewPage() {
    OnBoardingIntroText(
        titleRes = R.string.on_boarding_whats_new_title,
        textRes = R.string.on_boarding_whats_new_description,
    )
    OnBoardingList(
        listOf(
            OnBoardingListItem(
                iconRes = R.drawable.baseline_feature_search_24,
                titleRes = R.string.on_boarding_whats_new_finding_location_title,
                descriptionRes = R.string.on_boarding_whats_new_finding_location_text
            ),
            OnBoardingListItem(
                iconRes = R.drawable.baseline_equalizer_24,
                titleRes = R.string.on_boarding_whats_new_level_of_detail_title,
                descriptionRes = R.string.on_boarding_whats_new_level_of_detail_text
            ),
            OnBoardingListItem(
                iconRes = R.drawable.baseline_chat_24,
                titleRes = R.string.on_boarding_whats_new_notification_messages_title,
                descriptionRes = R.string.on_boarding_whats_new_notification_messages_text
            ),
            OnBoardingListItem(
                iconRes = R.drawable.baseline_anchor_24,
                titleRes = R.string.on_boarding_whats_new_footer_navigation_title,
                descriptionRes = R.string.on_boarding_whats_new_footer_navigation_text
            )
        )
    )
}

@Composable
private fun PermissionPage() {
    OnBoardingIntroText(
        titleRes = R.string.on_boarding_permissions_title,
        textRes = R.string.on_boarding_permissions_description,
    )
    // Location is always listed. The notification item is added under the same API 33 check that
    // adds POST_NOTIFICATIONS to the request.
    val list = mutableListOf<OnBoardingListItem>()
    list.add(
        OnBoardingListItem(
            iconRes = R.drawable.baseline_location_pin_24,
            titleRes = R.string.on_boarding_permissions_location_title,
            descriptionRes = R.string.on_boarding_permissions_location_description
        ),
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        list.add(
            OnBoardingListItem(
                iconRes = R.drawable.baseline_notifications_24,
                titleRes = R.string.on_boarding_permissions_notification_title,
                descriptionRes = R.string.on_boarding_permissions_notification_description
            )
        )
    }
    OnBoardingList(list)
}

/**
 * The two buttons are the only way to leave onboarding. "Normal" passes true and "advanced" passes
 * false to goToHomeScreen.
 */
@Composable
private fun LevelOfDetailPage(navController: NavHostController) {
    val context = LocalContext.current
    OnBoardingIntroText(
        titleRes = R.string.on_boarding_level_of_detail_title,
        textRes = R.string.on_boarding_level_of_detail_description,
    )
    // The clip is applied before clickable and background, so the ripple and the fill stay within
    // the rounded shape. The border is drawn on the same shape, and the vertical padding sits
    // inside it.
    Text(
        text = stringResource(R.string.on_boarding_level_normal),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable { goToHomeScreen(context, navController, true) }
            .background(colorResource(R.color.white_60))
            .border(BorderStroke(1.dp, colorResource(R.color.white)), RoundedCornerShape(10.dp))
            .padding(vertical = 10.dp),
        color = Color.White,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
    Text(
        text = stringResource(R.string.on_boarding_level_advanced),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 25.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable { goToHomeScreen(context, navController, false) }
            .background(colorResource(R.color.white_60))
            .border(BorderStroke(1.dp, colorResource(R.color.white)), RoundedCornerShape(10.dp))
            .padding(vertical = 10.dp),
        color = Color.White,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
    // The 100 dp bottom padding pushes the info list that follows further down the card.
    Text(
        text = stringResource(R.string.on_boarding_level_disclaimer),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp, bottom = 100.dp),
        color = Color.White,
        fontSize = 10.sp,
        textAlign = TextAlign.Center
    )
    OnBoardingList(
        listOf(
            OnBoardingListItem(
                iconRes = R.drawable.baseline_info_outline_24,
                titleRes = R.string.on_boarding_level_of_detail_info_title,
                descriptionRes = R.string.on_boarding_level_of_detail_info_description
            )
        )
    )
}

/**
 * Both preferences are written before navigating, so the choice and the finished flag are stored
 * before this screen is removed. Popping the onboarding route means back from home does not return
 * here. launchSingleTop keeps a repeated tap from stacking a second home entry on top.
 */
private fun goToHomeScreen(context: Context, navController: NavHostController, normalLevelOfDetail: Boolean) {
    PreferencesHelper(context).normalLevelOfDetail = normalLevelOfDetail
    PreferencesHelper(context).finishedOnBoarding = true
    navController.navigate(Route.HomeScreen) {
        popUpTo(Route.OnBoardingScreen) {
            inclusive = true // Remove OnBoardingScreen from the back stack
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * The pageCount argument is compared as a page index against the pager's current page and offset.
 * The result is 0 far from that page, rises as it is approached and falls as it is left. Worked
 * example with target 2: page 1 at offset 0.4 gives 0.4; page 2 at offset -0.3 or 0.3 gives 0.7;
 * page 3 at offset -0.2 gives 0.2; page 0 gives 0. Because the pager switches currentPage at an
 * offset of ±0.5, both sides give 0.5 there and the fade stays continuous.
 */
private fun getAlphaForProgress(pageCount: Int, page: Int, offset: Float): Float {
    return when (page) {
        // Scrolling forward towards the page from the previous one
        pageCount - 1 -> {
            // On the previous page, a negative offset means a swipe back away from the target, so
            // the element stays hidden.
            return if (offset >= 0) {
                offset
            } else {
                0f
            }
        }
        // On the page itself
        pageCount -> {
            // A negative offset means the target is still partly arriving from the previous page.
            // A positive offset means it is being left toward the next page. Both are mirrored, so
            // -0.3 and 0.3 each give 0.7.
            if(offset < 0) {
                offset + 1
            } else if (offset > 0) {
                1 - offset
            } else {
                1f
            }
        }
        // Scrolling back towards the page from the next one
        pageCount + 1 -> {
            // On the next page, a negative offset means the view is partway back toward the
            // target. For example, -0.2 gives 0.2, while any forward offset keeps the element
            // hidden.
            if (offset <= 0) {
                abs(offset)
            } else {
                0f
            }
        }
        // Any other page hides the element
        else -> 0f
    }
}
