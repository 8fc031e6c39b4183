/*
 * Holds a text forecast whose raw type code, read by Gson from the JSON field "type", is mapped to
 * an enum on each access.
 */
package ch.quadevel.android.models.apiResponses

import com.google.gson.annotations.SerializedName

data class TextPrognosisResponse(
    @SerializedName("type") private val typeValue: String?,
    val title: String?,
    val text: String?,
    val author: String?,
    val date: Long?
) {
    /**
     * Any code not listed here, null included, maps to Unknown; for example "tfor_chti" gives
     * PrognosisSouth.
     */
    val type: Type get() = when (typeValue) {
        "tsyn_ch" -> Type.General
        "tfor_chno" -> Type.PrognosisNorth
        "tout_chno" -> Type.OutlookNorth
        "tfor_chwe" -> Type.PrognosisWest
        "tout_chwe" -> Type.OutlookWest
        "tfor_chti" -> Type.PrognosisSouth
        "tout_chti" -> Type.OutlookSouth
        else -> Type.Unknown
    }

    enum class Type {
        General,
        PrognosisNorth,
        OutlookNorth,
        PrognosisWest,
        OutlookWest,
        PrognosisSouth,
        OutlookSouth,
        Unknown
    }
}
