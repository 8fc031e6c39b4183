/*
 * Shows the saved weather locations as a grid, with a strip of twelve dates above it, and keeps
 * the local list weatherItems in step with WeatherManager. onActivityCreated wires up the toolbar,
 * the search drawer, the refresh layout and the grid, then builds the date strip before calling
 * updateList, because the adapter is built from the selected date. Deleting, dragging and adding
 * each change weatherItems, notify the adapter and pass the same index to WeatherManager, so both
 * lists must keep the same order. Bus events, received only between onStart and onStop, refresh a
 * single cell or reload the whole list.
 */
package ch.quadevel.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import weather.app.core.managers.WeatherManager;
import weather.app.core.managers.search.LocationSearchListener;
import weather.app.core.managers.search.LocationSearchPresenter;
import weather.app.core.events.BusProvider;
import weather.app.core.events.WeatherItemUpdatedEvent;
import weather.app.core.events.WeatherListUpdatedEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import ch.quadevel.android.R;
import ch.quadevel.android.activities.DetailActivity;
import ch.quadevel.android.models.search.LocationSearchResult;
import ch.quadevel.android.models.weather.WeatherItem;
import ch.quadevel.android.models.weather.WeatherItemConfig;
import ch.quadevel.android.utils.LandiAppContext;
import ch.quadevel.android.views.adapters.FavoritesAdapter;
import ch.quadevel.android.views.widgets.DateItemView;
import ch.quadevel.android.views.widgets.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;

public class FavoritesFragment extends BaseFragment implements LocationSearchListener {

