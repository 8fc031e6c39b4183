package ch.quadevel.android.ui.shared

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow

/**
 * Collects the current page of the [PagerState], reports it to [onPageSelected]
 * and stores it in [currentPage].
 */
suspend fun collectCurrentPage(
    pagerState: PagerState,
    onPageSelected: ((Int) -> Unit)?,
    currentPage: MutableIntState,
) {
    // Emits the current page first, then only when it changes; suspends until the collecting
    // coroutine is cancelled.
    snapshotFlow { pagerState.currentPage }.collect { page ->
        onPageSelected?.invoke(page)
        // The callback runs before this store, so during the callback currentPage still holds the
        // previous page.
        currentPage.intValue = page
    }
}
