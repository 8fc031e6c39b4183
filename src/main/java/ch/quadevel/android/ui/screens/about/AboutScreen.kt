/*
 * Builds an about screen as a scrollable column with a header image and an overlaid logo, followed
 * by four contact entries that each end in a divider. Each entry shows a title, an optional
 * description, optional phone, e-mail and website links, and an optional closing note. The links
 * launch the dialer, a mail app or a browser through intents. Texts left out are passed as null,
 * and the text helpers draw nothing for them. When AboutScreen enters composition, it reports the
 * screen to analytics once.
 */
package ch.quadevel.android.ui.screens.about

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import ch.quadevel.android.R
import ch.quadevel.android.ui.shared.LandiScaffold
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBar
import ch.quadevel.android.utils.AnalyticsHelper

/**
 * Every text parameter except the title defaults to null, so a caller passes only the parts it
 * has. For example, an entry given just text1 and text3 shows the title, the description and an
 * e-mail link.
 */
@Composable
private fun AboutEntry(
    title: String,
    text1: String? = null,
    text2: String? = null,
    text3: String? = null,
    text4: String? = null,
    text5: String? = null
) {
    val context = LocalContext.current
    Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
        Text(
            title,
            color = colorResource(R.color.text_color),
            fontSize = 16.sp
        )
        AboutText(text1)
        // The inner Column has no spacing, so the links stack tightly instead of taking the 20dp
        // gap of the outer column. The group is skipped only when all three link texts are null.
        if (text2 != null || text3 != null || text4 != null) {
            Column {
                // Phone number: opens the dialer
                ClickableAboutText(text2) {
                    // ACTION_DIAL only opens the dialer with the number filled in. It places no
                    // call and so needs no call permission.
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", text2, null)))
                }
                // E-mail address: opens a mail app if one is available
                ClickableAboutText(text3) {
                    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(text3))
                    }
                    // Without this check, startActivity would throw ActivityNotFoundException on a
                    // device that has no app for mailto.
                    if (emailIntent.resolveActivity(context.packageManager) != null) context.startActivity(emailIntent)
                }
                // Website: opens the browser
                ClickableAboutText(text4) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(text4)))
                }
            }
        }
        if (text5 != null) {
            AboutText(text5)
        }
    }
    // The divider is emitted after the padded column rather than inside it. It therefore becomes
    // the next child of the caller's Column and spans the full width.
    HorizontalDivider()
}

@Composable
fun AboutScreen(navController: NavHostController) {
    val context = LocalContext.current
    LandiScaffold(topBar = {
        SubScreenTopBar(
            title = stringResource(R.string.about_title),
            showBackButton = true,
            navController = navController,
        )
    }, content = ComposableSingletonsAboutScreenKt.screenContent)

    // The constant key means the effect runs once each time this screen enters composition and is
    // not repeated on recomposition.
    LaunchedEffect(key1 = true) {
        AnalyticsHelper.setCurrentScreen(context, R.string.analytics_impressum)
    }
}

/**
 * The modifier from the caller is applied before verticalScroll, so any padding it carries stays
 * outside the scrolling area. The background is drawn only inside that padding.
 */
@Composable
internal fun AboutScreenContent(modifier: Modifier) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .background(colorResource(R.color.default_background))
    ) {
        // The Box takes its size from the header image, because the logo is smaller. The logo is
        // then placed relative to the image's bottom-left corner.
        Box {
            Image(
                painterResource(R.drawable.img_about_header),
                null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // The bottom padding lifts the logo 32dp above the lower edge of the header image.
            Image(
                painterResource(R.drawable.ic_fenaco),
                null,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 32.dp)
            )
        }

        AboutEntry(
            title = stringResource(R.string.about_app_title),
            text1 = stringResource(R.string.about_fenaco),
            text2 = stringResource(R.string.about_fenaco_phone),
            text3 = stringResource(R.string.about_fenaco_email),
            text4 = stringResource(R.string.about_fenaco_website),
        )
        AboutEntry(
            title = stringResource(R.string.about_swissdev_title),
            text1 = stringResource(R.string.about_swissdev),
            text2 = stringResource(R.string.about_swissdev_phone),
            text3 = stringResource(R.string.about_swissdev_email),
            text4 = stringResource(R.string.about_swissdev_website),
            text5 = stringResource(R.string.about_swissdev_additional)
        )
        // Only a description and a website are given, so the link group holds only the website
        // link.
        AboutEntry(
            title = stringResource(R.string.about_meteo_title),
            text1 = stringResource(R.string.about_meteo),
            text4 = stringResource(R.string.about_meteo_website),
        )
        // Only the e-mail is non-null here, which is still enough to show the link group.
        AboutEntry(
            title = stringResource(R.string.about_database_title),
            text1 = stringResource(R.string.about_database_company),
            text3 = stringResource(R.string.about_database_email),
        )
    }
}

/**
 * The default color is read from resources, which is allowed here because this is a composable. A
 * null text returns before anything is emitted, so it takes up no space in the column.
 */
@Composable
private fun AboutText(
    text: String?, modifier: Modifier = Modifier, textDecoration: TextDecoration = TextDecoration.None,
    color: Color = colorResource(R.color.text_color)
) {
    if (text == null) return
    Text(
        text,
        modifier = modifier,
        color = color,
        fontSize = 14.sp,
        textDecoration = textDecoration,
    )
}

/**
 * The null check comes first so that no clickable modifier is created for a missing text. Links
 * are told apart from plain text by the underline and the link color.
 */
@Composable
private fun ClickableAboutText(text: String?, onClick: () -> Unit) {
    if (text == null) return
    AboutText(
        text,
        modifier = Modifier.clickable { onClick() },
        textDecoration = TextDecoration.Underline,
        color = colorResource(R.color.link)
    )
}
