/*
 * Forwards every styling argument unchanged to Material 3 Text, but only when the text is
 * non-null. The defaults match Text's own, so leaving an argument out behaves as it would with
 * Text.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * A [Text] for a text that may be missing: a null text draws nothing.
 */
@Composable
fun NullableText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current
) {
    // A null text emits no composable at all and takes no space, so a missing alert name in
    // AlarmDetailScreen leaves no blank line in its column.
    text?.let {
        Text(
            text = it,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = lineHeight,
            overflow = overflow,
            maxLines = maxLines,
            textAlign = textAlign,
            style = style
        )
    }
}
