/*
 * Groups a list of offer items under one shared title, in list order.
 */
package ch.quadevel.android.models.apiResponses

data class TopOfferItemResponse(
    val title: String,
    val items: List<TopOfferItem>
)
