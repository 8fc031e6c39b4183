/*
 * Shows a detail row with an icon, a title and an optional info line taken from a
 * DetailHeaderViewModel. It keeps that model so getModel can return it.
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

public class DetailBtnViewHolder extends DetailBaseViewHolder {

	private DetailHeaderViewModel headerModel;

	@BindView(R.id.iconIV) ImageView mIconIV;
	@BindView(R.id.titleTV) TextView mTitleTV;
	@BindView(R.id.infoTV) TextView mInfoTV;

	public DetailBtnViewHolder(View view){
		super(view);
		ButterKnife.bind(this, view);
	}

	@Override public void bind(Context context, DetailBaseViewModel viewModel) {
		// This is an exact class check, so a subclass of DetailHeaderViewModel is rejected too.
		if(viewModel.getClass() != DetailHeaderViewModel.class){
			throw new ClassCastException("Wrong ViewModel class. User DetailHeaderViewModel");
		}
		this.headerModel = (DetailHeaderViewModel) viewModel;
		mIconIV.setImageResource(this.headerModel.getIconResId());
		mTitleTV.setText(headerModel.getTitle());
		// The info line shows only when the text is non-null and non-empty; otherwise it is
		// removed from the layout, so an empty string collapses it.
		if(headerModel.getInfo() != null && headerModel.getInfo().length() > 0){
			mInfoTV.setText(headerModel.getInfo());
			mInfoTV.setVisibility(View.VISIBLE);
		} else {
			mInfoTV.setVisibility(View.GONE);
		}
	}

	@Override public DetailBaseViewModel getModel() {
		return headerModel;
	}
}
