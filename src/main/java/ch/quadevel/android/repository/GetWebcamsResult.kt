/*
 * Models the loading, failure and success states of a webcam fetch.
 */
package ch.quadevel.android.repository

import ch.quadevel.android.models.apiResponses.WebcamItem

sealed interface GetWebcamsResult {
    /**
     * Loading and Error give an empty list, so callers can read items in any state.
     */
    val items: List<WebcamItem>

    data object Loading : GetWebcamsResult {
        override val items: List<WebcamItem> = emptyList()
    }

    data object Error : GetWebcamsResult {
        override val items: List<WebcamItem> = emptyList()
    }

    data class Success(override val items: List<WebcamItem>) : GetWebcamsResult
}
