package ch.quadevel.android.ui.screens.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Removes the observer from the owner's lifecycle when the effect leaves the composition.
class HomeScreenDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    /**
     * Without this, the observer keeps receiving lifecycle events after the screen leaves
     * composition.
     */
    override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
}
