package ch.quadevel.android.models.apiResponses

/**
 * The pollen kinds a PollenResultDataItem can stand for; the pollen filter compares items by it.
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
