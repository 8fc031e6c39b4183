package ch.quadevel.android.models.apiResponses

/**
 * One constant per pollen type of PollenResultDataItem. The pollen filter compares items by this
 * type.
 */
enum class PollenResultType {
    Ambrosia,
    Ampfer,
    Beifuss,
    Birke,
    Buche,
    Edelkastanie,
    Eiche,
    Erle,
    Esche,
    Gerste,
    Graeser,
    Hagenbuche,
    Hasel,
    Linde,
    Loewenzahn,
    Pappel,
    Plantane,
    Roggen,
    Ulme,
    Wegerich,
    Weide,
    Weizen
}
