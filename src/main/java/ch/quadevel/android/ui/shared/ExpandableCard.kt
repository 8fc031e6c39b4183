/*
 * Renders a collapsible card whose header row shows or hides a body slot and persists the open or
 * closed state under a caller-given key through PreferencesHelper. The initial flag is read from
 * the helper when the composable first enters composition, and each header tap flips it and writes
 * it back. The header background, text, icon tint and chevron rotation all follow the flag through
 * 300 ms animations, so the visuals trail the state briefly. The body is composed only while the
 * flag is true and expands vertically on open.
 */
package ch.quadevel.android.ui.shared

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import ch.quadevel.android.R
import ch.quadevel.android.utils.PreferencesHelper

/**
 * The header icon is expandedIcon while open if it is set, otherwise collapsedIcon; if both are
 * null, no leading icon is drawn.
 */
@Composable
fun ExpandableCard(
    title: String?,
    expandedKey: String,
    modifier: Modifier = Modifier,
    collapsedIcon: Int? = null,
    @DrawableRes expandedIcon: Int? = null,
    collapsedIconTint: Color = colorResource(R.color.card_collapsed_foreground),
    subtitle: String? = null,
    collapsedContainerColor: Color = colorResource(R.color.card_collapsed_bar_background),
    expandedContainerColor: Color = colorResource(R.color.landi_green_dark),
    contentBackground: Color = colorResource(R.color.card_content_background),
    content: @Composable ColumnScope.() -> Unit
) {
    val context = LocalContext.current
    // The helper is built once per composition lifetime and reused for both the read and the
    // writes, rather than being recreated on each recomposition.
    val preferenceHelper by remember { mutableStateOf(PreferencesHelper(context)) }
    // remember has no key here, so if expandedKey changes while this card stays composed, the
    // shown state is not re-read for the new key.
    var expanded by remember { mutableStateOf(preferenceHelper.getExpandedState(expandedKey)) }

    // Animated container color
    val containerColor by animateColorAsState(
        if (expanded) expandedContainerColor else collapsedContainerColor,
        animationSpec = tween(300),
        label = ""
    )
    // Animated text and icon colors
    val cardColor by animateColorAsState(
        if (expanded) Color.White else colorResource(R.color.card_collapsed_text), animationSpec = tween(300), label = ""
    )

    // collapsedIconTint only affects the leading icon; the chevron uses the text color animation
    // instead.
    val iconTint by animateColorAsState(
        if (expanded) Color.White else collapsedIconTint, animationSpec = tween(300), label = ""
    )
    // The arrow drawable is unrotated while expanded and turned 180 degrees while collapsed,
    // animating between the two on each toggle.
    val iconAngle by animateFloatAsState(
        if (expanded) 0f else 180f, animationSpec = tween(300), label = ""
    )

    // With indication set to null below, this source only satisfies clickable's signature, and the
    // tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Clipping the outer column rounds the header and body together as one shape.
    Column(modifier = modifier.clip(RoundedCornerShape(10.dp))) {
        // Header row, toggles the expanded state and stores it
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(containerColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // The in-memory flag flips first so the animations start immediately, then the
                    // new value is stored under the same key used for the initial read.
                    expanded = !expanded
                    preferenceHelper.setExpandedState(expandedKey, expanded)
                }
                .zIndex(2f)
                .padding(horizontal = 10.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon
            if (expanded && expandedIcon != null) {
                // The expanded icon is chosen from the target state, so it switches instantly
                // while the tint is still animating.
                Icon(
                    painter = painterResource(expandedIcon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = iconTint
                )
            } else {
                // This branch also runs when expanded but expandedIcon is null, so the collapsed
                // icon stays visible in that case.
                collapsedIcon?.let {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = iconTint
                    )
                }
            }
            // Title and Subtitle
            NullableText(
                text = title,
                modifier = Modifier.weight(1f),
                color = cardColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
            // Without a weight, the subtitle takes its natural width, and the weighted title fills
            // the remaining space between the icon and the chevron.
            NullableText(
                text = subtitle,
                color = cardColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 18.sp
            )
            // Chevron
            Icon(
                painter = painterResource(R.drawable.ic_arrow_up),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .rotate(iconAngle),
                tint = cardColor
            )
        }
        // Card Content
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(animationSpec = tween(300)),
        ) {
            // Only enter is customized, so collapsing uses ColumnScope.AnimatedVisibility's
            // default exit of fading out while shrinking vertically.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(contentBackground)
            ) {
                // content runs in this inner ColumnScope, so its children stack vertically on
                // contentBackground across the full card width.
                content()
            }
        }
    }
}
