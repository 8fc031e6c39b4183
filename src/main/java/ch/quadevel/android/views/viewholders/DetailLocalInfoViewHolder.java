/*
 * Shows a row of forecast cells from a DetailForecastViewModel and reports taps on them.
 * bindViewModel hands the forecasts, colours, selected hour index and night flag to
 * WeatherLocalForecastView and installs one shared click listener. The listener reads the
 * viewModel field when a cell is tapped, so it acts on the model bound most recently rather than
 * the one current when the listener was created.
 */
package ch.quadevel.android.views.viewholders;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.DetailBaseViewModel;
import ch.quadevel.android.models.viewmodels.DetailForecastViewModel;
import ch.quadevel.android.views.widgets.WeatherLocalForecastView;

public class DetailLocalInfoViewHolder extends DetailBaseViewHolder {

    @BindView(R.id.forecastView)
    WeatherLocalForecastView mForecastView;

    private DetailForecastViewModel viewModel;
    /**
     * Created once per holder and reused across every bind.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without a forecast listener a tap does nothing, and the selection does not move
            // either.
            if (viewModel.getForecastClickListener() != null) {
                // The index comes from the tapped cell's position; the model's listener is told
                // before the view marks that cell as selected.
                int index = mForecastView.indexOfCell(view);
                viewModel.getForecastClickListener().onForecastClick(index);
                mForecastView.setSelected(index);
            }
        }
    };

    public DetailLocalInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindViewModel(Context context, DetailBaseViewModel viewModel) {
        if (viewModel.getClass() != DetailForecastViewModel.class) {
            throw new ClassCastException("Wrong ViewModel class. User DetailForecastViewModel");
        }

        this.viewModel = (DetailForecastViewModel) viewModel;

        mForecastView.setForecastClickListener(clickListener);
        mForecastView.setForecasts(this.viewModel.getForecastList(),
                this.viewModel.getColorConfig(),
                this.viewModel.getSelectedHourIndex(),
                this.viewModel.useNightResources());
    }

    @Override
    public DetailBaseViewModel getViewModel() {
        return viewModel;
    }
}
