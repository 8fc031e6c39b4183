/*
 * Turns a response with one optional list of PollenResultItem per key into a flat list of typed
 * PollenResultDataItem entries. getPollenList checks the twenty-two keys other than general in
 * turn and wraps each non-null list in its matching subclass, so callers get only the species that
 * carry data, in a fixed order. No state is kept beyond the constructor values, so each call
 * builds a fresh list.
 */
package ch.quadevel.android.models.apiResponses

/**
 * Every field may be null. A null key is left out of getPollenList, while an empty but non-null
 * list still yields an entry.
 */
data class PollenResult(
        val ambr: List<PollenResultItem>?,
        val ampf: List<PollenResultItem>?,
        val beif: List<PollenResultItem>?,
        val birk: List<PollenResultItem>?,
        val buch: List<PollenResultItem>?,
        val edel: List<PollenResultItem>?,
        val eich: List<PollenResultItem>?,
        val erle: List<PollenResultItem>?,
        val esch: List<PollenResultItem>?,
        val gers: List<PollenResultItem>?,
        val gras: List<PollenResultItem>?,
        val hage: List<PollenResultItem>?,
        val hase: List<PollenResultItem>?,
        val lind: List<PollenResultItem>?,
        val loew: List<PollenResultItem>?,
        val papp: List<PollenResultItem>?,
        val plat: List<PollenResultItem>?,
        val rogg: List<PollenResultItem>?,
        val ulme: List<PollenResultItem>?,
        val wege: List<PollenResultItem>?,
        val weid: List<PollenResultItem>?,
        val weiz: List<PollenResultItem>?,
        val general: List<PollenResultItem>?) {
    /**
     * Walks the fields in declaration order, so the result's order never depends on the response's
     * key order. Its size equals the number of non-null fields among the twenty-two checked. For
     * example, with only birk and gras set the result is [Birke(birk), Graeser(gras)], and with
     * every field null it is empty. The general field is not read here.
     */
    fun getPollenList(): List<PollenResultDataItem> {
        val pollenListReturn = ArrayList<PollenResultDataItem>()
        // The null check also smart-casts the val to a non-null list, which the subclass
        // constructors require. The same pattern repeats for each field below.
        if(ambr != null) {
            pollenListReturn.add(PollenResultDataItem.Ambrosia(ambr))
        }
        if(ampf != null) {
            pollenListReturn.add(PollenResultDataItem.Ampfer(ampf))
        }
        if(beif != null) {
            pollenListReturn.add(PollenResultDataItem.Beifuss(beif))
        }
        if(birk != null) {
            pollenListReturn.add(PollenResultDataItem.Birke(birk))
        }
        if(buch != null) {
            pollenListReturn.add(PollenResultDataItem.Buche(buch))
        }
        if(edel != null) {
            pollenListReturn.add(PollenResultDataItem.Edelkastanie(edel))
        }
        if(eich != null) {
            pollenListReturn.add(PollenResultDataItem.Eiche(eich))
        }
        if(erle != null) {
            pollenListReturn.add(PollenResultDataItem.Erle(erle))
        }
        if(esch != null) {
            pollenListReturn.add(PollenResultDataItem.Esche(esch))
        }
        if(gers != null) {
            pollenListReturn.add(PollenResultDataItem.Gerste(gers))
        }
        if(gras != null) {
            pollenListReturn.add(PollenResultDataItem.Graeser(gras))
        }
        if(hage != null) {
            pollenListReturn.add(PollenResultDataItem.Hagenbuche(hage))
        }
        if(hase != null) {
            pollenListReturn.add(PollenResultDataItem.Hasel(hase))
        }
        if(lind != null) {
            pollenListReturn.add(PollenResultDataItem.Linde(lind))
        }
        if(loew != null) {
            pollenListReturn.add(PollenResultDataItem.Loewenzahn(loew))
        }
        if(papp != null) {
            pollenListReturn.add(PollenResultDataItem.Pappel(papp))
        }
        if(plat != null) {
            pollenListReturn.add(PollenResultDataItem.Plantane(plat))
        }
        if(rogg != null) {
            pollenListReturn.add(PollenResultDataItem.Roggen(rogg))
        }
        if(ulme != null) {
            pollenListReturn.add(PollenResultDataItem.Ulme(ulme))
        }
        if(wege != null) {
            pollenListReturn.add(PollenResultDataItem.Wegerich(wege))
        }
        if(weid != null) {
            pollenListReturn.add(PollenResultDataItem.Weide(weid))
        }
        if(weiz != null) {
            pollenListReturn.add(PollenResultDataItem.Weizen(weiz))
        }
        // The inner lists are passed by reference into the wrapper objects, not copied.
        return pollenListReturn
    }
}
