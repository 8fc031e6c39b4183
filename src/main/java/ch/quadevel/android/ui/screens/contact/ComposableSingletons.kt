/*
 * Holds one shared composable lambda for a RowScope slot that shows the localized show_more
 * string, upper-cased with Locale.ROOT so the result does not depend on the device locale.
 */
package ch.quadevel.android.ui.screens.contact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ch.quadevel.android.R
import java.util.Locale

/**
 * As an object, it creates the lambda once, and every reference reuses that same instance.
 */
internal object ComposableSingletons {
    // Button label: upper-cased, 16sp, centered
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.show_more).uppercase(Locale.ROOT),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
