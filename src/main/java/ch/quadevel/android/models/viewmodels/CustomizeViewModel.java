/*
 * Row model for a customization list whose kind (header, footer, field or category) is fixed at
 * construction. Field and category rows wrap a DetailField or DetailCategory and forward their
 * enabled state to it. The title is copied from the wrapped object at the moment it is attached.
 */
package ch.quadevel.android.models.viewmodels;

import ch.quadevel.android.models.detail.DetailCategory;
import ch.quadevel.android.models.detail.DetailField;

public class CustomizeViewModel {

    private Type mType;
    private String mTitle;

    private DetailField mDetailField;
    private DetailCategory mDetailCategory;

    public enum Type {
        Header,
        Footer,
        Field,
        Category
    }

    public CustomizeViewModel(Type type) {
        this.mType = type;
    }

    public DetailCategory getDetailCategory() {
        return mDetailCategory;
    }

    public DetailField getDetailField() {
        return mDetailField;
    }

    public String getTitle() {
        return mTitle;
    }

    public Type getType() {
        return mType;
    }

    /**
     * Headers, footers, and rows whose wrapped object was never attached report true.
     */
    public boolean isEnabled() {
        if (mType == Type.Field && mDetailField != null) {
            return mDetailField.isEnabled();
        }
        if (mType == Type.Category && mDetailCategory != null) {
            return mDetailCategory.isEnabled();
        }
        return true;
    }

    /**
     * detailCategory must be non-null, since its title is read right away; a later setTitle call
     * overrides that title.
     */
    public void setDetailCategory(DetailCategory detailCategory) {
        this.mDetailCategory = detailCategory;
        this.mTitle = mDetailCategory.getTitle();
    }

    public void setDetailField(DetailField detailField) {
        this.mDetailField = detailField;
        this.mTitle = mDetailField.getName();
    }

    /**
     * Does nothing for headers or footers, or when the matching object is absent; a Field row with
     * only a category attached also ignores the call.
     */
    public void setEnabled(boolean enabled) {
        if (mType == Type.Field && mDetailField != null) {
            mDetailField.setEnabled(enabled);
        } else if (mType == Type.Category && mDetailCategory != null) {
            mDetailCategory.setEnabled(enabled);
        }
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }
}
