/*
 * Shows a blocking spinner: LoadingDialog opens a Compose Dialog whose content is one shared
 * lambda, a green progress indicator centred in a 100 dp rounded box. The dialog cannot dismiss
 * itself; it goes away only when the caller stops composing it.
 */
package ch.quadevel.android.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ch.quadevel.android.R

/**
 * Shared composable content of the loading dialog.
 */
object ComposableSingletonsLoadingDialogKt {
    // Progress indicator inside a rounded box
    internal val loadingIndicator: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(colorResource(R.color.default_background), RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is given, so it spins indefinitely.
            CircularProgressIndicator(color = colorResource(R.color.landi_green))
        }
    }
}

/**
 * The loading indicator in a dialog that back and outside taps don't close.
 */
@Composable
fun LoadingDialog() {
    // The empty onDismissRequest and both false dismiss flags mean back presses and outside taps
    // leave it open.
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false), content = ComposableSingletonsLoadingDialogKt.loadingIndicator)
}
