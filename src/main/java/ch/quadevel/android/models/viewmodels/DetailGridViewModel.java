/*
 * Grid row of the detail screen that pairs two content rows, one on the left and one on the right.
 * Both stay null until set, and the setters return this for chaining.
 */
package ch.quadevel.android.models.viewmodels;

import android.view.View;

public class DetailGridViewModel extends DetailBaseViewModel {

    private DetailContentViewModel mLeftViewModel;
    private DetailContentViewModel mRightViewModel;

    public DetailGridViewModel() {
        super(Type.Grid);
    }

    public DetailContentViewModel getLeftViewModel() {
        return mLeftViewModel;
    }

    public DetailContentViewModel getRightViewModel() {
        return mRightViewModel;
    }

    /**
     * Stores the given row by reference, without validating or copying it.
     */
    public DetailGridViewModel setLeftViewModel(DetailContentViewModel leftViewModel) {
        this.mLeftViewModel = leftViewModel;
        return this;
    }

    public DetailGridViewModel setRightViewModel(DetailContentViewModel rightViewModel) {
        this.mRightViewModel = rightViewModel;
        return this;
    }

    @Override
    public DetailGridViewModel setItemClickListener(View.OnClickListener clickListener) {
        super.setItemClickListener(clickListener);
        return this;
    }
}
