/*
 * Unregisters the held receiver when the Compose effect is disposed; Android throws if it was
 * never registered on this context.
 */
package ch.quadevel.android.ui.screens.home

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

internal class GpsBroadcastReceiverDisposable(
    private val context: Context,
    private val broadcast: GpsBroadcastReceiverBroadcast
) : DisposableEffectResult {
    override fun dispose() {
        context.unregisterReceiver(broadcast)
    }
}
