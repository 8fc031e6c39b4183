package ch.quadevel.android.models.viewmodels;

import android.view.View;

/**
 * The type is fixed at construction and tells each row what kind of view it is. The id stays 0
 * until setId is called.
 */
public abstract class DetailBaseViewModel {

    public enum Type {
        /* Empty space */
        Spacer,
        /* Category section header */
        Header,
        /* Detailed title */
        Title,
        /* Button */
        Btn,
        /* Normal text view */
        Text,
        /* Grid for content */
        Grid,
        /* List for content */
        List,
        /* Warning */
        Warning,
        /* Layout for customization */
        Customize,
        /* Forecast view */
        Forecast,
        /* Local info */
        LocalInfo
    }

    private View.OnClickListener mClickListener;
    private int mId;
    private Type mType;

    public DetailBaseViewModel(Type type) {
        this.mType = type;
    }

    public int getId() {
        return mId;
    }

    public View.OnClickListener getItemClickListener() {
        return mClickListener;
    }

    public Type getType() {
        return mType;
    }

    public void setId(int id) {
        this.mId = id;
    }

    /**
     * Returns this for chaining. Subclasses override it only to narrow the return type so their
     * own setters can follow.
     */
    public DetailBaseViewModel setItemClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        return this;
    }


}
