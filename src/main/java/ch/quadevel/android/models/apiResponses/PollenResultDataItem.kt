/*
 * Pairs each pollen species with a display label and a type tag, and carries its list of
 * PollenResultItem. The sealed base stores the three values, and each of the twenty-two subclasses
 * fixes the string resource and PollenResultType entry, leaving only the data list to the caller.
 * Because the hierarchy is sealed, a when over PollenResultDataItem can be exhaustive without an
 * else branch.
 */
package ch.quadevel.android.models.apiResponses

import ch.quadevel.android.R

/**
 * name is an Android string resource id from R.string, an Int rather than text, so it must be
 * resolved through Resources or a Context before display. data is stored exactly as given.
 */
sealed class PollenResultDataItem(val name: Int, val data: List<PollenResultItem>, val type: PollenResultType) {
    /**
     * Each subclass only forwards data together with its own fixed resource id and type, so two
     * instances of one subclass differ only in data. Adding a species means adding a subclass here
     * plus a matching field and null check in PollenResult.
     */
    class Ambrosia(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_ambrosia, data, PollenResultType.Ambrosia)
    class Ampfer(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_ampfer, data, PollenResultType.Ampfer)
    class Beifuss(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_beifuss, data, PollenResultType.Beifuss)
    class Birke(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_birke, data, PollenResultType.Birke)
    class Buche(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_buche, data, PollenResultType.Buche)
    class Edelkastanie(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_edelkastanie, data, PollenResultType.Edelkastanie)
    class Eiche(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_eiche, data, PollenResultType.Eiche)
    class Erle(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_erle, data, PollenResultType.Erle)
    class Esche(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_esche, data, PollenResultType.Esche)
    class Gerste(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_gerste, data, PollenResultType.Gerste)
    class Graeser(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_graeser, data, PollenResultType.Graeser)
    class Hagenbuche(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_hagenbuche, data, PollenResultType.Hagenbuche)
    class Hasel(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_hasel, data, PollenResultType.Hasel)
    class Linde(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_linde, data, PollenResultType.Linde)
    class Loewenzahn(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_loewenzahn, data, PollenResultType.Loewenzahn)
    class Pappel(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_pappel, data, PollenResultType.Pappel)
    class Plantane(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_platane, data, PollenResultType.Plantane)
    class Roggen(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_roggen, data, PollenResultType.Roggen)
    class Ulme(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_ulme, data, PollenResultType.Ulme)
    class Wegerich(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_wegerich, data, PollenResultType.Wegerich)
    class Weide(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_weide, data, PollenResultType.Weide)
    /**
     * These are plain classes, not data classes, so two entries compare equal only when they are
     * the same object, even if they hold the same list.
     */
    class Weizen(data: List<PollenResultItem>): PollenResultDataItem(R.string.pollen_filter_weizen, data, PollenResultType.Weizen)
}
