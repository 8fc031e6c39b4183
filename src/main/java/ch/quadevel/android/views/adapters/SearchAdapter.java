/*
 * Shows a search screen as a RecyclerView list built from SearchBaseViewModel items: one
 * search-field row, error rows, spacer rows and result rows. getItemViewType maps each model's
 * type to a number from 0 to 3, onCreateViewHolder inflates the layout for that number, and
 * onBindViewHolder hands the model at the same position to the holder's bind. The adapter
 * remembers the latest search-field holder it created, so callers can reach its text box and
 * spinner. It also hides the soft keyboard when that row leaves the window.
 */
package ch.quadevel.android.views.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.SearchBaseViewModel;
import ch.quadevel.android.models.viewmodels.SearchFieldViewModel;
import ch.quadevel.android.models.viewmodels.SearchResultViewModel;
import ch.quadevel.android.views.viewholders.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<BaseViewHolder> {


	/**
	 * The constructor stores the caller's list as is. getItemCount and binding read it live, so
	 * changes to it show only after the adapter is notified.
	 */
	private List<SearchBaseViewModel> models;
	/**
	 * Used only to reach the input method service when the field row detaches.
	 */
	private Context context;

	public SearchAdapter(Context context, List<SearchBaseViewModel> models){
		this.context = context;
		this.models = models;
	}

	/**
	 * bind receives the raw model and each holder casts it to the type it expects, so the model at
	 * a position must match the view type chosen for it.
	 */
	@Override public void onBindViewHolder(BaseViewHolder holder, int position) {
		holder.bind(models.get(position));
	}

	/**
	 * The last field holder created, or null before any exists; a newly created field row replaces
	 * it.
	 */
	private SearchFieldViewHolder searchFieldViewHolder;

	@Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		BaseViewHolder viewHolder;
		// These numbers match getItemViewType: 0 is field, 1 is error, 2 is space, and any other
		// number, in practice 3, gets a result row.
		if(viewType == 0){
			View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_field, parent, false);
			viewHolder = new SearchFieldViewHolder(row);
			searchFieldViewHolder = (SearchFieldViewHolder) viewHolder;

		} else if(viewType == 1){
			View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_error, parent, false);
			viewHolder = new SearchErrorViewHolder(row);

		} else if(viewType == 2){
			View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_space, parent, false);
			viewHolder = new SpaceViewHolder(row);

		} else {
			View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_result, parent, false);
			viewHolder = new SearchResultViewHolder(row);
		}
		return viewHolder;
	}

	@Override public void onViewDetachedFromWindow(BaseViewHolder holder) {
		// Only the field row triggers this. When it scrolls off or is removed, the keyboard is
		// hidden using the text box's window token.
		if(searchFieldViewHolder != null && holder == searchFieldViewHolder){
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchFieldViewHolder.getEditText().getWindowToken(), 0);
		}
		super.onViewDetachedFromWindow(holder);
	}


	@Override public int getItemCount() {
		return models.size();
	}

	@Override public int getItemViewType(int position) {
		SearchBaseViewModel model = models.get(position);
		// Any type other than Field, Error or Space, including a result, maps to 3.
		if(model.getType() == SearchBaseViewModel.Type.Field){
			return 0;
		} else if(model.getType() == SearchBaseViewModel.Type.Error){
			return 1;
		} else if(model.getType() == SearchBaseViewModel.Type.Space){
			return 2;
		} else {
			return 3;
		}
	}

	public SearchFieldViewHolder getSearchFieldViewHolder(){
		return searchFieldViewHolder;
	}



	/**
	 * Row holding the search text box. bind swaps its text watchers so a recycled row reports only
	 * to the newly bound model. startSpinner and stopSpinner swap the search icon for a rotating
	 * sun and back.
	 */
	public static class SearchFieldViewHolder extends BaseViewHolder<SearchFieldViewModel> {

		@BindView(R.id.searchET) EditText mSearchET;
		@BindView(R.id.searchIV) ImageView mSearchIV;
		@BindView(R.id.sunIV) ImageView mSunIV;
		@BindView(R.id.clearBtn) ImageButton mClearBtn;
		/**
		 * Shows the clear button while the box holds any text and hides it when empty: typing one
		 * letter shows it, deleting that letter hides it.
		 */
		private TextWatcher textWatcher = new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.toString().length() > 0){
					mClearBtn.setVisibility(View.VISIBLE);
				} else {
					mClearBtn.setVisibility(View.GONE);
				}

			}
			@Override public void afterTextChanged(Editable s) { }
		};
		private TextWatcher modelWatcher;

		public SearchFieldViewHolder(View view){
			super(view);
			ButterKnife.bind(this, view);
		}

		@Override public void bind(SearchFieldViewModel model) {
			// Removing both watchers before adding them again stops a repeated bind from stacking
			// duplicate listeners and drops the previous model's watcher.
			mSearchET.removeTextChangedListener(textWatcher);
			mSearchET.removeTextChangedListener(modelWatcher);
			mSearchET.addTextChangedListener(textWatcher);
			modelWatcher = model.getTextWatcher();
			mSearchET.addTextChangedListener(modelWatcher);
			// Next moves focus forward. The action is consumed (true) only when a forward view
			// exists but refuses focus; otherwise false lets the default handling run.
			mSearchET.setOnEditorActionListener(new EditText.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_NEXT && v.focusSearch(View.FOCUS_FORWARD) != null) {
						if (!v.requestFocus(View.FOCUS_FORWARD)) {
							return true;
						}
					}
					return false;
				}
			});
		}

		public EditText getEditText(){
			return mSearchET;
		}

		/**
		 * The sun icon spins and takes the search icon's place. INVISIBLE keeps the search icon's
		 * space in the layout.
		 */
		public void startSpinner(Context context){
			Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_forever);
			mSunIV.startAnimation(myAnim);
			mSunIV.setVisibility(View.VISIBLE);
			mSearchIV.setVisibility(View.INVISIBLE);
		}

		/**
		 * Reverses startSpinner; called without a running animation it only resets the icons.
		 */
		public void stopSpinner(){
			mSunIV.clearAnimation();
			mSunIV.setVisibility(View.GONE);
			mSearchIV.setVisibility(View.VISIBLE);
		}

		@OnClick(R.id.clearBtn)
		public void clearBtnTapped(){
			// Clearing the text fires both watchers, so the clear button hides and the model's
			// watcher sees the empty text.
			mSearchET.setText(null);
		}
	}



	/**
	 * Result row: clicks on the whole row and on the add button go to listeners supplied by the
	 * model.
	 */
	public static class SearchResultViewHolder extends BaseViewHolder<SearchBaseViewModel> {

		@BindView(R.id.titleTV) TextView mTitleTV;
		@BindView(R.id.subtitleTV) TextView mSubTitleTV;
		@BindView(R.id.addBtn) ImageButton mAddBtn;
		private View rowView;

		public SearchResultViewHolder(View rowView){
			super(rowView);
			ButterKnife.bind(this, rowView);
			this.rowView = rowView;
		}

		@Override public void bind(SearchBaseViewModel model) {
			// Throws ClassCastException if the model is not a SearchResultViewModel.
			SearchResultViewModel vm = (SearchResultViewModel) model;
			rowView.setOnClickListener(vm.getItemClickListener());
			mTitleTV.setText(vm.getTitle());
			mSubTitleTV.setText(vm.getSubtitle());
			if(vm.isAddBtnEnabled()){
				mAddBtn.setVisibility(View.VISIBLE);
				mAddBtn.setOnClickListener(vm.getAddClickListener());
			} else {
				mAddBtn.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * Error row showing only a title, read through SearchResultViewModel, so error models must be
	 * of that class.
	 */
	public static class SearchErrorViewHolder extends BaseViewHolder<SearchBaseViewModel> {

		@BindView(R.id.titleTV) TextView mTitleTV;

		public SearchErrorViewHolder(View rowView){
			super(rowView);
			ButterKnife.bind(this, rowView);
		}

		@Override public void bind(SearchBaseViewModel model) {
			SearchResultViewModel result = (SearchResultViewModel) model;
			mTitleTV.setText(result.getTitle());
		}
	}


	/**
	 * Spacer row that adds nothing to the base holder.
	 */
	public static class SpaceViewHolder extends BaseViewHolder {

		public SpaceViewHolder(View rowView){
			super(rowView);
		}
	}
}
