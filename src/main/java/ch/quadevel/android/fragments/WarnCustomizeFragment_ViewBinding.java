/*
 * Connects the fragment's three view fields and its reload button to the inflated layout when
 * ButterKnife.bind runs. The constructor looks up each required view, failing with the quoted
 * field or method name if it is absent, and routes debounced clicks to reloadBtnTapped. unbind
 * clears the same fields and the click listener.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class WarnCustomizeFragment_ViewBinding implements Unbinder {
	private WarnCustomizeFragment target;

	private View reloadBtnView;

	public WarnCustomizeFragment_ViewBinding(final WarnCustomizeFragment target, View source) {
		this.target = target;

		target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.loadIndicator, "field 'mLoadIndicator'", SunLoadingIndicator.class);
		target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
		target.mErrorCont = Utils.findRequiredViewAsType(source, R.id.errorCont, "field 'mErrorCont'", ViewGroup.class);
		View view = Utils.findRequiredView(source, R.id.reloadBtn, "method 'reloadBtnTapped'");
		reloadBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.reloadBtnTapped();
			}
		});
	}

	@Override
	public void unbind() {
		WarnCustomizeFragment target = this.target;
		// A second unbind throws, because the first call sets target to null.
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;

			target.mLoadIndicator = null;
			target.mListView = null;
			target.mErrorCont = null;

			reloadBtnView.setOnClickListener(null);
			reloadBtnView = null;
		}
	}
}
