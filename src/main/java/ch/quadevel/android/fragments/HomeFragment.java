/*
 * Runs the home screen. It has a swipeable header of saved weather locations whose background
 * color fades to each location's color, plus panels for a temperature overview map, a looping
 * precipitation radar, a general text prognosis, a remotely configured video teaser and an inline
 * search. onResume registers on the event bus, starts the three network loads and rebuilds the
 * header; onPause unregisters and stops the radar loop. Search text goes to a SearchPresenter,
 * whose listener callbacks append result rows after two fixed rows in mSearchItemModels, so
 * adapter positions are two higher than result indices. Scrolling shrinks the header between two
 * heights taken from dimension resources.
 */
package ch.quadevel.android.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import weather.app.core.events.BusProvider;
import weather.app.core.events.WeatherItemUpdatedEvent;
import weather.app.core.events.WeatherListUpdatedEvent;
import app.common.core.events.ConnectionEvent;
import weather.app.core.managers.HintPresenter;
import app.core.common.config.ApiUrls;
import weather.app.core.managers.WeatherManager;
import weather.app.core.managers.search.LocationSearchPresenter;
import weather.app.core.managers.search.LocationSearchListener;
import weather.app.core.managers.search.SearchPresenter;
import weather.app.core.managers.search.SearchResultListener;
import weather.app.core.network.api.OverviewApi;
import core.data.common.network.api.ApiClient;
import weather.app.core.network.api.TextPrognosisApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.Transition;

import com.squareup.otto.Subscribe;

import ch.quadevel.android.R;
import ch.quadevel.android.activities.DetailActivity;
import ch.quadevel.android.activities.DialogFragmentActivity;
import ch.quadevel.android.activities.OverviewActivity;
import ch.quadevel.android.activities.TVActivity;
import ch.quadevel.android.models.TextPrognosisModel;
import ch.quadevel.android.models.map.RadarDataModel;
import ch.quadevel.android.models.menu.LandiMenuItem;
import ch.quadevel.android.models.overview.OverviewModel;
import ch.quadevel.android.models.search.LocationSearchResult;
import ch.quadevel.android.models.search.ShopSearchResult;
import ch.quadevel.android.models.viewmodels.SearchBaseViewModel;
import ch.quadevel.android.models.viewmodels.SearchFieldViewModel;
import ch.quadevel.android.models.viewmodels.SearchResultViewModel;
import ch.quadevel.android.models.weather.WeatherItem;
import ch.quadevel.android.models.weather.WeatherItemConfig;
import ch.quadevel.android.utils.LandiAppContext;
import ch.quadevel.android.utils.AnalyticsTracker;
import ch.quadevel.android.utils.ColorHelper;
import ch.quadevel.android.utils.ObjectStorage;
import ch.quadevel.android.views.adapters.SearchAdapter;
import ch.quadevel.android.views.adapters.WeatherPagerAdapter;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;
import ch.quadevel.android.views.widgets.WeatherForecastView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the actual weather data and all other understandable results for the user (weather map, search results etc.)
 *
 */
public class HomeFragment extends BaseFragment implements ViewTreeObserver.OnScrollChangedListener, SearchResultListener, LocationSearchListener {

    // region Members

    @BindView(R.id.toolbar)
    Toolbar                     mToolbar;
    /**
     * Its scroll offset drives the header height in onScrollChanged. Its tree observer holds this
     * fragment as a listener only between onStart and onStop.
     */
    @BindView(R.id.scrollView) ScrollView mScrollView;
    /**
     * Made visible by showFarmerRhyme once the remote JSON provides both a video id and an image
     * URL.
     */
    @BindView(R.id.farmerRoot) View farmersView;
    @BindView(R.id.farmer_image) ImageView farmerImage;
    @BindView(R.id.main_content) ViewGroup mMainContent;
    /**
     * Shows one page per entry of weatherItems. The current page index is also the item index
     * handed to DetailActivity by the header and forecast click listeners.
     */
    @BindView(R.id.headerPager) ViewPager mHeaderPager;
    /**
     * Shown instead of the weather header when the manager has no items.
     */
    @BindView(R.id.noDataHeader) ViewGroup mNoDataHeaderCont;
    @BindView(R.id.weatherDataHeader) ViewGroup mWeatherHeaderCont;
    /**
     * Its background, when it is a ColorDrawable, supplies the start color of the header fade. Its
     * layout height is rewritten on every effective scroll change.
     */
    @BindView(R.id.headerCont) RelativeLayout mHeaderCont;
    @BindView(R.id.tooltipicont) ViewGroup mOverviewCont;
    /**
     * Gets the same final color as the header, but set at once rather than animated.
     */
    @BindView(R.id.headerSpacer) View mHeaderSpacer;
    @BindView(R.id.progTextTV) TextView mProgTextTV;
    @BindView(R.id.progLoadIndicator) SunLoadingIndicator mProgLoadIndicator;
    @BindView(R.id.forecastView) WeatherForecastView mForecastView;
    @BindView(R.id.dateTV) TextView mDateTV;
    @BindView(R.id.radarLoadIndicator) SunLoadingIndicator mRadarLoadIndicator;
    @BindView(R.id.radarMapIV) ImageView mRadarMapIV;
    /**
     * Receives each radar frame bitmap as the loop advances.
     */
    @BindView(R.id.radarOverlayIV) ImageView mRadarOverlayIV;
    @BindView(R.id.radarErrorIV) ImageView mRadarErrorIV;
    @BindView(R.id.radarHeaderTV) TextView mRadarHeaderTV;
    /**
     * Holds four region text views and four containers with GradientDrawable backgrounds, which
     * showTempOverview looks up by id.
     */
    @BindView(R.id.tempOverlayCont) ViewGroup mTempOverlayCont;
    @BindView(R.id.tempLoadIndicator) SunLoadingIndicator mTempLoadIndicator;
    @BindView(R.id.tempErrorIV) ImageView mTempErrorIV;
    @BindView(R.id.tempMapIV) ImageView mTempMapIV;

