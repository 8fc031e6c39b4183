/*
 * Supplies the newsletter submit button's content as a RowScope lambda that shows the localized
 * submit string in upper case, bold and centered.
 */
package ch.quadevel.android.ui.screens.newsletter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ch.quadevel.android.R

/**
 * As a RowScope extension it fits Row-scoped content slots, such as a Material button's.
 */
val newsletterButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.newsletter_submit).uppercase(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
