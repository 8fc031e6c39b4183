/*
 * Shows a titled card whose header row toggles a body holding caller-supplied content. The
 * expanded flag is read from PreferencesHelper under expandedKey when the card first composes, and
 * written back on each toggle. That one flag drives the arrow rotation, the background gradient
 * colors and the body's visibility, each animated over 300 ms. The body places the content in a
 * horizontally scrollable row and passes it a width derived from the space available.
 */
package ch.quadevel.android.ui.screens.detail

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import ch.quadevel.android.R
import ch.quadevel.android.utils.PreferencesHelper
import ch.quadevel.android.utils.dpToPx

/**
 * scrollState comes from the caller, so the scroll position lives outside this card and can be
 * shared with other composables that receive the same state.
 */
@Composable
fun DetailGraphExpandableCard(
    @StringRes cardTitle: Int,
    expandedKey: String,
    scrollState: ScrollState,
    content: @Composable (maxWidth: Dp) -> Unit
) {
    val context = LocalContext.current
    // Remembered so the helper is built once each time the card enters composition, not on every
    // recomposition.
    val preferenceHelper by remember {
        mutableStateOf(PreferencesHelper(context))
    }

    // remember has no key, so the stored value is read only on first composition; a different
    // expandedKey passed later keeps the current flag.
    var expanded by remember {
        mutableStateOf(preferenceHelper.getExpandedState(expandedKey))
    }

    // The up-arrow drawable stays as drawn while expanded and turns 180 degrees when collapsed.
    val rotationAngle by animateFloatAsState(
        targetValue = if (expanded) 0f else 180f,
        animationSpec = tween(durationMillis = 300)
    )

    // animated gradient colors of the card background
    val animatedBackgroundColor by animateColorAsState(
        targetValue = if (expanded) Color(0xFF0A2811)
        else colorResource(R.color.colorSecondaryVariant),
        animationSpec = tween(durationMillis = 300)
    )

    // This is the gradient's second stop: collapsed, both stops are colorSecondaryVariant, giving
    // a flat background, while expanded the gradient runs from the fixed dark color to
    // colorOnSurface.
    val animatedTextColor by animateColorAsState(
        targetValue = if (expanded) colorResource(R.color.colorOnSurface)
        else colorResource(R.color.colorSecondaryVariant),
        animationSpec = tween(durationMillis = 300)
    )

    // Paired with a null indication in clickable, so tapping the header shows no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // Saves right after flipping, so the stored value matches what is shown.
    fun toggleExpandedState() {
        expanded = !expanded
        preferenceHelper.setExpandedState(expandedKey, expanded)
    }

    // The gradient ends at x = dpToPx(27f, context), and past that point the end color fills the
    // rest of the width.
    Column(
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(animatedBackgroundColor, animatedTextColor),
                    endX = dpToPx(27f, context)
                )
            )
    ) {
        // The whole header width is the tap target, and the weighted title pushes the arrow to the
        // right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource, null) {
                    toggleExpandedState()
                }
                .padding(horizontal = 15.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = cardTitle),
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 14.sp
            )

            Icon(
                painter = painterResource(R.drawable.ic_arrow_up),
                contentDescription = null, // handled by click-modifier
                modifier = Modifier
                    .size(20.dp)
                    .rotate(rotationAngle),
                tint = Color.White
            )
        }
        // Only an enter transition is given, so collapsing uses AnimatedVisibility's default exit.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(animationSpec = tween(durationMillis = 300))
        ) {
            // The content width is the available width minus the 15 dp padding on each side, so
            // 360 dp available leaves 330 dp.
            BoxWithConstraints {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(scrollState)
                        .padding(horizontal = 15.dp)
                        .padding(bottom = 12.dp), // margin on bottom below the horizontally scrollable content
                    horizontalArrangement = Arrangement.Center
                ) {
                    // needed to fill the available width from the card
                    val cardContentModifier = this@BoxWithConstraints.maxWidth - 30.dp
                    // 30.dp = horizontal padding on the left and right side
                    content(cardContentModifier)
                }
            }
        }
    }
}
