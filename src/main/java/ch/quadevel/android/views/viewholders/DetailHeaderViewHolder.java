/*
 * Binds a DetailHeaderViewModel into a header row with a title, optional info text, icon and
 * expand arrow, and colours the row by its state. ButterKnife fills the view fields in the
 * constructor. bindViewModel then reads the model each time the row is reused, and applyTint gives
 * the separator, title, icon and arrow one shared colour. The arrow and the colour show three
 * states: expanded, collapsed, or not clickable because the model has no click listener.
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
import ch.quadevel.android.models.viewmodels.DetailHeaderViewModel;

public class DetailHeaderViewHolder extends DetailBaseViewHolder {

    @BindView(R.id.separator)
    View mSeparator;
    @BindView(R.id.titleTV)
    TextView mTitleTV;
    @BindView(R.id.infoTV)
    TextView mInfoTV;
    @BindView(R.id.iconIV)
    ImageView mIconIV;
    @BindView(R.id.arrowIV)
    ImageView mArrowIV;

    /**
     * Last model bound; getViewModel returns it so callers can tell which item this reused row
     * currently shows.
     */
    private DetailHeaderViewModel viewModel;


    public DetailHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Colours the separator line, title text and both icons alike so the highlight reads as one
     * state; the info text is left with its own colour.
     */
    private void applyTint(int color) {
        mSeparator.setBackgroundColor(color);
        mTitleTV.setTextColor(color);
        mIconIV.setColorFilter(color);
        mArrowIV.setColorFilter(color);
    }


    @Override
    public void bindViewModel(Context context, DetailBaseViewModel viewModel) {
        // Exact class comparison, so a subclass of DetailHeaderViewModel is rejected as well.
        if (viewModel.getClass() != DetailHeaderViewModel.class) {
            throw new ClassCastException("Wrong ViewModel class. User DetailHeaderViewModel");
        }
        this.viewModel = (DetailHeaderViewModel) viewModel;

        mTitleTV.setText(this.viewModel.getTitle());

        // The info line collapses with GONE for null or empty text, e.g. an info of "" hides it
        // and frees its space in the layout.
        if (this.viewModel.getInfo() != null && this.viewModel.getInfo().length() > 0) {
            mInfoTV.setText(this.viewModel.getInfo());
            mInfoTV.setVisibility(View.VISIBLE);
        } else {
            mInfoTV.setVisibility(View.GONE);
        }

        // Zero means no icon. Visibility follows the unselected icon id even though the image set
        // below may be the selected one.
        if (this.viewModel.getIconResId() != 0) {
            mIconIV.setVisibility(View.VISIBLE);
        } else {
            mIconIV.setVisibility(View.GONE);
        }

        if (this.viewModel.getItemClickListener() != null) {
            mArrowIV.setVisibility(View.VISIBLE);
            // Expanded shows the up arrow, the selected icon and the primary colour; collapsed
            // shows the down arrow, the normal icon and dark grey.
            if (this.viewModel.isExpanded()) {
                mArrowIV.setImageResource(R.drawable.ic_arrow_up);
                mIconIV.setImageResource(this.viewModel.getSelIconResId());
                applyTint(context.getResources().getColor(R.color.primary));
            } else {
                mArrowIV.setImageResource(R.drawable.ic_arrow_down);
                mIconIV.setImageResource(this.viewModel.getIconResId());
                applyTint(context.getResources().getColor(R.color.dark_grey));
            }
        } else {
            // Headers that cannot be toggled are always shown highlighted
            mArrowIV.setVisibility(View.GONE);
            mIconIV.setImageResource(this.viewModel.getSelIconResId());
            applyTint(context.getResources().getColor(R.color.primary));
        }
    }

    @Override
    public DetailBaseViewModel getViewModel() {
        return viewModel;
    }
}
