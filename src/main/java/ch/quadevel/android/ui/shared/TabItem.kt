/*
 * Five singleton tabs, each pairing a navigation route string with a string resource for its title
 * and a drawable resource for its icon.
 */
package ch.quadevel.android.ui.shared

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.quadevel.android.R

/**
 * Being sealed, the tab set is fixed to the objects declared inside, so a when over TabItem can
 * cover every tab without an else branch.
 */
sealed class TabItem(
    val route: String,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
) {
    object HomeTab : TabItem(route = "tab_home", title = R.string.menu_home, icon = R.drawable.ic_menu_home)
    object RadarTab : TabItem(route = "tab_radar", title = R.string.menu_radar, icon = R.drawable.ic_menu_radar)
    object WarningsTab : TabItem(route = "tab_warnings", title = R.string.menu_warnings, icon = R.drawable.ic_menu_warnings)
    object PollenTab : TabItem(route = "tab_pollen", title = R.string.menu_pollen, icon = R.drawable.ic_menu_pollen)
    object MoreTab : TabItem(route = "tab_more", title = R.string.menu_more, icon = R.drawable.ic_menu_more)
}
