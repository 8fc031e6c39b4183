/*
 * Empty-space row of Type Spacer whose height is fixed at construction; the unit of the height is
 * left to the code that draws it.
 */
package ch.quadevel.android.models.viewmodels;

public class DetailSpacerViewModel extends DetailBaseViewModel {

    private int mHeight;

    public DetailSpacerViewModel(int height) {
        super(Type.Spacer);
        this.mHeight = height;
    }

    public int getHeight() {
        return mHeight;
    }
}