    /**
     * Local copy of the manager's items behind the header pager. refreshWeatherHeader clears and
     * refills this same instance, and this instance is the one passed to the header adapter when
     * it is created.
     */
    private List<WeatherItem> weatherItems;
    /**
     * The pager page to show. It follows page selection, is written to and read from instance
     * state, and picks the header item on each refresh.
     */
    private int                 selectedIndex;
    private WeatherManager      weatherManager;
    /**
     * Holds only the delayed analytics call for search text. Every text change removes its pending
     * callbacks, so only text left unchanged for 500 ms is tracked.
     */
    private Handler             searchHandler           = new Handler();
    /**
     * Header height bounds in pixels. onScrollChanged keeps the header height within them.
     */
    private int                 headerMaxHeight;
    private int                 headerMinHeight;
    private WeatherPagerAdapter headerAdapter;
    /**
     * Schedules the next radar frame. setupRadarFrames replaces it, and onPause clears its pending
     * callbacks.
     */
    private Handler             radarHandler;
    /**
     * At most 26 precipitation frames, cycled in order by showNextRadarFrame.
     */
    private List<RadarDataModel> radarItems;
    /**
     * Null until a load succeeds or a stored list is restored. textPrognosisContTapped ignores
     * taps while it is null.
     */
    private List<TextPrognosisModel> textPrognoses;
    /**
     * Built from the JSON id in showFarmerRhyme; it stays null until that runs.
     */
    private String  farmerVideoUrl          = null;
    /**
     * The item last shown in the header. weatherDataUpdated compares incoming events against it.
     */
    private WeatherItem currentWeatherItem;
    private SearchAdapter mSearchAdapter;
    /**
     * Row 0 is the search field, row 1 a space row, and any later rows are results or a message.
     * The list is shared with mSearchAdapter, so every change here is followed by a matching
     * notify call.
     */
    private List<SearchBaseViewModel> mSearchItemModels;
    /**
     * Set in onActivityCreated. Receives queries, cancels, selections and additions by result
     * index.
     */
    private SearchPresenter       mSearchPresenter;
    @BindView(R.id.recyclerSearch)
    RecyclerView mSearchRecycler;

