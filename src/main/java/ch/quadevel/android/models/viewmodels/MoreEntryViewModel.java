/*
 * Entry row of the "more" list that keeps a menu item and an integer id.
 */
package ch.quadevel.android.models.viewmodels;

import ch.quadevel.android.models.menu.LandiMenuItem;

public class MoreEntryViewModel extends MoreBaseViewModel {

    private LandiMenuItem mMenuItem;

    private int             mMoreId;

    public MoreEntryViewModel(LandiMenuItem menuItem, int id) {
        super(Type.MoreEntry);

        mMenuItem = menuItem;
        mMoreId = id;

        // The title is copied once, so later title changes on the item are not shown. A null
        // menuItem throws here.
        setTitle(menuItem.getTitle());
    }

    public int getMoreId() {
        return mMoreId;
    }

    public LandiMenuItem getMoreItem() {
        return mMenuItem;
    }
}
