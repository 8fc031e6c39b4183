/*
 * Base for search list rows. The type is fixed by each subclass constructor and never changes
 * afterwards.
 */
package ch.quadevel.android.models.viewmodels;

public class SearchBaseViewModel {

    public enum Type {
        Field,
        Error,
        Space,
        Location,
        Shop
    }

    private Type mType;

    public SearchBaseViewModel(Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }
}