    // endregion
    // region Public Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binds every @BindView field and @OnClick method to the inflated layout. None of the
        // bound views may be used before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // menu_home supplies the favorites action that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_home, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_favorites) {
            // Opens Favorites overview.
            FavoritesFragment fragment = new FavoritesFragment();
            // The host shows the favorites list in a dialog activity.
            toolbarHost.openInDialogActivity(fragment);
        }

        // Every item, the favorites action included, is passed on to the superclass, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows WeatherItem in header.
     */
    private void showWeatherItem(WeatherItem weatherItem, boolean animate) {

        // Stored so later WeatherItemUpdatedEvents can be matched against the shown item.
        currentWeatherItem = weatherItem;
        // Without data, the forecast row fades out instead of keeping forecasts from the previous
        // item.
        if (currentWeatherItem.isDataAvailable()){
            mForecastView.setForecasts(currentWeatherItem.getWeatherData().getForecasts());
        } else {
            mForecastView.fadeOut();
        }
        // Get old color and determine color and state after to animation.
        int oldColor = 0;
        // The fade starts from the header's current color only when the background is a plain
        // ColorDrawable. Otherwise it starts from 0, which as ARGB is fully transparent.
        Drawable background = mHeaderCont.getBackground();
        if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            oldColor = colorDrawable.getColor();
        }
        int newColor;
        // The target color comes from the item's color config when it has data, and the app
        // default color otherwise. The spacer jumps straight to that color.
        if (weatherItem.isDataAvailable()){
            newColor = weatherItem.getColorConfig().getColor(getActivity(), true);
            mHeaderSpacer.setBackgroundColor(weatherItem.getColorConfig().getColor(getActivity(), true));
        } else {
            newColor = ColorHelper.getDefaultColor(getActivity());
            mHeaderSpacer.setBackgroundColor(ColorHelper.getDefaultColor(getActivity()));
        }

        // Setup animator to animate background from old to new color.
        ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), oldColor, newColor);
        // A duration of 0 switches the color at once instead of fading over 200 ms.
        anim.setDuration(animate ? 200 : 0);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Header and forecast view get the same interpolated value on each frame, so they
                // stay the same color throughout the fade.
                mHeaderCont.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
                mForecastView.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
            }
        });
        anim.start();
        // Showing the header here also undoes the hiding that the search text watcher does.
        mHeaderCont.setVisibility(View.VISIBLE);
        mWeatherHeaderCont.setVisibility(View.VISIBLE);
        mNoDataHeaderCont.setVisibility(View.GONE);
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Needed for onCreateOptionsMenu to be called for this fragment.
		setHasOptionsMenu(true);
        toolbarHost.setupToolbar(mToolbar, getResources().getColor(R.color.primary));
        // This field and the others set here are used by onResume, which runs after this method.
        weatherManager = WeatherManager.getInstance(getActivity());
        radarHandler = new Handler();
        // Pixel sizes from dimension resources. The scroll handler measures against these bounds.
        headerMaxHeight = getResources().getDimensionPixelSize(R.dimen.weather_cont_height_max);
        headerMinHeight = getResources().getDimensionPixelSize(R.dimen.weather_cont_height_min);

        // Show the weather item of the selected page.
        mHeaderPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // selectedIndex follows the pager so onSaveInstanceState can save it and refreshWeatherHeader can
                // restore it.
                selectedIndex = i;
                // Indexes weatherItems, which refreshWeatherHeader fills before it sets the
                // adapter, so the page index matches the list.
                showWeatherItem(weatherItems.get(i), true);
            }
        });

        // Forecast cell taps open the detail screen at that cell.
        mForecastView.setForecastClickListener(forecastClickListener);

        // Show current date.
        DateTime now = DateTime.now();
        // The Joda pattern gives the day without a leading zero, the full month name in the
        // default locale, and the four-digit year.
        mDateTV.setText(String.format(getString(R.string.home_date_now), now.toString("d. MMMM YYYY")));

        // Restore saved index if given.
        if (savedInstanceState == null) {
            // A fresh fragment starts on the first page.
            selectedIndex = 0;
        } else {
	        // This key must match the one written in onSaveInstanceState. A bundle without it restores the first
	        // page.
	        selectedIndex = savedInstanceState.getInt("BaseContentFragment.ItemIndex", 0);
        }

        // The presenter reports location-specific events to this fragment via setLocationListener.
        // General result callbacks are wired through setSearchPresenter's setListener.
        LocationSearchPresenter presenter = new LocationSearchPresenter();
        presenter.setLocationListener(this);
        setSearchPresenter(presenter);

        // Setup RecyclerView
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Must run before any presenter callback, because every callback writes to
        // mSearchItemModels and notifies mSearchAdapter.
        setupSearch();

        // Initialize farmers video.
        LandiAppContext.setJsonCallback(json -> showFarmerRhyme(json));

        // The fetch completes asynchronously. When it is not successful, nothing further happens
        // and the teaser keeps its current state.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The value is a JSON object keyed by the result of
                // LandiAppContext.getLanguage(). With no entry for that key the teaser is left
                // untouched. Invalid JSON is only logged.
                String value = FirebaseRemoteConfig.getInstance().getString("bauernregel");
                try {
                    JSONObject json = new JSONObject(value);
                    String lang = LandiAppContext.getLanguage();
                    if (!json.has(lang)) {
                        return;
                    }
                    // Only the sub-object for the current language is handed on. showFarmerRhyme,
                    // registered above, reads its "id" and "img_url".
                    LandiAppContext.deliverJson(json.getJSONObject(lang));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
	    // The key is read back in onActivityCreated. Changing it on one side only loses the selected page.
	    outState.putInt("BaseContentFragment.ItemIndex", selectedIndex);
        // The index is written before the superclass saves the rest of the state.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // Scroll tracking is tied to the started state, not to resume.
        super.onStart();
        // The scroll listener is added here and removed in onStop. The two calls must stay paired, or
        // the fragment is registered twice or kept after leaving.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mScrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistered while paused, paired with the register call in onResume, so no bus events
        // reach the fragment while it is paused.
        BusProvider.getInstance().unregister(this);
        // Pending radar frames are dropped here. loadRadar in onResume starts a new loop.
        radarHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads all panels and rebuilds the header, so list or connection events
        // posted while paused are made up for here.
        BusProvider.getInstance().register(this);
        loadOverview();
        loadRadar();
        loadTextPrognosis();
        // Shows the manager's stored items at once, before the manager's refresh is requested.
        refreshWeatherHeader();
        weatherManager.refresh(false);
    }

    @Override
    public String getScreenName() {
        return "home";
    }


    // SubViewEvents
    @OnClick(R.id.farmerCont)
    public void farmerContTapped() {
        // The action is tracked before launch. The view intent lets the system choose an app for
        // the URL set by showFarmerRhyme.
        AnalyticsTracker.trackAction(getActivity(), "id-bauernregel", "bauernregel", "play");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(farmerVideoUrl));
        startActivity(intent);
    }
    @OnClick(R.id.overviewCont)
    public void overviewContTapped() {
        Intent intent = new Intent(getActivity(), OverviewActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.progCont)
    public void textPrognosisContTapped() {
        // Until a prognosis list has been loaded or restored, taps do nothing.
        if (textPrognoses == null) {
            return;
        }

        // Copied into an ArrayList because putParcelableArrayListExtra takes an ArrayList of
        // Parcelable elements.
        ArrayList<TextPrognosisModel> list = new ArrayList<>(textPrognoses);

        Intent intent = new Intent(getActivity(), DialogFragmentActivity.class);
        // The target activity reads the fragment class name and the list under these exact keys,
        // so the strings must match on both sides.
        intent.putExtra("DialogFragmentActivity.FragmentName", TextPrognosisFragment.class.getCanonicalName());
        intent.putParcelableArrayListExtra("TextPrognosisFragment.TextPrognosisList", list);
        startActivity(intent);
    }
    @OnClick(R.id.radarCont)
    public void radarContTapped() {
        RadarFragment fragment = new RadarFragment();
        // The host shows the radar screen, and the matching menu entry is marked as selected.
        toolbarHost.showFragment(fragment);
        toolbarHost.selectMenuItemForType(LandiMenuItem.Type.Radar);
    }
    @OnClick(R.id.tvCont)
    public void tvContTapped() {
        Intent intent = new Intent(getActivity(), TVActivity.class);
        // The TV screen receives its URL from ApiUrls as intent data.
        intent.setData(Uri.parse(ApiUrls.getUrl(5)));
        startActivity(intent);
    }
    // endregion
    // region Public Methods To SuperViews

    @Override
    public void onScrollChanged() {
        // Hide any hint.
        HintPresenter.getInstance(getContext()).hideHint();

        // Each scrolled pixel removes one pixel of header height. With a maximum of 300 and a
        // minimum of 120, for example, scrollY 100 gives 200, which is applied as is, while
        // scrollY 250 gives 50, so 120 is used instead.
        int newHeight = headerMaxHeight - this.mScrollView.getScrollY();
        int oldHeight = this.mHeaderCont.getHeight();
        // Skipping unchanged heights avoids a layout pass on every scroll event.
        if (newHeight == oldHeight) {
	        // Nothing to do, the height didn't change from old to new.
	        return;
        }
        if (newHeight >= headerMinHeight) {
            // Reduce height.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.mHeaderCont.getLayoutParams();
            layoutParams.height = newHeight;
            this.mHeaderCont.setLayoutParams(layoutParams);
        } else {
            // This is the minimum height.
            if (oldHeight != headerMinHeight) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mHeaderCont.getLayoutParams();
                layoutParams.height = headerMinHeight;
                this.mHeaderCont.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onLocationDetailsRequested(LocationSearchResult location) {
        // The tapped location is wrapped in a config. The cast picks the Parcelable overload of
        // putExtra under the key DetailActivity reads.
        WeatherItemConfig config = new WeatherItemConfig(location);
        Intent i = new Intent(getActivity(), DetailActivity.class);
        i.putExtra("DetailActivity.ItemConfig", (Parcelable)config);
        startActivity(i);
    }

    @Override
    public void onLocationsFound(List<LocationSearchResult> results) {
        // New results replace old ones. Result rows always start at adapter position 2, after the
        // field and space rows, so every insert range begins at 2.
        clearSearchResults();

        if (results.isEmpty()) {
            // An empty list still yields exactly one row, a message without click listeners,
            // inserted at position 2.
            mSearchItemModels.add(new SearchResultViewModel(getString(R.string.search_no_result)));
            mSearchAdapter.notifyItemRangeInserted(2, 1);
        } else {
            for (LocationSearchResult result : results) {
                SearchResultViewModel viewModel = new SearchResultViewModel(result);
                viewModel.setItemClickListener(itemClickListener);
                // Location rows get both the item and the add listener. Shop rows below get only
                // the item listener, so they cannot be added as favorites.
                viewModel.setAddClickListener(addClickListener);
                mSearchItemModels.add(viewModel);
            }
            mSearchAdapter.notifyItemRangeInserted(2, results.size());
        }

        // The spinner stops on every outcome: results, no results or failure.
        hideSearchProgress();
    }

    @Override
    public void onShopsFound(List<ShopSearchResult> results) {
        // Clears previous rows, then inserts the shop rows at position 2, just as location results
        // are inserted.
        clearSearchResults();

        if (results.isEmpty()) {
            mSearchItemModels.add(new SearchResultViewModel(getString(R.string.search_no_result)));
            mSearchAdapter.notifyItemRangeInserted(2, 1);
        } else {
            for (ShopSearchResult result : results) {
                SearchResultViewModel viewModel = new SearchResultViewModel(result);
                viewModel.setItemClickListener(itemClickListener);
                mSearchItemModels.add(viewModel);
            }
            mSearchAdapter.notifyItemRangeInserted(2, results.size());
        }

        hideSearchProgress();
    }

    @Override
    public void onLocationAdded(LocationSearchResult result) {
        WeatherItemConfig config   = new WeatherItemConfig(result);
        // The manager builds the item from a config made from the search result, and the item is
        // appended to the header list. addClickListener notifies the header adapter after calling
        // addResult.
        WeatherItem       newItem  = WeatherManager.getInstance(getActivity()).createWeatherItem(config, false);
        weatherItems.add(newItem);
    }

    @Override
    public void onSearchFailed() {
        // A failure replaces any results with a single error message row at position 2.
        clearSearchResults();

        mSearchItemModels.add(new SearchResultViewModel(getString(R.string.search_error)));
        mSearchAdapter.notifyItemRangeInserted(2, 1);

        hideSearchProgress();
    }

    // endregion
    // region Private Methods

    public void setSearchPresenter(SearchPresenter presenter) {
        // Public, so a different presenter can be swapped in. Each presenter passed in gets this
        // fragment as its result listener.
        mSearchPresenter = presenter;
        mSearchPresenter.setListener(this);
    }

    private View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens details for the page currently shown in the header.
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("DetailActivity.ItemIndex", mHeaderPager.getCurrentItem());
            startActivity(intent);
        }
    };

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // NO_POSITION means the view is not bound to an adapter row, so the tap is ignored.
            int index = mSearchRecycler.getChildAdapterPosition(v);
            if (index == RecyclerView.NO_POSITION) {
                return;
            }

            // Notify presenter of tapped item.
            index -= 2;
            // Two is subtracted for the field and space rows, so a tap on adapter position 4
            // selects result index 2.
            mSearchPresenter.selectResult(index);
        }
    };

    /**
     * Add button of search results.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hide keyboard.
            hideKeyboard();

            // Add tapped item to favorites.
            int index = mSearchRecycler.getChildAdapterPosition((View)v.getParent());
            // Converted the same way as item taps: adapter position 3 becomes result index 1.
            index -= 2;
            mSearchPresenter.addResult(index);

            // Notify that favorite items were updated.
            if (headerAdapter != null) {
                // headerAdapter stays null until refreshWeatherHeader has found at least one item.
                headerAdapter.notifyDataSetChanged();
            }

            // Show favorites list.
            FavoritesFragment fragment = new FavoritesFragment();
            // After adding, the favorites list opens in a dialog activity.
            toolbarHost.openInDialogActivity(fragment);
        }
    };

    public void hideKeyboard() {
        // Uses the search field's window token, so the search field row must be bound when this is
        // called.
        SearchAdapter.SearchFieldViewHolder viewHolder = mSearchAdapter.getSearchFieldViewHolder();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(viewHolder.getEditText().getWindowToken(), 0);
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(final CharSequence searchText, int i, int i1, int i2) {
            // Hide data header and scroll to top.
            mHeaderCont.setVisibility(View.GONE);
            mHeaderSpacer.setVisibility(View.GONE);
            mWeatherHeaderCont.setVisibility(View.GONE);
            // Scrolls to the top so the search field and results are in view while the header is
            // hidden.
            mScrollView.smoothScrollTo(0, 0);

            // Remove any callbacks.
            searchHandler.removeCallbacksAndMessages(null);

            // Searches start at three characters. For "Ber" a search runs. For "Be" the search is
            // cancelled, but old results stay and the header stays hidden. Only an empty field
            // restores the header and clears results.
            if (searchText.toString().length() > 2) {
                mSearchPresenter.search(searchText.toString());

                // Set the spinner to indicate activity.
                showSearchProgress();

                // Track search after half a second.
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        trackSearch(searchText.toString());
                    }
                }, 500);
            } else {
                mSearchPresenter.cancelSearch();
                if (searchText.toString().length() == 0) {
                    // refreshWeatherHeader makes the header and spacer visible again after the
                    // watcher hid them.
                    refreshWeatherHeader();
                    clearSearchResults();
                }
                hideSearchProgress();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {}
    };

    private void trackSearch(String search) {
        AnalyticsTracker.trackEvent(getActivity(), "search", search);
    }

    private View.OnClickListener forecastClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cell index is sent together with the page index, so the detail screen opens on
            // that forecast.
            int cellIndex = mForecastView.indexOfCell(v);

            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("DetailActivity.ItemIndex", mHeaderPager.getCurrentItem());
            intent.putExtra("DetailActivity.ForecastIndex", cellIndex);
            startActivity(intent);
        }
    };

    /**
     * Shows the farmers rule video teaser from the given JSON.
     */
    private void showFarmerRhyme(JSONObject json) {
        // The remote config result can arrive after the fragment is detached, in which case it is
        // ignored.
        if (!isAdded()) {
            return;
        }
        try {
            // A missing "id" or "img_url" throws JSONException, which is only logged. If only
            // "img_url" is missing, the URL is already set but the teaser stays hidden.
            farmerVideoUrl = "https://www.youtube.com/watch?v=" + json.getString("id");
            Glide.with(getContext()).load(json.getString("img_url")).into(farmerImage);
            farmersView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void refreshWeatherHeader() {
        // Created once and then reused, so the adapter keeps the same list instance.
        if (weatherItems == null) {
            weatherItems = new ArrayList<>();
        }
        // Copy all weather items for now.
        weatherItems.clear();
        // Replaces the contents with the manager's current items on every refresh.
        weatherItems.addAll(weatherManager.getItems());

        // The spacer is shown whether or not there are items.
        mHeaderSpacer.setVisibility(View.VISIBLE);

        // With no items, only the no-data header is shown and the pager is left untouched.
        if (weatherItems.isEmpty()) {
            mHeaderCont.setVisibility(View.GONE);
            mWeatherHeaderCont.setVisibility(View.GONE);
            mNoDataHeaderCont.setVisibility(View.VISIBLE);
        } else {
            if (headerAdapter == null) {
                // Initialize new adapter.
                headerAdapter = new WeatherPagerAdapter(getChildFragmentManager(), headerClickListener, weatherItems);
                mHeaderPager.setAdapter(headerAdapter);
                // The header shows the manager's item at selectedIndex, which is the restored or
                // last selected page.
                showWeatherItem(weatherManager.getItem(selectedIndex), true);
            } else {
                // Update adapter.
                headerAdapter.notifyDataSetChanged();
                showWeatherItem(weatherManager.getItem(selectedIndex), true);
            }
            mHeaderCont.setVisibility(View.VISIBLE);
            mWeatherHeaderCont.setVisibility(View.VISIBLE);
            mNoDataHeaderCont.setVisibility(View.GONE);
            // Moves the pager to the saved page without a scroll animation.
            mHeaderPager.setCurrentItem(selectedIndex, false);
        }
    }

    private void loadOverview() {

        // A leading slash is removed so the path is joined to the client's base URL as a relative
        // path. For example, "/a/b" becomes "a/b".
        String url = ApiUrls.getPath(7);
        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        OverviewApi.Client.instance().getOverview(url)
                .enqueue(new Callback<OverviewModel>() {
                    @Override
                    public void onFailure(Call<OverviewModel> call, Throwable throwable) {
                        // Callbacks can arrive after the fragment is detached. The views are then
                        // left alone.
                        if (!isAdded()) {
                            return;
                        }

                        // On failure the map is made fully opaque, the overlay is hidden, the
                        // loader is removed and the error icon is shown.
                        mTempMapIV.setAlpha(1.0f);
                        mTempOverlayCont.setAlpha(0.0f);
                        mTempLoadIndicator.setVisibility(View.GONE);
                        mTempErrorIV.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<OverviewModel> call, Response<OverviewModel> response) {
                        if (!isAdded()) {
                            return;
                        }

                        OverviewModel model = response.body();
                        // An empty body is handled the same way as a network failure.
                        if (model == null) {
                            mTempMapIV.setAlpha(1.0f);
                            mTempOverlayCont.setAlpha(0.0f);
                            mTempLoadIndicator.setVisibility(View.GONE);
                            mTempErrorIV.setVisibility(View.VISIBLE);
                        } else {
                            showTempOverview(model);
                        }
                    }
                });
    }

    private void loadRadar() {

        String url = ApiUrls.getPath(11);
        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        // Loads the radar frame list; the response starts the image loop.
        ApiClient.Client.instance().getRadarData(url)
                .enqueue(new Callback<List<RadarDataModel>>() {
                    @Override
                    public void onFailure(Call<List<RadarDataModel>> call, Throwable throwable) {
                        if (!isAdded()) {
                            return;
                        }

                        mRadarMapIV.setAlpha(1.0f);
                        mRadarLoadIndicator.setVisibility(View.GONE);
                        mRadarErrorIV.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<List<RadarDataModel>> call, Response<List<RadarDataModel>> response) {
                        if (!isAdded()) {
                            return;
                        }

                        List<RadarDataModel> data = response.body();
                        // A non-null list starts the frame loop. Map and overlay then fade in over
                        // 300 ms.
                        if (data != null) {
                            setupRadarFrames(data);
                            mRadarErrorIV.setVisibility(View.GONE);
                            mRadarLoadIndicator.setVisibility(View.GONE);
                            mRadarMapIV.animate().alpha(1.0f).setDuration(300);
                            mRadarOverlayIV.animate().alpha(1.0f).setDuration(300);
                        } else {
                            // A null body reuses the failure path with a null throwable, which
                            // onFailure does not read.
                            onFailure(call, null);
                        }
                    }
                });
    }

    private void loadTextPrognosis() {

        String url = ApiUrls.getPath(6);
        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        TextPrognosisApi.Client.instance().getTextPrognosis(url)
                .enqueue(new Callback<List<TextPrognosisModel>>() {
                    @Override
                    public void onFailure(Call<List<TextPrognosisModel>> call, Throwable throwable) {
                        if (!isAdded()) {
                            return;
                        }

                        // The spinner is hidden in both outcomes.
                        mProgLoadIndicator.setVisibility(View.GONE);

                        // Load stored items if available.
                        textPrognoses = (List<TextPrognosisModel>)ObjectStorage.load(getActivity(), "HomeFragment.TextPrognosis");
                        if (textPrognoses != null) {
                            showTextPrognosis(textPrognoses);
                        } else {
                            mProgTextTV.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(Call<List<TextPrognosisModel>> call, Response<List<TextPrognosisModel>> response) {
                        if (!isAdded()) {
                            return;
                        }

                        mProgLoadIndicator.setVisibility(View.GONE);
                        textPrognoses = response.body();

                        if (textPrognoses != null) {
                            // Store current textprognosis for future usage.
                            ObjectStorage.save(getActivity(), "HomeFragment.TextPrognosis", textPrognoses);
                            showTextPrognosis(textPrognoses);
                        } else {
                            mProgTextTV.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Clears previous search results.
     */
    private void clearSearchResults() {
        // With only the field and space rows present, there is nothing to remove.
        if (mSearchItemModels.size() <= 2) {
            return;
        }

        // Remove previous search results. We need to keep view model at first index which
        // is the view of search field and at second index we have the space view.
        int length = mSearchItemModels.size();
        // The field row instance is kept, since it carries the text watcher, and the space row is
        // recreated. With 5 results the size is 7, the list shrinks to 2 rows, and 5 rows are
        // reported removed from position 2.
        SearchBaseViewModel fieldViewModel = mSearchItemModels.get(0);
        mSearchItemModels.clear();
        mSearchItemModels.add(fieldViewModel);
        mSearchItemModels.add(new SearchBaseViewModel(SearchBaseViewModel.Type.Space));
        mSearchAdapter.notifyItemRangeRemoved(2, length - 2);
    }

    // endregion
    // region Private Animation Methods

    private void showTextPrognosis(List<TextPrognosisModel> models) {
        // Show the text of the general prognosis.
        for (TextPrognosisModel model : models) {
            // Only the first General entry is used. If there is none, the text view keeps its
            // earlier text but still fades in.
            if (model.getType() == TextPrognosisModel.Type.General) {
                mProgTextTV.setText(model.getText());
                break;
            }
        }
        // Reset to transparent before the 300 ms fade, so each call animates again.
        mProgTextTV.setVisibility(View.VISIBLE);
        mProgTextTV.setAlpha(0.0f);
        mProgTextTV.animate().alpha(1.0f).setDuration(300);
    }

	private void showTempOverview(OverviewModel model) {
        // Views are looked up by id inside the overlay on every call.
        TextView tempNorthTV = (TextView) mTempOverlayCont.findViewById(R.id.tempNorthTV);
        TextView tempEastTV = (TextView) mTempOverlayCont.findViewById(R.id.tempEastTV);
        TextView tempSouthTV = (TextView) mTempOverlayCont.findViewById(R.id.tempSouthTV);
        TextView tempWestTV = (TextView) mTempOverlayCont.findViewById(R.id.tempWestTV);

        // Each region shows its temperature string and gets a background color from its numeric
        // temperature.
        tempNorthTV.setText(model.getItemNorth().getTempStr());
        tempEastTV.setText(model.getItemEast().getTempStr());
        tempSouthTV.setText(model.getItemSouth().getTempStr());
        tempWestTV.setText(model.getItemWest().getTempStr());

        // The casts require each region container's background to be a GradientDrawable. setColor
        // then fills that shape.
        GradientDrawable northBgDrawable = (GradientDrawable) mTempOverlayCont.findViewById(R.id.tempNorthCont).getBackground();
        GradientDrawable eastBgDrawable = (GradientDrawable) mTempOverlayCont.findViewById(R.id.tempEastCont).getBackground();
        GradientDrawable southBgDrawable = (GradientDrawable) mTempOverlayCont.findViewById(R.id.tempSouthCont).getBackground();
        GradientDrawable westBgDrawable = (GradientDrawable) mTempOverlayCont.findViewById(R.id.tempWestCont).getBackground();

        northBgDrawable.setColor(ColorHelper.getTemperatureColor(getActivity(), model.getItemNorth().getTemp()));
        eastBgDrawable.setColor(ColorHelper.getTemperatureColor(getActivity(), model.getItemEast().getTemp()));
        southBgDrawable.setColor(ColorHelper.getTemperatureColor(getActivity(), model.getItemSouth().getTemp()));
        westBgDrawable.setColor(ColorHelper.getTemperatureColor(getActivity(), model.getItemWest().getTemp()));

        // Hide Error indicator.
        mTempErrorIV.setVisibility(View.GONE);

        // Show image view.
        mTempMapIV.animate().alpha(1.0f).setDuration(300);

        // Animate overlay to full alpha.
        mTempOverlayCont.setAlpha(0.0f);
        mTempOverlayCont.animate().alpha(1.0f).setDuration(300);

	    if (mTempLoadIndicator.getVisibility() == View.VISIBLE) {
		    // Show hint if weather map will switch from loading indicator to image.
		    HintPresenter.getInstance(getContext()).showHint(getContext(), mTempMapIV, R.string.hint_actual_temp_overview, 2);
	    }

	    // Hidden last, because the hint check above depends on whether the loader was still
	    // visible.
	    mTempLoadIndicator.setVisibility(View.GONE);
    }

    /**
     * Initializes frame loading of radar data items.
     */
    private void setupRadarFrames(List<RadarDataModel> items) {
        // Each new frame list gets a fresh handler for its loop.
        radarHandler = new Handler();

        // Collect the precipitation frames, at most 26.
        radarItems = new ArrayList<>();
        // Non-precipitation items are skipped and not counted. The check comes after the
        // increment, so the loop stops once the 26th frame is added; from 30 such items, 26 are
        // kept.
        int lastIndexCount = 0;
        for (RadarDataModel item : items) {
            if (item.getType() == RadarDataModel.Type.Pre) {
                radarItems.add(item);
                lastIndexCount++;

                if (lastIndexCount > 25) {
                    break;
                }
            }
        }
        // With no precipitation frames, nothing is shown and the loop never starts.
        if (!radarItems.isEmpty()) {
            RadarDataModel model = radarItems.get(0);
            showRadarFrame(model);
        }
    }

    private void setupSearch() {
        // Builds the two fixed rows that every later result insert and clear depends on. The
        // adapter gets this same list.
        mSearchItemModels = new ArrayList<>();
        mSearchItemModels.add(new SearchFieldViewModel(searchTextWatcher));
        mSearchItemModels.add(new SearchBaseViewModel(SearchBaseViewModel.Type.Space));
        mSearchAdapter = new SearchAdapter(getActivity(), mSearchItemModels);
        mSearchRecycler.setAdapter(mSearchAdapter);
    }

    /**
     * Loads given radar item.
     */
    private void showRadarFrame(final RadarDataModel model) {
        // Scheduled frames can fire after detach; the loop then stops here.
        if (!isAdded()) {
            return;
        }

        // Make sure the error indicator isn't visible.
        mRadarErrorIV.setVisibility(View.GONE);

        // Tying the request to the fragment lets Glide follow the fragment's lifecycle.
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(this).asBitmap();
        bitmapRequest.load(model.getFileUrl());
        bitmapRequest.into(new SimpleTarget<Bitmap>() {

            // Shows the frame's date together with the error indicator.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (!HomeFragment.this.isAdded()) {
                    return;
                }

                super.onLoadFailed(errorDrawable);

                // A failed frame shows its date and the error icon. The next frame is not
                // scheduled, so the loop stops at this frame.
                mRadarHeaderTV.setText(model.getDate().toString("dd.MM.YY HH:mm"));
                mRadarErrorIV.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (!HomeFragment.this.isAdded()) {
                    return;
                }

                mRadarHeaderTV.setText(model.getDate().toString("dd.MM.YY HH:mm"));
                mRadarOverlayIV.setImageBitmap(resource);
                // The next frame is scheduled only after this one is shown, so a slow download
                // stretches the interval beyond one second.
                showNextRadarFrame(model);
            }
        });

    }

    /**
     * Triggers the loading of the next radar frame.
     */
    private void showNextRadarFrame(final RadarDataModel lastModel) {
        // Finds the frame by equals and wraps to 0 past the end. With 26 frames, after index 25
        // the index becomes 26, which is greater than 25, so it resets to 0.
        int index = radarItems.indexOf(lastModel) + 1;
        if (index > radarItems.size() - 1) {
            index = 0;
        }
        final RadarDataModel next = radarItems.get(index);

        // Removing pending callbacks first leaves at most one scheduled frame on this handler.
        radarHandler.removeCallbacksAndMessages(null);
        radarHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showRadarFrame(next);
            }
        }, 1000);
    }

    private void showSearchProgress() {
        // The view holder can be null when the search field row is not bound. The spinner call is
        // then skipped.
        SearchAdapter.SearchFieldViewHolder viewHolder = mSearchAdapter.getSearchFieldViewHolder();
        if (viewHolder != null) {
            viewHolder.startSpinner(getActivity());
        }
    }

    private void hideSearchProgress() {
        SearchAdapter.SearchFieldViewHolder viewHolder = mSearchAdapter.getSearchFieldViewHolder();
        if (viewHolder != null) {
            viewHolder.stopSpinner();
        }
    }

    // endregion
    // region Events

    @Subscribe
    public void weatherDataUpdated(WeatherItemUpdatedEvent event) {
        // Reload data if its value has changed.
        if (currentWeatherItem != null && currentWeatherItem.equals(event.getWeatherItem())) {
            showWeatherItem(currentWeatherItem, true);
        }
    }

    @Subscribe
    public void weatherListUpdated(WeatherListUpdatedEvent event) {
        // Any change to the list rebuilds the header from the manager.
        refreshWeatherHeader();
    }

    @Subscribe
    public void connectionUpdated(ConnectionEvent event) {
        // On reconnect the panels reload and the manager refreshes. A disconnect event changes
        // nothing.
        if (event.isConnected()) {
            loadOverview();
            loadRadar();
            loadTextPrognosis();
            weatherManager.refresh(false);
        }
    }

    // endregion
}
