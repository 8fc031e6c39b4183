/*
 * Binds a DetailWarningViewModel into a warning row with a tinted icon, title, level line and
 * validity period. bindViewModel fills every view on each call. It builds the level and period
 * lines from string resources that serve as format patterns.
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
import ch.quadevel.android.models.viewmodels.DetailWarningViewModel;

public class DetailWarningViewHolder extends DetailBaseViewHolder {

    @BindView(R.id.warningIV)
    ImageView mWarningIV;
    @BindView(R.id.titleTV)
    TextView mTitleTV;
    @BindView(R.id.levelTV)
    TextView mLevelTV;
    @BindView(R.id.dateTV)
    TextView mDateTV;

    private DetailWarningViewModel viewModel;


    public DetailWarningViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindViewModel(Context context, DetailBaseViewModel viewModel) {
        if (viewModel.getClass() != DetailWarningViewModel.class) {
            throw new ClassCastException("Wrong ViewModel class. User DetailWarningViewModel");
        }

        this.viewModel = (DetailWarningViewModel)viewModel;

        // The icon is always set and tinted with the model's colour; unlike the other rows, there
        // is no case that hides it.
        mWarningIV.setImageResource(this.viewModel.getIconResId());
        mWarningIV.setColorFilter(this.viewModel.getColor());
        mTitleTV.setText(this.viewModel.getText());
        // The string resource is the format pattern, and the level is passed as its only argument.
        mLevelTV.setText(String.format(context.getString(R.string.warn_map_level), this.viewModel.getLevel()));

        // Both ends use the same pattern of abbreviated weekday, day.month.year and 24-hour time,
        // and they are passed to the resource in from, to order.
        String from = this.viewModel.getBeginnTime().toString("EEE dd.MM.yyyy HH:mm");
        String to = this.viewModel.getEndTime().toString("EEE dd.MM.yyyy HH:mm");

        mDateTV.setText(String.format(context.getString(R.string.warn_map_date), from, to));
    }

    @Override
    public DetailBaseViewModel getViewModel() {
        return viewModel;
    }
}
