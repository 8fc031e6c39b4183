/*
 * Base row for the menu list, holding a kind fixed at construction, a title and a click listener.
 * Unlike the detail models, its setters return nothing, so they cannot be chained.
 */
package ch.quadevel.android.models.viewmodels;

import android.view.View;

public class MenuBaseViewModel {

    public  enum Type {
        Title,
        Space,
        MenuEntry,
        SearchField,
        SearchResult,
        SearchError
    }

    private View.OnClickListener mClickListener;
    private String mTitle;
    /**
     * Has no setter, so the kind never changes after construction.
     */
    private Type mMenuType;

    public MenuBaseViewModel(Type mMenuType) {
        this.mMenuType = mMenuType;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public Type getMenuType() {
        return mMenuType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setClickListener(View.OnClickListener menuClickListener) {
        this.mClickListener = menuClickListener;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
