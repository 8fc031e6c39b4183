package ch.quadevel.android.models.menu;

import ch.quadevel.android.models.api.LandiMenuConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Model for storing the layout of a menu category item of the app's drawer menu.
 * The menu category item is displaying a category of menu items.
 * It has a title and holds the menu items of known type.
 */
public class LandiMenuCategoryItem {
	private String mCategory;
	private List<LandiMenuItem> mItems;
	private String mTitle;
	
	/**
	 * menuConfig.getElements() must not be null.
	 */
	public LandiMenuCategoryItem(LandiMenuConfig menuConfig) {
		mTitle = menuConfig.getTitle();
		mCategory = menuConfig.getCategory();
		
		// The capacity counts all elements, but Unknown ones are dropped, so the list can end up
		// shorter.
		mItems = new ArrayList<LandiMenuItem>(menuConfig.getElements().size());
		for (LandiMenuConfig element : menuConfig.getElements()) {
			// Elements whose type string is not recognised are skipped. The rest keep their config
			// order.
			if(new LandiMenuItem(element).getType() != LandiMenuItem.Type.Unknown) {
				mItems.add(new LandiMenuItem(element));
			}
		}
	}
	
	public String getCategory() {
		return mCategory;
	}
	
	public List<LandiMenuItem> getItems() {
		return mItems;
	}
	
	public String getTitle() {
		return mTitle;
	}
}
