/*
 * Fills a two-column detail row from a DetailGridViewModel; each side shows a key and a value or
 * is left blank. When a side's raw key matches one of a fixed set of names, a hint for that value
 * is passed to the HintPresenter singleton, anchored on that side's value text. The left and right
 * sides check different sets of keys, so a key triggers a hint only on the side that lists it.
 */
package ch.quadevel.android.views.viewholders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weather.app.core.managers.HintPresenter;
import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.DetailBaseViewModel;
import ch.quadevel.android.models.viewmodels.DetailGridViewModel;

public class DetailGridViewHolder extends DetailBaseViewHolder {

	private DetailGridViewModel gridModel;

	@BindView(R.id.leftCell) ViewGroup mLeftCell;
	@BindView(R.id.rightCell) ViewGroup mRightCell;
	@BindView(R.id.leftKeyTV) TextView mLeftKeyTV;
	@BindView(R.id.rightKeyTV) TextView mRightKeyTV;
	@BindView(R.id.leftValueTV) TextView mLeftValueTV;
	@BindView(R.id.rightValueTV) TextView mRightValueTV;

	public DetailGridViewHolder(View view){
		super(view);
		ButterKnife.bind(this, view);
	}

	@Override public void bind(Context context, DetailBaseViewModel viewModel) {
		// This is an exact class comparison, so subclasses are rejected.
		if(viewModel.getClass() != DetailGridViewModel.class){
			throw new ClassCastException("Wrong ViewModel class. User DetailGridViewModel");
		}
		this.gridModel = (DetailGridViewModel) viewModel;

		// Left
		if(gridModel.getLeftViewModel() != null){
			mLeftKeyTV.setText(gridModel.getLeftViewModel().getKey());
			mLeftValueTV.setText(gridModel.getLeftViewModel().getValue());
			// Made visible again here because a recycled row may have hidden it on an earlier
			// bind.
			mLeftCell.setVisibility(View.VISIBLE);

			String rawKey = gridModel.getLeftViewModel().getRawKey();

			// Each matched key calls showHint with the value view as anchor, a string resource for
			// the text and the number 4, whose meaning lies in HintPresenter. Keys are compared
			// exactly, case included, and unmatched keys show no hint.
			if(rawKey != null){
				if(rawKey.equals("tempM5cmStr")){
					HintPresenter.getInstance(context).showHint(context, mLeftValueTV, R.string.hint_temp_in_ground, 4);
				}
				if(rawKey.equals("evapo")){
					HintPresenter.getInstance(context).showHint(context, mLeftValueTV, R.string.hint_evaporation, 4);
				}
				if(rawKey.equals("globRad")){
					HintPresenter.getInstance(context).showHint(context, mLeftValueTV, R.string.hint_global_radiation, 4);
				}
				if(rawKey.equals("windBft")){
					HintPresenter.getInstance(context).showHint(context, mLeftValueTV, R.string.hint_bft, 4);
				}
				if(rawKey.equals("winddirStr")){
					HintPresenter.getInstance(context).showHint(context, mLeftValueTV, R.string.hint_wind_direction, 4);
				}
			}
		} else {
			// INVISIBLE rather than GONE keeps the empty side's space in the row.
			mLeftCell.setVisibility(View.INVISIBLE);
		}

		// Right
		if(gridModel.getRightViewModel() != null){
			mRightKeyTV.setText(gridModel.getRightViewModel().getKey());
			mRightValueTV.setText(gridModel.getRightViewModel().getValue());
			mRightCell.setVisibility(View.VISIBLE);

			String rawKey = gridModel.getRightViewModel().getRawKey();
			// Same pattern as the left side, but with its own list of keys: for example, a left
			// cell with raw key uv shows no hint.
			if(rawKey != null){
				if(rawKey.equals("temp_5m")){
					HintPresenter.getInstance(context).showHint(context, mRightValueTV, R.string.hint_actual_temp_overview, 4);
				}
				if(rawKey.equals("uv")){
					HintPresenter.getInstance(context).showHint(context, mRightValueTV, R.string.hint_uv_index, 4);
				}
				if(rawKey.equals("presStr")){
					HintPresenter.getInstance(context).showHint(context, mRightValueTV, R.string.hint_air_pressure, 4);
				}
				if(rawKey.equals("temp5cmStr")){
					HintPresenter.getInstance(context).showHint(context, mRightValueTV, R.string.hint_ground_frost, 4);
				}
				if(rawKey.equals("precipRangeStr")){
					HintPresenter.getInstance(context).showHint(context, mRightValueTV, R.string.hint_rainfall_conversion, 4);
				}
				if(rawKey.equals("temWindStr")){
					HintPresenter.getInstance(context).showHint(context, mRightValueTV, R.string.hint_wind_temp, 4);
				}
				if(rawKey.equals("windKnot")){
					HintPresenter.getInstance(context).showHint(context, mRightValueTV, R.string.hint_knot, 4);
				}
			}
		} else {
			// As on the left, the empty cell keeps its space.
			mRightCell.setVisibility(View.INVISIBLE);
		}
	}

	@Override public DetailBaseViewModel getModel() {
		return gridModel;
	}
}
