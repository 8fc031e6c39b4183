package ch.quadevel.android.ui.shared

/**
 * A point in drawing coordinates (pixels).
 */
data class Point(val x: Float, val y: Float)
