/*
 * Shows the forecast strip of a detail screen from a DetailForecastViewModel and tints its
 * background. bind passes the forecast list and selected day to the widget, or fades the widget
 * out when there is no list. applyBackground sets the color directly on its first call and
 * cross-fades from the old background on later calls. Taps on a day cell are reported to the
 * model's listener and then mark that cell as selected.
 */
package ch.quadevel.android.views.viewholders;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.DetailBaseViewModel;
import ch.quadevel.android.models.viewmodels.DetailForecastViewModel;
import ch.quadevel.android.utils.ColorHelper;
import ch.quadevel.android.views.widgets.WeatherForecastView;

public class DetailForecastViewHolder extends DetailBaseViewHolder {

	private DetailForecastViewModel forecastModel;
	@BindView(R.id.forecastView) WeatherForecastView mForecastView;
	/**
	 * True until the first background is applied, so the first bind shows its color at once
	 * without a transition.
	 */
	private boolean firstBindPending;

	public DetailForecastViewHolder(View view){
		super(view);
		ButterKnife.bind(this, view);
		firstBindPending = true;
	}

	@Override public void bind(Context context, DetailBaseViewModel viewModel) {
		if(viewModel.getClass() != DetailForecastViewModel.class){
			throw new ClassCastException("Wrong ViewModel class. User DetailForecastViewModel");
		}
		this.forecastModel = (DetailForecastViewModel) viewModel;

		if(forecastModel.getForecastList() != null){
			mForecastView.setForecastClickListener(clickListener);
			mForecastView.setForecastsAndSelect(forecastModel.getForecastList(), forecastModel.getSelectedDayIndex());
			// A selected day index of 0 uses the color config's variant for true; any other day
			// uses the variant for false.
			if(forecastModel.getSelectedDayIndex() == 0){
				applyBackground(forecastModel.getColorConfig().getColor(context, true));
			} else {
				applyBackground(forecastModel.getColorConfig().getColor(context, false));
			}
		} else {
			mForecastView.fadeOut();
			applyBackground(ColorHelper.getDefaultColor(context));
		}
	}


	private void applyBackground(int color){
		ColorDrawable newBg = new ColorDrawable(color);
		if(firstBindPending){
			this.mForecastView.setBackgroundDrawable(newBg);
			firstBindPending = false;
		} else {
			Drawable oldBg = this.mForecastView.getBackground();
			TransitionDrawable transition = new TransitionDrawable(new Drawable[]{oldBg, newBg});
			this.mForecastView.setBackgroundDrawable(transition);
			// A 200 ms fade from the old color to the new. Each later bind wraps the current
			// background, which may itself be an earlier transition.
			transition.startTransition(200);
		}
	}



	@Override public DetailBaseViewModel getModel() {
		return forecastModel;
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// If the model has no listener, taps do nothing, not even move the selection.
			if(forecastModel.getForecastClickListener() != null){
				int index = mForecastView.indexOfCell(v);
				forecastModel.getForecastClickListener().onForecastClicked(index);
				mForecastView.setSelectedIndex(index);
			}
		}
	};

}
