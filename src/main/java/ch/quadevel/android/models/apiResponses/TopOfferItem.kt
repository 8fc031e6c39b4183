/*
 * Holds one offer's title, text and link, plus its image and price URLs.
 */
package ch.quadevel.android.models.apiResponses

data class TopOfferItem(
    val title: String,
    val text: String,
    val link: String,
    val imageUrl: String,
    val priceUrl: String
)
