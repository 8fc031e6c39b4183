/*
 * Menu row of Type MenuEntry that wraps a LandiMenuItem and an integer menu id.
 */
package ch.quadevel.android.models.viewmodels;

import ch.quadevel.android.models.menu.LandiMenuItem;

public class MenuEntryViewModel extends MenuBaseViewModel {

    private LandiMenuItem mMenuItem;
    private int mMenuId;

    public MenuEntryViewModel(LandiMenuItem menuItem, int menuId) {
        super(Type.MenuEntry);
        this.mMenuItem = menuItem;
        this.mMenuId = menuId;
        // Copies the title once, so menuItem must be non-null, and later title changes on it are
        // not seen here.
        this.setTitle(menuItem.getTitle());
    }

    public int getMenuId() {
        return mMenuId;
    }

    public LandiMenuItem getMenuItem() {
        return mMenuItem;
    }
}
