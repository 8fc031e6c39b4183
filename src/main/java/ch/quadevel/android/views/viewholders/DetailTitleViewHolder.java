/*
 * Binds a DetailContentViewModel into a title row, where the model's value, not its key, becomes
 * the title text. Views come from ButterKnife in the constructor, and getViewModel returns the
 * last model bound.
 */
package ch.quadevel.android.views.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.DetailBaseViewModel;
import ch.quadevel.android.models.viewmodels.DetailContentViewModel;

public class DetailTitleViewHolder extends DetailBaseViewHolder {

    @BindView(R.id.titleTV)
    TextView mTitleTV;

    private DetailContentViewModel viewModel;


    public DetailTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindViewModel(Context context, DetailBaseViewModel viewModel) {
        // Same exact-class rule as the text row; a DetailToggleViewModel is refused here even
        // though the list row accepts it.
        if (viewModel.getClass() != DetailContentViewModel.class) {
            throw new ClassCastException("Wrong ViewModel class. User DetailContentViewModel");
        }

        this.viewModel = (DetailContentViewModel)viewModel;

        mTitleTV.setText(this.viewModel.getValue());
    }

    @Override
    public DetailBaseViewModel getViewModel() {
        return viewModel;
    }
}
