package ch.quadevel.android.models.apiResponses

/**
 * The kind of a radar layer. Stored in the preferences with toString and read back with valueOf,
 * so renaming a constant loses the stored selection.
 */
enum class RadarTypeLayerEnum {
    Rain,
    Clouds,
    Wind,
    Gust
}
