package info

/**
 * One label/value row of a detail card: a string resource id and the text shown for it. The cards
 * draw these rows together with the Forecast and GeoData lists, which are of the same type.
 */
typealias InfoItem = Pair<Int, String>
