/*
 * Pairs two optional BulletinItem values, one as forecast and one as outlook.
 */
package ch.quadevel.android.models.apiResponses

data class Bulletins(
    val forecast: BulletinItem?,
    val outlook: BulletinItem?
)
