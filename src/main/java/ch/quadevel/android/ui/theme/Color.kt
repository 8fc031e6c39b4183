package ch.quadevel.android.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Five entries in a fixed order, one per pollen level. Reordering changes which colour each list
 * position holds.
 */
val pollenColors = listOf(Color(0xFF1BC629), Color(0xFFF1E515), Color(0xFFF29717), Color(0xFFFE0500), Color(0xFF8800FF))
