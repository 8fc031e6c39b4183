package ch.quadevel.android.ui.screens.onboarding

/**
 * All resource ids are nullable, so an item may leave out its icon, title or description.
 * Every field is optional. An item with all three null still renders an empty row followed by a
 * divider.
 */
data class OnBoardingListItem(
    val iconRes: Int? = null,
    val titleRes: Int? = null,
    val descriptionRes: Int? = null
)
