/*
 * Binds a key/value row with an optional leading icon and an arrow that is shown only when the
 * item has a click listener. The constructor binds views through ButterKnife. bindViewModel
 * accepts two model classes and reads both through DetailContentViewModel, and getViewModel
 * returns whichever was bound last.
 */
package ch.quadevel.android.views.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.DetailBaseViewModel;
import ch.quadevel.android.models.viewmodels.DetailContentViewModel;
import ch.quadevel.android.models.viewmodels.DetailToggleViewModel;

public class DetailListViewHolder extends DetailBaseViewHolder {

    @BindView(R.id.keyTV)
    TextView mKeyTV;
    @BindView(R.id.valueTV)
    TextView mValueTV;
    @BindView(R.id.iconIV)
    ImageView mIconIV;
    @BindView(R.id.arrowIV)
    ImageView mArrowIV;

    private DetailContentViewModel viewModel;


    public DetailListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindViewModel(Context context, DetailBaseViewModel viewModel) {
        // Exact class comparison: only these two classes pass, not other subclasses of either.
        if (viewModel.getClass() != DetailContentViewModel.class
                && viewModel.getClass() != DetailToggleViewModel.class) {
            throw new ClassCastException("Wrong ViewModel class. Use DetailContentViewModel or DetailToggleViewModel");
        }
        this.viewModel = (DetailContentViewModel) viewModel;

        mKeyTV.setText(this.viewModel.getKey());
        mValueTV.setText(this.viewModel.getValue());

        // Only a positive id shows the icon; zero or a negative id hides it, and a hidden icon
        // keeps whatever image it had from an earlier bind.
        if (this.viewModel.getIconResId() > 0) {
            mIconIV.setImageResource(this.viewModel.getIconResId());
            mIconIV.setVisibility(View.VISIBLE);
        } else {
            mIconIV.setVisibility(View.GONE);
        }

        // The arrow only signals that a click listener is set; the listener itself is not attached
        // to any view here.
        if (this.viewModel.getItemClickListener() != null) {
            mArrowIV.setVisibility(View.VISIBLE);
        } else {
            mArrowIV.setVisibility(View.GONE);
        }
    }

    @Override
    public DetailBaseViewModel getViewModel() {
        return viewModel;
    }
}
