/*
 * General content row for the detail screen, whose Type is passed in by the caller. It carries key
 * and value text, a raw key, an icon resource and an arbitrary data object. Setters return this,
 * so a row can be built in one chained expression.
 */
package ch.quadevel.android.models.viewmodels;

import android.view.View;

public class DetailContentViewModel extends DetailBaseViewModel {

    /**
     * Untyped payload: any object can be stored, so whoever reads it must know the type that was
     * put in.
     */
    private Object mData;
    private int mIconResId;
    private String mKey;
    private String mRawKey;
    private String mValue;

    public DetailContentViewModel(Type type) {
        super(type);
    }

    public Object getData() {
        return mData;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public String getKey() {
        return mKey;
    }

    public String getRawKey() {
        return mRawKey;
    }

    public String getValue() {
        return mValue;
    }

    public DetailContentViewModel setData(Object data) {
        this.mData = data;
        return this;
    }

    public DetailContentViewModel setIconResId(int iconResId) {
        this.mIconResId = iconResId;
        return this;
    }

    public DetailContentViewModel setKey(String key) {
        this.mKey = key;
        return this;
    }

    public DetailContentViewModel setRawKey(String rawKey) {
        this.mRawKey = rawKey;
        return this;
    }

    public DetailContentViewModel setValue(String value) {
        this.mValue = value;
        return this;
    }

    @Override
    public DetailContentViewModel setItemClickListener(View.OnClickListener clickListener) {
        super.setItemClickListener(clickListener);
        return this;
    }
}
