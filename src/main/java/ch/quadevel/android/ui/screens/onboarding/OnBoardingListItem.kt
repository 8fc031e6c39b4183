package ch.quadevel.android.ui.screens.onboarding

/**
 * All resource ids are nullable, so an item may leave out its icon, title or description.
 */
data class OnBoardingListItem(
    val iconRes: Int? = null,
    val titleRes: Int? = null,
    val descriptionRes: Int? = null
)
