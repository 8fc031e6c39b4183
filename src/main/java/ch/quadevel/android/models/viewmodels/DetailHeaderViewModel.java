/*
 * Collapsible section header for the detail screen, holding a category, a title, info text, a
 * normal and a selected icon resource, an expanded flag and the child rows under it. Children
 * arrive either as one row through setChild or as a whole list through setChildren. Every setter
 * returns this for chaining.
 */
package ch.quadevel.android.models.viewmodels;

import android.view.View;

import ch.quadevel.android.models.detail.DetailCategory;

import java.util.ArrayList;
import java.util.List;

public class DetailHeaderViewModel extends DetailBaseViewModel {

    private boolean mExpanded;
    private DetailCategory.Category mCategory;
    private int mIconResId;
    private int mSelIconResId;
    /**
     * Null until setChild or setChildren runs.
     */
    private List<DetailBaseViewModel> mChildren;
    private String mTitle;
    private String mInfo;

    public DetailHeaderViewModel(Type type) {
        super(type);
    }

    public DetailCategory.Category getCategory() {
        return mCategory;
    }

    /**
     * Returned with a wildcard type, so callers can read the rows but cannot add to the list
     * through this reference.
     */
    public List<? extends DetailBaseViewModel> getChildren() {
        return mChildren;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public String getInfo() {
        return mInfo;
    }

    public int getSelIconResId() {
        return mSelIconResId;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Starts false, so a new header is not expanded until setExpanded(true) is called.
     */
    public boolean isExpanded() {
        return mExpanded;
    }

    public DetailHeaderViewModel setCategory(DetailCategory.Category category) {
        this.mCategory = category;
        return this;
    }

    public DetailHeaderViewModel setChild(DetailBaseViewModel child) {
        // Replaces any existing children with this single child
        this.mChildren = new ArrayList<>();
        this.mChildren.add(child);
        return this;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list change this header's children;
     * a following setChild swaps in a fresh list instead.
     */
    public DetailHeaderViewModel setChildren(List<DetailBaseViewModel> children) {
        this.mChildren = children;
        return this;
    }

    public DetailHeaderViewModel setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        return this;
    }

    public DetailHeaderViewModel setIconResId(int iconResId) {
        this.mIconResId = iconResId;
        return this;
    }

    public DetailHeaderViewModel setInfo(String info) {
        this.mInfo = info;
        return this;
    }

    public DetailHeaderViewModel setSelIconResId(int selIconResId) {
        this.mSelIconResId = selIconResId;
        return this;
    }

    public DetailHeaderViewModel setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    @Override
    public DetailHeaderViewModel setItemClickListener(View.OnClickListener clickListener) {
        super.setItemClickListener(clickListener);
        return this;
    }
}
