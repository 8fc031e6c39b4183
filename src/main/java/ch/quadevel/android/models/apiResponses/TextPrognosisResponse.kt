package ch.quadevel.android.models.apiResponses

data class TextPrognosisResponse(
    private val type: String?,
    val title: String?,
    val text: String?,
    val author: String?,
    val date: Long?
) {
    /**
     * A null or unlisted type gives Unknown rather than failing. The raw string is private, so
     * callers read it only through this mapping.
     */
    fun getType() = when (type) {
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
