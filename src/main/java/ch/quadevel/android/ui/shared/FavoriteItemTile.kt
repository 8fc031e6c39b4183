/*
 * Renders one 90dp-tall location tile with a gradient background, drawn as three stacked layers in
 * a Box. In the top-end corner is either a progress spinner or the weather image. Across the top
 * is a strip of optional markers: a reorder icon, a favorite star and a local-time badge. Below
 * that is a text column with the big and small values, the title and the subtitle. Every input
 * except the modifier and the flags is nullable, and each part decides on its own whether to draw.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ch.quadevel.android.R
import ch.quadevel.android.utils.dpToSp
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Callers must pass every argument except showIcon. isFavorite and showWeather are nullable, and
 * only the value true of isFavorite draws the star.
 */
@Composable
public fun FavoriteItemTile(
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    bigText: String?,
    smallText: String?,
    weatherImage: String?,
    isFavorite: Boolean?,
    utcOffset: Int?,
    countryCode: String?,
    showWeather: Boolean?,
    showClock: Boolean,
    weatherLabel: String?,
    isLoading: Boolean,
    showIcon: Boolean = false,
) {
    // The tile's single foreground color, used for the reorder tint and all text; smallText gets a
    // half-transparent copy of it.
    val favItemColor = Color.White

    // Box children are painted in declaration order, so the text column ends up above the corner
    // image wherever the two overlap.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(90.dp)
            .background(
                Brush.verticalGradient(listOf(colorResource(R.color.weather_header_start), colorResource(R.color.weather_header_end))),
                RoundedCornerShape(6.dp),
            ),
    ) {
        // The spinner and the weather image share the TopEnd slot, so while isLoading is true the
        // weather image is not composed at all.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 15.dp, end = 15.dp),
                color = colorResource(R.color.gray),
            )
        } else {
            WeatherLayerImage(
                weatherImage,
                showWeather,
                weatherLabel,
                Modifier.size(70.dp),
                Modifier.align(Alignment.TopEnd),
            )
        }

        // The marker strip sits at the Box's top-start and is capped at 18dp tall, with 3dp
        // between whichever markers are present.
        Row(
            modifier = Modifier
                .height(18.dp)
                .padding(start = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            if (showIcon) {
                Image(
                    painter = painterResource(R.drawable.ic_reorder),
                    contentDescription = null,
                    modifier = Modifier
                        .size(15.dp)
                        .padding(2.dp),
                    colorFilter = ColorFilter.tint(favItemColor),
                )
            }

            // A null isFavorite fails this check, so it is treated the same as false.
            if (isFavorite == true) {
                val starColor = colorResource(R.color.yellow)
                Image(
                    painter = painterResource(R.drawable.ic_favorite_filled),
                    contentDescription = null,
                    modifier = Modifier
                        .size(15.dp)
                        .padding(2.dp),
                    colorFilter = ColorFilter.tint(starColor),
                )
            }

            // Local time is only shown for locations outside these countries
            if (countryCode !in listOf("CH", "DE", "FR", "IT", "AT", "LI") && utcOffset != null && showClock) {
                // The clock is drawn only when utcOffset is non-null and showClock is true; a null
                // countryCode also passes the exclusion check. The time is read once per
                // composition, so the badge only changes when the tile recomposes.
                val realTimestamp = Date(System.currentTimeMillis())
                val locale = Locale.getDefault()
                // The pattern gives a 24-hour hours:minutes string, for example 14:05.
                val dateFormat = java.text.SimpleDateFormat("HH:mm", locale)
                // utcOffset is in whole hours and is converted to a raw offset in milliseconds;
                // for example, 9 gives 32,400,000. Only zones whose standard offset equals that
                // value are returned, so half-hour offsets cannot be matched.
                val zoneIds = TimeZone.getAvailableIDs(utcOffset * 3600 * 1000)
                // The first matching ID is used; when no zone has that offset, zoneId is null and
                // no badge is shown.
                val zoneId = if (zoneIds.isEmpty()) null else zoneIds[0]

                if (zoneId != null) {
                    // The formatter uses the chosen zone's own rules, so daylight saving in that
                    // zone can shift the printed time away from the plain offset.
                    dateFormat.timeZone = TimeZone.getTimeZone(zoneId)
                    val formattedTime = dateFormat.format(realTimestamp)
                    Text(
                        formattedTime,
                        Modifier
                            .background(
                                colorResource(R.color.blue_dark),
                                RoundedCornerShape(bottomEnd = 3.dp, bottomStart = 3.dp),
                            )
                            .padding(3.dp, 1.dp),
                        color = Color.White,
                        fontSize = 9.dp.dpToSp(),
                    )
                }
            }
        }

        // The 9dp top padding places the text column below the marker strip.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 6.dp, top = 9.dp, end = 6.dp, bottom = 4.dp),
        ) {
            // Bottom alignment in a fixed 36dp row lines up the lower edges of the large and small
            // values whatever their font sizes.
            Row(
                modifier = Modifier.height(36.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                NullableText(
                    text = bigText,
                    color = favItemColor,
                    fontSize = 30.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                )

                NullableText(
                    text = smallText,
                    modifier = Modifier.padding(vertical = 1.dp),
                    color = favItemColor.copy(alpha = 0.5f),
                    fontSize = 20.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                )
            }

            // The title and subtitle are each limited to one line and cut off with an ellipsis.
            NullableText(
                text = title,
                color = favItemColor,
                fontSize = 15.dp.dpToSp(),
                fontWeight = FontWeight.ExtraBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            NullableText(
                text = subtitle,
                color = favItemColor,
                fontSize = 13.dp.dpToSp(),
                fontWeight = FontWeight.Normal,
                lineHeight = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
