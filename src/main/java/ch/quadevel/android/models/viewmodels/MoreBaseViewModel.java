/*
 * Base row for a "more" list. The Type enum separates spacer rows from entry rows, and the title
 * and click listener stay null unless they are set through the setters.
 */
package ch.quadevel.android.models.viewmodels;

import android.view.View;

public class MoreBaseViewModel {

    public enum Type {
        Space,
        MoreEntry
    }

    private Type mMoreType;

    private String mTitle;

    private View.OnClickListener mClickListener;

    public MoreBaseViewModel(Type moreType) {
        mMoreType = moreType;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public Type getMoreType() {
        return mMoreType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
