/*
 * Renders the warning alerts of a detail card as rows inside a caller-supplied column scope, or a
 * centered placeholder text when there are no warnings. The composable invoke merges the types of
 * all warnings into one list. It then draws one row per alert, with a tinted type icon, the alert
 * text, its level and its begin–end time range, and puts dividers between the rows. Tapping any
 * row calls the companion navigation helper with maxItem. That helper opens the warnings screen
 * for the model's region and keeps the home screen beneath it.
 */
package ch.quadevel.android.ui.screens.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import ch.quadevel.android.R
import ch.quadevel.android.models.apiResponses.WarnDataModel
import ch.quadevel.android.ui.Route
import ch.quadevel.android.utils.toColor
import ch.quadevel.android.utils.warningTypeToIcon

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds the data for one render: the warning list may be null, and maxItem only feeds the
 * navigation target, never the drawn rows.
 */
class DetailWarningsCardContent(
    private val warnings: List<WarnDataModel>?,
    private val navController: NavController,
    private val maxItem: WarnDataModel?,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // A null list and an empty list both take the else branch and show the no-warnings text.
        if (!warnings.isNullOrEmpty()) {
            // Types from all warnings are merged into one list, so typeIndex counts across
            // warnings; the divider check below relies on types.lastIndex being the last type of
            // the last warning.
            val types = warnings.flatMap { warning -> warning.types }
            types.forEachIndexed { typeIndex, type ->
                type.alerts.forEachIndexed { alertIndex, alert ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .clickable {
                                // Every row passes the same maxItem, so which alert is tapped does
                                // not change the destination.
                                navigateToWarningsScreen(navController, maxItem)
                            }
                            .padding(
                                start = 16.dp,
                                top = 6.dp,
                                end = 16.dp,
                                bottom = 10.dp
                            ),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // The icon shape comes from the type's type_id, while the tint comes from
                        // the single alert's color, so alerts of one type share a shape but may
                        // differ in color.
                        Image(
                            painter = painterResource(
                                id = warningTypeToIcon(type.type_id)
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(42.dp),
                            colorFilter = ColorFilter.tint(alert.color.toColor())
                        )
                        Column(
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            Text(
                                alert.txt,
                                color = colorResource(id = R.color.text_color),
                                fontWeight = FontWeight.Bold,
                                fontSize = 14.sp,
                            )
                            Text(
                                stringResource(
                                    R.string.warnings_level,
                                    alert.level
                                ),
                                color = colorResource(id = R.color.text_color),
                                fontSize = 14.sp,
                            )
                            // begin and end are treated as seconds and multiplied by 1000 because
                            // Date expects milliseconds; for example, begin 60 becomes 60000 ms.
                            // The formatter uses the device's default locale and time zone and
                            // prints a weekday, day.month and 24-hour time.
                            Text(
                                stringResource(
                                    R.string.warnings_alert_date_range,
                                    *SimpleDateFormat("EEE dd.MM HH:mm").let {
                                        // The two formatted strings are spread as vararg format
                                        // arguments, begin first and end second, so the string
                                        // resource receives them in that order.
                                        arrayOf<Any>(
                                            it.format(Date(alert.begin * 1000)),
                                            it.format(Date(alert.end * 1000))
                                        )
                                    }
                                ),
                                color = colorResource(id = R.color.text_color),
                                fontSize = 14.sp,
                            )
                        }
                    }
                    // Dividers go between all rows, within and between types, but not after the
                    // last alert of the last type.
                    if (alertIndex != type.alerts.lastIndex || typeIndex != types.lastIndex) {
                        HorizontalDivider()
                    }
                }
            }
        } else {
            // Shown only when there is nothing to list; it uses the same padding as an alert row
            // and centers its text across the full width.
            Text(
                stringResource(id = R.string.detail_warnings_no_warnings),
                modifier = Modifier
                    .padding(
                        start = 16.dp, top = 6.dp, end = 16.dp, bottom = 10.dp
                    )
                    .fillMaxWidth(1f),
                color = colorResource(id = R.color.text_color),
                textAlign = TextAlign.Center,
            )
        }
    }

    companion object {
        /**
         * A null model yields a WarningsScreen route whose region id is null.
         */
        fun navigateToWarningsScreen(navController: NavController, model: WarnDataModel?) {
            val route = Route.WarningsScreen(
                model?.regionId
            )
            // Back stack is cut down to the home screen, whose state is kept
            navController.navigate(route) {
                popUpTo(Route.HomeScreen) {
                    saveState = true
                }
                // launchSingleTop keeps a second warnings screen from stacking on top of one
                // already at the top, and restoreState brings back any state saved earlier for
                // that destination.
                launchSingleTop = true
                restoreState = true
            }
        }
    }
}