	@BindView(R.id.drawerLayout)
	DrawerLayout mDrawerLayout;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.recycler)
	RecyclerView mRecycler;
	@BindView(R.id.timelineCont)
	LinearLayout mTimelineCont;
	@BindView(R.id.refreshLayout)
	SwipeRefreshLayout mRefreshLayout;
	@BindView(R.id.errorCont)
	ViewGroup mErrorCont;

	private WeatherManager weatherManager;
	private SearchFragment searchFragment;
	private FavoritesAdapter adapter;
	/**
	 * Local copy of the manager's items that backs the adapter; the adapter receives this same
	 * list instance, so updateList clears and refills it rather than replacing it.
	 */
	private List<WeatherItem> weatherItems;
	/**
	 * The date view that is currently active; addDateItems sets it to the first date, so the date
	 * listener and updateList both rely on addDateItems having run first.
	 */
	private DateItemView selectedDateView;
	/**
	 * Both menu items are looked up in onCreateOptionsMenu; onPrepareOptionsMenu switches which of
	 * them is visible.
	 */
	private MenuItem editFinishMenuItem;
	private MenuItem searchMenuItem;

	// Date Listener
	private View.OnClickListener dateClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			DateItemView dateItemView = (DateItemView) v;
			// The old selection is deactivated before switching, so exactly one date view is
			// active; the adapter then shows forecasts for the chosen date.
			selectedDateView.setActive(false);
			selectedDateView = dateItemView;
			selectedDateView.setActive(true);
			if(adapter != null){
				adapter.setDate(dateItemView.getDate());
			}
		}
	};
	// Item Listener
	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int itemPos = mRecycler.getChildAdapterPosition(v);
			if (itemPos == RecyclerView.NO_POSITION) {
				return;
			}
			// The child index of the selected date equals its offset from today, e.g. the third
			// date gives 2, and it is passed as the forecast index.
			int forecastIndex = mTimelineCont.indexOfChild(selectedDateView);

			Intent detailIntent = new Intent(getActivity(), DetailActivity.class);
			detailIntent.putExtra("DetailActivity.ItemIndex", itemPos);
			detailIntent.putExtra("DetailActivity.ForecastIndex", forecastIndex);
			startActivity(detailIntent);
		}
	};
	private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			toggleEditMode();
			return true;
		}
	};
	private View.OnClickListener deleteClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The delete button sits inside the cell, so the adapter position of its parent
			// identifies the item; the size check skips a position that is out of range for the
			// list.
			int cellPos = mRecycler.getChildAdapterPosition((View)v.getParent());
			if(cellPos != RecyclerView.NO_POSITION && weatherItems.size() > cellPos){
				weatherItems.remove(cellPos);
				adapter.notifyItemRemoved(cellPos);
				// The manager removes the same index after the local list and the adapter, which
				// keeps both orders aligned.
				weatherManager.removeItem(cellPos, false);
			}
			// Removing the last item leaves edit mode, swaps the grid for the empty-state
			// container and disables pull-to-refresh, as updateList does.
			if(weatherItems.isEmpty()){
				if(adapter != null && adapter.isEditMode()){
					toggleEditMode();
				}
				mErrorCont.setVisibility(View.VISIBLE);
				mRecycler.setVisibility(View.GONE);
				mRefreshLayout.setEnabled(false);
			}
		}
	};
	// Drag Listener
	private ItemTouchHelper.Callback itemTouchCallback = new ItemTouchHelper.Callback() {

		@Override
		public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
			// Drag is allowed in all four directions and the swipe flags are 0, so cells can only
			// be reordered, never swiped away.
			int dragFlags = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP |
					ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN, 0);
			return dragFlags;
		}

		@Override
		public boolean isLongPressDragEnabled() {
			// Long press toggles edit mode instead of starting a drag; the adapter receives the
			// ItemTouchHelper in updateList.
			return false;
		}

		@Override
		public boolean isItemViewSwipeEnabled() {
			return false;
		}

		@Override
		public boolean onMove(RecyclerView p1, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
			int fromPos = viewHolder.getAdapterPosition();
			int toPos = target.getAdapterPosition();
			// Move Model
			if (fromPos < toPos) {
				for (int i = fromPos; i < toPos; i++) {
					Collections.swap(weatherItems, i, i + 1);
				}
			} else {
				for (int i = fromPos; i > toPos; i--) {
					Collections.swap(weatherItems, i, i - 1);
				}
			}
			// Move Cell
			adapter.notifyItemMoved(fromPos, toPos);
			// Move in Manager
			weatherManager.moveItem(fromPos, toPos, false);
			return true;
		}

		@Override
		public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

		}
	};

	// Refresh Listener
	private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// Pull-to-refresh only re-enables manager updates and hides the spinner at once; new
			// data arrives later through bus events.
			weatherManager.setUpdatesEnabled(true);
			mRefreshLayout.setRefreshing(false);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_favorites, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Add option menu
		setHasOptionsMenu(true);

		// Manager
		weatherManager = WeatherManager.getInstance(getActivity());

		// Toolbar
		activity.setSupportActionBar(mToolbar);

		// Search view
		LocationSearchPresenter presenter = new LocationSearchPresenter();
		presenter.setListener(this);
		searchFragment = (SearchFragment) getChildFragmentManager().findFragmentById(R.id.searchFragment);
		searchFragment.setPresenter(presenter);

		// Drawer
		mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
			@Override
			public void onDrawerOpened(View drawerView) {
				searchFragment.showKeyboard();
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				searchFragment.hideKeyboard();
			}
		});

		// Refresh Layout
		mRefreshLayout.setColorSchemeResources(R.color.primary);
		mRefreshLayout.setOnRefreshListener(refreshListener);

		// Grid columns
		int mColumnNum;
		// Columns: 5 on a tablet in landscape, 3 on a tablet in portrait, 2 on a phone.
		if (LandiAppContext.isTablet()) {
			if (LandiAppContext.isLandscape(getActivity())) {
				mColumnNum = 5;
			} else {
				mColumnNum = 3;
			}
		} else {
			mColumnNum = 2;
		}
		// Converts 1dp to pixels as densityDpi/160, truncated; e.g. 480 dpi gives 3 px, used as
		// the grid spacing.
		int dpInPx = (int)(1 * (getResources().getDisplayMetrics().densityDpi / 160f));
		mRecycler.addItemDecoration(new GridSpacingItemDecoration(mColumnNum, dpInPx, false));
		mRecycler.setHasFixedSize(true);
		mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), mColumnNum));

		// The dates must come before the list, because updateList reads selectedDateView.getDate()
		// when it first creates the adapter.
		addDateItems();
		updateList();
	}

	// Timeline
	private void addDateItems() {
		// Starts at today and adds one day per pass, giving twelve consecutive dates.
		LocalDate selecteDate = new LocalDate();
		for (int i = 0; i < 12; i++) {
			LinearLayout.LayoutParams params;
			// On tablets the twelve views share the width equally through weight 1; on phones each
			// has the fixed date_item_width.
			if (LandiAppContext.isTablet()) {
				params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
			} else {
				params = new LinearLayout.LayoutParams(
						getResources().getDimensionPixelSize(R.dimen.date_item_width),
						ViewGroup.LayoutParams.MATCH_PARENT);
			}
			int dpInPx = (int)(1 * (getResources().getDisplayMetrics().densityDpi / 160f));
			// The first view has only a right margin and the last only a left one, so neighbours
			// are 2dp apart and the outer edges stay flush.
			if (i == 0) {
				params.setMargins(0, 0, dpInPx, 0);
			} else if (i == 11) {
				params.setMargins(dpInPx, 0, 0, 0);
			} else {
				params.setMargins(dpInPx, 0, dpInPx, 0);
			}
			DateItemView dateItemView = new DateItemView(getActivity());
			dateItemView.setLayoutParams(params);
			dateItemView.setTodayText(getString(R.string.favorites_date_now));
			dateItemView.setupDate(selecteDate);

			if (i == 0) {
				selectedDateView = dateItemView;
				dateItemView.setActive(true);
			} else {
				dateItemView.setActive(false);
			}

			dateItemView.setOnClickListener(dateClickListener);
			mTimelineCont.addView(dateItemView);
			selecteDate = selecteDate.plusDays(1);
		}
	}

	// Menu
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// In edit mode only the finish item is shown and otherwise only search;
		// invalidateOptionsMenu in toggleEditMode makes this run again.
		if(adapter != null && adapter.isEditMode()){
			editFinishMenuItem.setVisible(true);
			searchMenuItem.setVisible(false);
		} else {
			editFinishMenuItem.setVisible(false);
			searchMenuItem.setVisible(true);
		}
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_favorites, menu);
		editFinishMenuItem = menu.findItem(R.id.action_edit_finish);
		searchMenuItem = menu.findItem(R.id.action_search);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_search) {
			mDrawerLayout.openDrawer(Gravity.RIGHT);
			return true;
		} else if (item.getItemId() == R.id.action_edit_finish) {
			toggleEditMode();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// Update
	private void toggleEditMode() {
		// adapter.toggleEditMode returns true when edit mode is now on. Each caller either checks
		// adapter or is a listener attached only once the adapter exists.
		if(adapter.toggleEditMode()){
			// Edit Mode activated
			mRefreshLayout.setEnabled(false);
			weatherManager.updateWeather();
		} else {
			// Edit Mode finished
			mRefreshLayout.setEnabled(true);
		}
		getActivity().invalidateOptionsMenu();
		// Vibrate
		Vibrator v = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		// A 60 ms vibration gives feedback on each mode switch.
		v.vibrate(60);
	}
	private void updateList() {
		// The list is created once and then reused, because the adapter holds a reference to it.
		if(weatherItems == null) {
			weatherItems = new ArrayList<>();
		}
		weatherItems.clear();
		weatherItems.addAll(weatherManager.getWeatherItems());
		if(weatherItems.isEmpty()){
			if(adapter != null && adapter.isEditMode()){
				toggleEditMode();
			}
			mErrorCont.setVisibility(View.VISIBLE);
			mRecycler.setVisibility(View.GONE);
			mRefreshLayout.setEnabled(false);
		} else {
			// The first non-empty load attaches the ItemTouchHelper and creates the adapter; later
			// loads only call notifyDataSetChanged on the same list.
			if (adapter == null) {
				// Add DragView Suppoert
				final ItemTouchHelper mDragListener = new ItemTouchHelper(itemTouchCallback);
				mDragListener.attachToRecyclerView(mRecycler);
				// Setup Adapter
				adapter = new FavoritesAdapter(getActivity(), mDragListener, weatherItems, selectedDateView.getDate());
				adapter.setItemClickListener(itemClickListener);
				adapter.setItemLongClickListener(itemLongClickListener);
				adapter.setRemoveClickListener(deleteClickListener);
				mRecycler.setAdapter(adapter);
				mErrorCont.setVisibility(View.GONE);
				mRecycler.setVisibility(View.VISIBLE);
				mRefreshLayout.setEnabled(true);
			} else {
				adapter.notifyDataSetChanged();
				mErrorCont.setVisibility(View.GONE);
				mRecycler.setVisibility(View.VISIBLE);
				mRefreshLayout.setEnabled(true);
			}
		}
	}

	// Search Handling
	@Override
	public void onAddLocation(LocationSearchResult result) {
		mDrawerLayout.closeDrawer(Gravity.RIGHT);
		WeatherItemConfig config = new WeatherItemConfig(result);
		// The manager creates the item from the search result. An empty list or a missing adapter
		// goes through updateList, which builds the adapter and shows the grid.
		WeatherItem item = WeatherManager.getInstance(getActivity()).addItem(config, false);
		if(weatherItems.size() == 0 || adapter == null){
			updateList();
		} else {
			adapter.notifyItemInserted(weatherItems.size());
			weatherItems.add(item);
		}
	}
	@Override
	public void onShowLocation(LocationSearchResult result) {
		WeatherItemConfig itemConfig = new WeatherItemConfig(result);
		Intent detailIntent = new Intent(getActivity(), DetailActivity.class);
		detailIntent.putExtra("DetailActivity.ItemConfig", (Parcelable)itemConfig);
		startActivity(detailIntent);
	}
	@Override
	public boolean onBackPressed() {
		// Back closes an open search drawer first; returning false leaves handling of back to the
		// caller.
		if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			mDrawerLayout.closeDrawer(Gravity.RIGHT);
			return true;
		}
		return false;
	}

	// Event Listener
	@Subscribe
	public void weatherDataUpdated(WeatherItemUpdatedEvent event) {
		WeatherItem item = event.getWeatherItem();
		// The index is looked up in the manager's list, whose order matches the adapter's; -1
		// means the item is no longer listed and is ignored.
		int index = weatherManager.getWeatherItems().indexOf(item);
		if(adapter != null && index != -1){
			adapter.notifyItemChanged(index);
		}
	}
	@Subscribe
	public void weatherListUpdated(WeatherListUpdatedEvent event) {
		updateList();
	}
	@Override
	public void onStart() {
		super.onStart();
		// Registering only while started means no bus event touches views after onStop.
		BusProvider.getInstance().register(this);
		// Manager updates are turned off here and requested again in onStop.
		weatherManager.setUpdatesEnabled(false);
	}
	@Override
	public void onStop() {
		super.onStop();
		BusProvider.getInstance().unregister(this);
		weatherManager.updateWeather();
	}

	@Override
	public String getScreenName() {
		return "favorites";
	}
}
