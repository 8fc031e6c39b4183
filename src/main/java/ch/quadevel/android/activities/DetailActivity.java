/*
 * Shows the weather detail screen: a ViewPager header of locations sits above a RecyclerView whose
 * rows are built from the shared items list in a fixed order (header spacer, day strip, title, an
 * optional 3-hour strip, the enabled categories, then a customize row). Three selection fields
 * (selectedDayIndex, forecastExpanded, selectedHourIndex) decide which rows exist. The click
 * listeners change those fields and then call rebuildAll, rebuildForDay or refreshItems, which
 * clear and refill items and notify detailAdapter. applyWeatherItem recolors the header and stores
 * the displayed item, and adjustHeaderHeight shrinks the header while the list scrolls. onStart
 * registers for bus events and connectivity broadcasts, onStop unregisters them and saves category
 * state, and onResume rebuilds the list.
 */
package ch.quadevel.android.activities;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import weather.app.core.events.BusProvider;
import weather.app.core.events.WeatherItemUpdatedEvent;
import app.core.common.config.ColorConfig;
import weather.app.core.managers.WeatherManager;
import shared.app.data.common.detail.DetailSettingsRepository;
import shared.weather.core.data.detail.ConfigValueResolver;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.quadevel.android.R;
import ch.quadevel.android.fragments.DetailCustomizeFragment;
import ch.quadevel.android.fragments.ShopFragment;
import ch.quadevel.android.fragments.WintersportFragment;
import ch.quadevel.android.models.detail.DetailCategory;
import ch.quadevel.android.models.viewmodels.DetailBaseViewModel;
import ch.quadevel.android.models.viewmodels.DetailContentViewModel;
import ch.quadevel.android.models.viewmodels.DetailCustomizeViewModel;
import ch.quadevel.android.models.viewmodels.DetailForecastViewModel;
import ch.quadevel.android.models.viewmodels.DetailHeaderViewModel;
import ch.quadevel.android.models.viewmodels.DetailSpacerViewModel;
import ch.quadevel.android.models.viewmodels.DetailToggleViewModel;
import ch.quadevel.android.models.warn.WarnDataModel;
import ch.quadevel.android.models.weather.Forecast;
import ch.quadevel.android.models.weather.WeatherData;
import ch.quadevel.android.models.weather.WeatherItem;
import ch.quadevel.android.models.weather.WeatherItemConfig;
import ch.quadevel.android.utils.ColorHelper;
import ch.quadevel.android.views.adapters.DetailAdapter;
import ch.quadevel.android.views.adapters.WeatherPagerAdapter;
import ch.quadevel.android.views.widgets.ForecastClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class DetailActivity extends BaseActivity {

    /**
     * Every scroll event recomputes the header height from how far the first list row has moved.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int idx, int idy) {
            super.onScrolled(recyclerView, idx, idy);
            adjustHeaderHeight();
        }
    };

    @BindView(R.id.headerCont)
    RelativeLayout mHeaderCont;
    @BindView(R.id.detailRecycler)
    RecyclerView mDetailRecycler;
    @BindView(R.id.headerPager)
    ViewPager mHeaderPager;
    @BindView(R.id.errorCont)
    RelativeLayout mErrorCont;

    private WeatherPagerAdapter headerAdapter;

    private WeatherItem weatherItem;
    private DetailAdapter detailAdapter;
    private List<DetailBaseViewModel> items;
    private MenuItem menuAddItem;

    /**
     * Pixel bounds for the header container, read from dimension resources in onCreate;
     * adjustHeaderHeight keeps the height between them.
     */
    private int headerMaxHeight;
    private int headerMinHeight;

    /**
     * Index into getForecasts() of the shown day; resetItems and applyWeatherItem reset it to 0
     * when it is out of range.
     */
    private int selectedDayIndex;
    /**
     * Whether the 3-hour strip row is shown at position 3 of the list.
     */
    private boolean forecastExpanded;
    /**
     * Index into the selected day's getForecast3h(), or -1 when the whole day is shown rather than
     * one slot.
     */
    private int selectedHourIndex = -1;

    private DetailSettingsRepository categoryStore;
    private WeatherManager weatherRepository;

    /**
     * Each connectivity broadcast re-evaluates the network and slides the error banner in or out.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateErrorBanner();
        }
    };

    /**
     * Tapping another day selects and expands it; tapping the selected day toggles its expansion.
     * Example: day 0 collapsed, tap day 2 gives selectedDayIndex 2 expanded; tap day 2 again gives
     * collapsed. Collapsing also clears the hour to -1, because the strip that holds it is gone.
     * The list is rebuilt first, and then the header is recolored for the new day.
     */
    private ForecastClickListener forecastSelectListener = new ForecastClickListener() {

        @Override
        public void onSelect(int position) {
            if (position != selectedDayIndex) {
                selectedDayIndex = position;
                forecastExpanded = true;
            } else {
                forecastExpanded = !forecastExpanded;
            }

            if (!forecastExpanded) {
                selectedHourIndex = -1;
            }

            rebuildAll();
            applyWeatherItem(weatherItem, true);
            headerAdapter.setSelectedDayIndex(selectedDayIndex);
            headerAdapter.notifyDataSetChanged();

            // Posted so the height is measured after the RecyclerView has laid out the changed
            // rows.
            mDetailRecycler.post(new Runnable() {
                @Override
                public void run() {
                    adjustHeaderHeight();
                }
            });
        }
    };

    /**
     * Tapping the selected slot clears it back to -1 (whole day); any other slot becomes selected.
     * forecastExpanded does not change, so the strip stays at position 3 and rebuildForDay can
     * keep the top rows.
     */
    private ForecastClickListener hourSelectListener = new ForecastClickListener() {

        @Override
        public void onSelect(int position) {
            if (position == selectedHourIndex) {
                selectedHourIndex = -1;
            } else {
                selectedHourIndex = position;
            }

            rebuildForDay();

            mDetailRecycler.post(new Runnable() {
                @Override
                public void run() {
                    adjustHeaderHeight();
                }
            });
        }
    };

    /**
     * Expands or collapses a category in place. Children always sit directly after their header,
     * so they are inserted at position + 1, or removed by identity from the list. The notified
     * count must equal the child count for the adapter to stay in step. The new flag is written
     * both to the view model and to the stored DetailCategory, so later rebuilds and the save in
     * onStop keep it.
     */
    private View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // -1 means the view is not currently bound to an adapter position, such as during a
            // layout change; the size check guards a position past the end of items.
            int position = mDetailRecycler.getChildAdapterPosition(v);
            if (position == -1) {
                return;
            }
            if (items.size() <= position) {
                return;
            }

            DetailHeaderViewModel item = (DetailHeaderViewModel) items.get(position);
            DetailCategory category = categoryStore.getCategory(item.getCategory());

            if (item.isExpanded()) {
                items.removeAll(item.getChildren());
                detailAdapter.notifyItemRangeRemoved(position + 1, item.getChildren().size());
            } else {
                items.addAll(position + 1, item.getChildren());
                detailAdapter.notifyItemRangeInserted(position + 1, item.getChildren().size());
            }

            item.setExpanded(!item.isExpanded());
            category.setExpanded(item.isExpanded());

            detailAdapter.notifyItemChanged(position);

            mDetailRecycler.post(new Runnable() {
                @Override
                public void run() {
                    adjustHeaderHeight();
                }
            });
        }
    };

    /**
     * Opens the customize dialog activity for this row's category; the global listener below opens
     * the same fragment without a category extra.
     */
    private View.OnClickListener customizeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = mDetailRecycler.getChildAdapterPosition(v);
            if (position == -1) {
                return;
            }
            if (items.size() <= position) {
                return;
            }

            DetailCustomizeViewModel item = (DetailCustomizeViewModel) items.get(position);

            Intent intent = new Intent(DetailActivity.this, DialogFragmentActivity.class);
            intent.putExtra("DialogFragmentActivity.FragmentName", DetailCustomizeFragment.class.getCanonicalName());
            intent.putExtra("DetailCustomizeFragment.Category", item.getCategory());

            startActivity(intent);
        }
    };

    private View.OnClickListener globalCustomizeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(DetailActivity.this, DialogFragmentActivity.class);
            intent.putExtra("DialogFragmentActivity.FragmentName", DetailCustomizeFragment.class.getCanonicalName());

            startActivity(intent);
        }
    };

    /**
     * Opens the shop fragment for the tapped row; the row's data is passed as a Serializable
     * extra, so the cast fails if getData returns another type.
     */
    private View.OnClickListener storeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = mDetailRecycler.getChildAdapterPosition(v);
            if (position == -1) {
                return;
            }
            DetailContentViewModel item = (DetailContentViewModel) items.get(position);

            Intent intent = new Intent(DetailActivity.this, DialogFragmentActivity.class);
            intent.putExtra("DialogFragmentActivity.FragmentName", ShopFragment.class.getCanonicalName());
            intent.putExtra("ShopFragment.Location", (Serializable) item.getData());

            startActivity(intent);
        }
    };

    /**
     * Same flow as the store listener, but hosts the wintersport fragment.
     */
    private View.OnClickListener wintersportClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = mDetailRecycler.getChildAdapterPosition(v);
            if (position == -1) {
                return;
            }
            DetailContentViewModel item = (DetailContentViewModel) items.get(position);

            Intent intent = new Intent(DetailActivity.this, DialogFragmentActivity.class);
            intent.putExtra("DialogFragmentActivity.FragmentName", WintersportFragment.class.getCanonicalName());
            intent.putExtra("WintersportFragment.Location", (Serializable) item.getData());

            startActivity(intent);
        }
    };

    /**
     * Flips the toggle row's own state and rebinds only that row; the list layout does not change.
     */
    private View.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = mDetailRecycler.getChildAdapterPosition(v);
            if (position == -1) {
                return;
            }
            ((DetailToggleViewModel) items.get(position)).toggle();
            detailAdapter.notifyItemChanged(position);
        }
    };

    /*
    Public
     */

    @OnClick(R.id.errorCloseBtn)
    public void errorCloseBtnTapped() {
        // Moves the banner down by its own height, the same position updateErrorBanner uses when a
        // network is present.
        mErrorCont.animate().translationY(mErrorCont.getHeight());
    }

    // Activity lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Must follow setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setNavigationIcon(R.drawable.ic_arrow_back, this.getResources().getColor(R.color.primary));

        categoryStore =  DetailSettingsRepository.getInstance(this);
        weatherRepository = WeatherManager.getInstance(this);

        headerMaxHeight = getResources().getDimensionPixelSize(R.dimen.weather_cont_height_max);
        headerMinHeight = getResources().getDimensionPixelSize(R.dimen.weather_cont_height_min);

        // Switching pages looks up the item by pager position in weatherRepository, then recolors
        // the header and rebuilds the list for it.
        mHeaderPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                WeatherItem item = weatherRepository.getItem(position);
                applyWeatherItem(item, true);
                refreshItems();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mDetailRecycler.setLayoutManager(layoutManager);
        mDetailRecycler.addOnScrollListener(scrollListener);

        // Only a fresh start reads the day from the intent, default 0; on recreation the fields
        // keep their initial values.
        if (savedInstanceState == null) {
            selectedDayIndex = getIntent().getIntExtra("DetailActivity.ForecastIndex", 0);
            forecastExpanded = false;
            selectedHourIndex = -1;
        }

        // Two entry modes. With an ItemConfig extra, a standalone WeatherItem is created, its data
        // load is started, and the pager holds only that item; the list is then filled by onResume
        // or by the update event once data exists. Otherwise the pager shows a copy of the
        // repository list. If that list is empty, weatherItem and headerAdapter stay null.
        if (getIntent().hasExtra("DetailActivity.ItemConfig")) {
            WeatherItemConfig itemConfig = getIntent().getParcelableExtra("DetailActivity.ItemConfig");
            weatherItem = new WeatherItem(itemConfig);
            weatherItem.updateData(this, true);

            headerAdapter = new WeatherPagerAdapter(getSupportFragmentManager(), weatherItem);
            headerAdapter.setSelectedDayIndex(selectedDayIndex);
            mHeaderPager.setAdapter(headerAdapter);
        } else {
            if (weatherRepository.getItems().size() > 0) {
                int itemIndex = getIntent().getIntExtra("DetailActivity.ItemIndex", 0);

                List<WeatherItem> items = new ArrayList<WeatherItem>(weatherRepository.getItems());
                headerAdapter = new WeatherPagerAdapter(getSupportFragmentManager(), items);
                headerAdapter.setSelectedDayIndex(selectedDayIndex);
                mHeaderPager.setAdapter(headerAdapter);
                mHeaderPager.setCurrentItem(itemIndex);

                // A non-animated apply uses a duration of 0, so the header takes the item's color
                // at once.
                applyWeatherItem(weatherRepository.getItem(itemIndex), false);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        menuAddItem = menu.findItem(R.id.action_add);
        // Hides the add action when the shown location is already in the repository.
        if (weatherRepository.containsItem(weatherItem)) {
            menuAddItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. With no item loaded, every other action shows a load error. Add
        // stores the item through addItem(weatherItem, true) and hides the action so it cannot be
        // added twice. All actions except home return false.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (weatherItem == null) {
            Toast.makeText(this, R.string.web_error_load, Toast.LENGTH_SHORT).show();
        } else if (item.getItemId() == R.id.action_add) {
            weatherRepository.addItem(weatherItem, true);
            menuAddItem.setVisible(false);

            Toast.makeText(this, getString(R.string.detail_added_favorite), Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds from the current categoryStore state each time the screen returns to the
        // foreground, such as after a dialog started from here closes.
        refreshItems();
    }

    @Override
    public void onStart() {
        super.onStart();
        weatherRepository.setPaused(false);
        // Bus registration and the receiver are paired with the unregister calls in onStop, so
        // events arrive only while the screen is started.
        BusProvider.getInstance().register(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Persists the expanded flags changed by header taps.
        categoryStore.save();
        BusProvider.getInstance().unregister(this);
        unregisterReceiver(connectivityReceiver);
    }

    @Subscribe
    public void weatherDataDidUpdate(WeatherItemUpdatedEvent event) {
        // Compares by reference, so only updates for the displayed WeatherItem instance, and only
        // once its data is available, rebuild the screen.
        if (weatherItem == event.getWeatherItem() && weatherItem.isDataAvailable()) {
            applyWeatherItem(weatherItem, true);
            refreshItems();
        }
    }

    @Override
    public String getScreenName() {
        return "detail";
    }

    /*
    Private
     */

    private void updateErrorBanner() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as disconnected.
        final boolean connected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // Posted so getHeight is read after layout; before the first layout pass the height is 0
        // and the banner would not move.
        mErrorCont.post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    mErrorCont.animate().translationY(mErrorCont.getHeight());
                } else {
                    mErrorCont.animate().translationY(0);
                }
            }
        });
    }

    /**
     * The first call creates the list and gives that same list object to the adapter, so every
     * later change to items is what the adapter shows. Later calls clear it without notifying, so
     * each caller must send its own notifications after refilling it.
     */
    private void resetItems() {
        if (detailAdapter == null) {
            items = new ArrayList<DetailBaseViewModel>();
            detailAdapter = new DetailAdapter(this, items);
            mDetailRecycler.setAdapter(detailAdapter);
        } else {
            items.clear();
        }

        // Clamps a stale day index for the current item. Example: index 5 with 3 forecasts becomes
        // 0, and the header pager is told the new selection. This path needs headerAdapter to be
        // set.
        if (selectedDayIndex < 0 || weatherItem.getWeatherData().getForecasts().size() <= selectedDayIndex) {
            selectedDayIndex = 0;
            headerAdapter.setSelectedDayIndex(selectedDayIndex);
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Today's date gets a "today" prefix plus the current clock time; other dates get a weekday
     * form. The parameter shadows the field of the same name.
     */
    private String formatDateTitle(boolean forecastExpanded, Forecast forecast) {
        LocalDate date = forecast.getDate().toLocalDate();
        String title = "";

        if (date.isEqual(LocalDate.now())) {
            title += getString(R.string.detail_today) + ", ";

            title += date.toString("d. MMMM YYYY, ");
            title += LocalTime.now().toString("HH:mm");
        } else {
            title += date.toString("EE d. MMMM YYYY");
        }

        // An expanded day adds either the whole-day label or the slot's hour range.
        if (forecastExpanded) {
            if (selectedHourIndex == -1) {
                title += " " + getString(R.string.detail_day);
            } else {
                // Each slot covers 3 hours. Index 2 gives 6 to 9; index 7 gives 21 to 24, which
                // wraps to 0.
                int timeFrom = selectedHourIndex * 3;
                int timeTo = timeFrom + 3;
                if (timeTo >= 24) {
                    timeTo = 0;
                }

                title += String.format(" " + getString(R.string.detail_time), timeFrom, timeTo);
            }
        }

        return title;
    }

    /**
     * Measures how far the header spacer row (position 0) has scrolled. If that row has been
     * recycled off screen, the header keeps its last height.
     */
    private void adjustHeaderHeight() {
        RecyclerView.ViewHolder firstVisibleViewHolder = mDetailRecycler.findViewHolderForAdapterPosition(0);
        View firstVisibleView;

        if (firstVisibleViewHolder == null || (firstVisibleView = firstVisibleViewHolder.itemView) == null) {
            return;
        }

        // Example with max 300 and min 120: spacer top -100 gives 200; top -250 gives 50, which is
        // below the minimum, so the height is pinned to 120, and only when it is not 120 already.
        int containerHeightDiff = Math.abs(firstVisibleView.getTop());
        int newContainerHeight = headerMaxHeight - containerHeightDiff;
        int oldContainerHeight = mHeaderCont.getHeight();

        if (oldContainerHeight == newContainerHeight) {
            return;
        } else if (newContainerHeight < headerMinHeight) {
            if (oldContainerHeight != headerMinHeight) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeaderCont.getLayoutParams();
                params.height = headerMinHeight;
                mHeaderCont.setLayoutParams(params);
            }
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeaderCont.getLayoutParams();
            params.height = newContainerHeight;
            mHeaderCont.setLayoutParams(params);
        }

        mHeaderCont.requestLayout();
    }

    /**
     * Categories appear in the order the store returns them; disabled ones get no rows.
     */
    private void addCategories(Forecast forecast) {
        for (DetailCategory category : categoryStore.getCategories()) {
            if (!category.isEnabled()) {
                continue;
            }

            addCategory(category, forecast);
        }
    }

    /**
     * Each block matches one Category value, so at most one block adds rows per call. Every block
     * appends a header and, when the stored flag is expanded, its children right after it.
     * headerClickListener relies on that layout. The resolver builds child rows from the current
     * observation and the given forecast, which is a 3-hour slot when rebuildForDay has an hour
     * selected.
     */
    private void addCategory(DetailCategory category, Forecast forecast) {
        WeatherData weatherData = weatherItem.getWeatherData();

        ConfigValueResolver resolver = new ConfigValueResolver(this, weatherItem.getWeatherData().getObservation(), forecast);

        // Bulletin categories (forecast, outlook) exist only for day 0 with no hour selected, and
        // only when that bulletin is present.
        if (category.getCategory() == DetailCategory.Category.Forecast && weatherData.getBulletins().getForecast() != null &&  selectedDayIndex == 0 && selectedHourIndex == -1) {
            List<DetailBaseViewModel> children = new ArrayList<DetailBaseViewModel>();
            children.add(new DetailContentViewModel(DetailBaseViewModel.Type.Text).setValue(weatherData.getBulletins().getForecast().getText()));
            children.add(new DetailSpacerViewModel(getResources().getDimensionPixelOffset(R.dimen.cell_spacer_height)));

            DetailHeaderViewModel item = new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
                    .setCategory(DetailCategory.Category.Forecast)
                    .setTitle(getString(R.string.detail_title_forecast))
                    .setIconResId(R.drawable.ic_detail_forecast)
                    .setSelIconResId(R.drawable.ic_detail_forecast_sel)
                    .setItemClickListener(headerClickListener)
                    .setChildren(children)
                    .setExpanded(category.isExpanded());

            items.add(item);

            if (category.isExpanded()) {
                items.addAll(item.getChildren());
            }
        }

        if (category.getCategory() == DetailCategory.Category.Outlook && weatherData.getBulletins().getOutlook() != null && selectedDayIndex == 0 && selectedHourIndex == -1) {
            List<DetailBaseViewModel> children = new ArrayList<DetailBaseViewModel>();
            children.add(new DetailContentViewModel(DetailBaseViewModel.Type.Text).setValue(weatherData.getBulletins().getOutlook().getText()));
            children.add(new DetailSpacerViewModel(getResources().getDimensionPixelOffset(R.dimen.cell_spacer_height)));

            DetailHeaderViewModel item = new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
                    .setCategory(DetailCategory.Category.Outlook)
                    .setTitle(getString(R.string.detail_title_outlook))
                    .setIconResId(R.drawable.ic_detail_outlook)
                    .setSelIconResId(R.drawable.ic_detail_outlook_sel)
                    .setItemClickListener(headerClickListener)
                    .setChildren(children)
                    .setExpanded(category.isExpanded());

            items.add(item);

            if (category.isExpanded()) {
                items.addAll(item.getChildren());
            }
        }

        // General and wind rows are built for every day and slot.
        if (category.getCategory() == DetailCategory.Category.General) {
            DetailHeaderViewModel item = new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
                    .setCategory(DetailCategory.Category.General)
                    .setTitle(getString(R.string.detail_title_general))
                    .setInfo(forecast.getText())
                    .setIconResId(R.drawable.ic_detail_general)
                    .setSelIconResId(R.drawable.ic_detail_general_sel)
                    .setItemClickListener(headerClickListener)
                    .setChildren(resolver.createCategoryItems(category, customizeClickListener))
                    .setExpanded(category.isExpanded());

            items.add(item);

            if (category.isExpanded()) {
                items.addAll(item.getChildren());
            }
        }

        if (category.getCategory() == DetailCategory.Category.Wind) {
            DetailHeaderViewModel item = new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
                    .setCategory(DetailCategory.Category.Wind)
                    .setTitle(getString(R.string.detail_title_wind))
                    .setInfo(forecast.getWindforce() + forecast.getWindforceUnit())
                    .setIconResId(R.drawable.ic_detail_wind)
                    .setSelIconResId(R.drawable.ic_detail_wind_sel)
                    .setItemClickListener(headerClickListener)
                    .setChildren(resolver.createCategoryItems(category, customizeClickListener)).setExpanded(category.isExpanded());

            items.add(item);

            if (category.isExpanded()) {
                items.addAll(item.getChildren());
            }
        }

        // Sun rows are hidden while a single hour is selected.
        if (category.getCategory() == DetailCategory.Category.Sun  && selectedHourIndex == -1) {
            DetailHeaderViewModel item = new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
                    .setCategory(DetailCategory.Category.Sun)
                    .setTitle(getString(R.string.detail_title_sun))
                    .setInfo(forecast.getSunset())
                    .setIconResId(R.drawable.ic_detail_sun)
                    .setSelIconResId(R.drawable.ic_detail_sun_sel)
                    .setItemClickListener(headerClickListener)
                    .setChildren(resolver.createCategoryItems(category, customizeClickListener))
                    .setExpanded(category.isExpanded());

            items.add(item);

            if (category.isExpanded()) {
                items.addAll(item.getChildren());
            }
        }

        // A scale category shows only for days that its first scale item has data for. Example: 3
        // pollen values allow days 0 to 2.
        if (category.getCategory() == DetailCategory.Category.Pollen && weatherData.getScales().getPollen() != null && selectedHourIndex == -1 &&
                selectedDayIndex < weatherData.getScales().getPollen().getItems().get(0).getData().size()) {
            DetailHeaderViewModel item = new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
                    .setCategory(DetailCategory.Category.Pollen)
                    .setTitle(getString(R.string.detail_title_pollen))
                    .setIconResId(R.drawable.ic_detail_pollen)
                    .setSelIconResId(R.drawable.ic_detail_pollen_sel)
                    .setItemClickListener(headerClickListener)
                    .setChildren(resolver.createScaleItems(this, category, weatherData.getScales().getPollen(), customizeClickListener))
                    .setExpanded(category.isExpanded());

            items.add(item);

            if (category.isExpanded()) {
                items.addAll(item.getChildren());
            }
        }

        // The header info shows a "no warnings" text for 0 warnings, otherwise the plural count.
        if (category.getCategory() == DetailCategory.Category.Warnings && weatherData.hasWarningsRegion() && selectedDayIndex == 0 && selectedHourIndex == -1) {
            WarnDataModel warningsData = weatherData.getWarningsRegion();
            String info = warningsData.getNumberOfWarnings() == 0 ? getString(R.string.detail_no_warnings) :
                    getResources().getQuantityString(R.plurals.warn_map_warnings, warningsData.getNumberOfWarnings(), warningsData.getNumberOfWarnings());

            DetailHeaderViewModel item = new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
                    .setCategory(DetailCategory.Category.Warnings)
                    .setTitle(getString(R.string.detail_title_warnings))
                    .setIconResId(R.drawable.ic_detail_warnings)
                    .setSelIconResId(R.drawable.ic_detail_warnings_sel)
                    .setItemClickListener(headerClickListener)
                    .setInfo(info)
                    .setChildren(resolver.createWarningItems(warningsData))
                    .setExpanded(category.isExpanded());

            items.add(item);

            if (category.isExpanded()) {
                items.addAll(item.getChildren());
            }
        }

        if (category.getCategory() == DetailCategory.Category.Pollutants && weatherData.getScales().getPollutants() != null && selectedHourIndex == -1 &&
                selectedDayIndex < weatherData.getScales().getPollutants().getItems().get(0).getData().size()) {
            DetailHeaderViewModel item = new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
                    .setCategory(DetailCategory.Category.Pollutants)
                    .setTitle(getString(R.string.detail_title_pollutants))
                    .setIconResId(R.drawable.ic_detail_pollutants)
                    .setSelIconResId(R.drawable.ic_detail_pollutants_sel)
                    .setItemClickListener(headerClickListener)
                    .setChildren(resolver.createScaleItems(this, category, weatherData.getScales().getPollutants(), customizeClickListener))
                    .setExpanded(category.isExpanded());

            items.add(item);

            if (category.isExpanded()) {
                items.addAll(item.getChildren());
            }
        }

        if (category.getCategory() == DetailCategory.Category.Leisure && weatherData.getScales().getLeisure() != null && selectedHourIndex == -1 &&
                selectedDayIndex < weatherData.getScales().getLeisure().getItems().get(0).getData().size()) {
            DetailHeaderViewModel item = new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
                    .setCategory(DetailCategory.Category.Leisure)
                    .setTitle(getString(R.string.detail_title_leisure))
                    .setIconResId(R.drawable.ic_detail_leisure)
                    .setSelIconResId(R.drawable.ic_detail_leisure_sel)
                    .setItemClickListener(headerClickListener)
                    .setChildren(resolver.createScaleItems(this, category, weatherData.getScales().getLeisure(), customizeClickListener))
                    .setExpanded(category.isExpanded());

            items.add(item);

            if (category.isExpanded()) {
                items.addAll(item.getChildren());
            }
        }

        // Nearby children join stores, wintersports and waters in that order. An empty result
        // becomes one placeholder row, and a spacer always ends the group.
        if (category.getCategory() == DetailCategory.Category.Nearby && weatherData.getNearby() != null && selectedDayIndex == 0 && selectedHourIndex == -1) {
            List<DetailBaseViewModel> children = new ArrayList<DetailBaseViewModel>();
            children.addAll(resolver.createStoreItems(weatherData.getNearby().getStores(), storeClickListener));
            children.addAll(resolver.createWintersportItems(weatherData.getNearby().getWintersports(), wintersportClickListener));
            children.addAll(resolver.createWaterItems(this, weatherData.getNearby().getWaters(), toggleClickListener));

            if (children.isEmpty()) {
                children.add(new DetailContentViewModel(DetailBaseViewModel.Type.List).setKey(getString(R.string.detail_nearby_empty)));
            }

            children.add(new DetailSpacerViewModel(getResources().getDimensionPixelOffset(R.dimen.cell_spacer_height)));

            DetailHeaderViewModel item = new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
                    .setCategory(DetailCategory.Category.Nearby)
                    .setTitle(getString(R.string.detail_title_nearby))
                    .setIconResId(R.drawable.ic_detail_nearby)
                    .setSelIconResId(R.drawable.ic_detail_nearby_sel)
                    .setItemClickListener(headerClickListener)
                    .setInfo(String.valueOf(weatherData.getNearby().getLocationCount()))
                    .setChildren(children)
                    .setExpanded(category.isExpanded());

            items.add(item);

            if (category.isExpanded()) {
                items.addAll(item.getChildren());
            }
        }
    }

    /**
     * With an hour selected, the title is dated from that 3-hour slot instead of from the day.
     */
    private void addTitle(Forecast forecast) {
        String title = selectedHourIndex == -1 ? formatDateTitle(forecastExpanded, forecast) : formatDateTitle(forecastExpanded, forecast.getForecast3h().get(selectedHourIndex));
        items.add(new DetailContentViewModel(DetailBaseViewModel.Type.Title).setValue(title));
    }

    /**
     * A spacer as tall as the weather header, so content starts below it; adjustHeaderHeight
     * tracks this row.
     */
    private void addHeaderSpacer() {
        items.add(new DetailSpacerViewModel(getResources().getDimensionPixelOffset(R.dimen.weather_header_height)));
    }

    /**
     * Day 0 uses the item's own color config and night resources; other days derive colors from
     * that day's temperature. This is the same rule applyWeatherItem uses for the header.
     */
    private void addForecast(Forecast firstForecast) {
        ColorConfig colorConfig = selectedDayIndex == 0 ? weatherItem.getColorConfig() : new ColorConfig(firstForecast.getTemp());

        items.add(new DetailForecastViewModel(DetailBaseViewModel.Type.Forecast)
                .setColorConfig(colorConfig)
                .setForecastList(weatherItem.getWeatherData().getForecasts())
                .setUseNightResources(selectedDayIndex == 0)
                .setSelectedDayIndex(selectedDayIndex)
                .setSelectedHourIndex(selectedHourIndex)
                .setForecastClickListener(forecastSelectListener));
    }

    /**
     * The 3-hour strip for the selected day; taps go to hourSelectListener.
     */
    private void addLocalInfo(Forecast firstForecast) {
        ColorConfig colorConfig = selectedDayIndex == 0 ? weatherItem.getColorConfig() : new ColorConfig(firstForecast.getTemp());

        items.add(new DetailForecastViewModel(DetailBaseViewModel.Type.LocalInfo)
                .setColorConfig(colorConfig)
                .setForecastList(firstForecast.getForecast3h())
                .setUseNightResources(selectedDayIndex == 0)
                .setSelectedDayIndex(selectedDayIndex)
                .setSelectedHourIndex(selectedHourIndex)
                .setForecastClickListener(hourSelectListener));
    }

    private void addCustomizeItem() {
        items.add(new DetailCustomizeViewModel(DetailCategory.Category.Global).setItemClickListener(globalCustomizeListener));
    }

    /**
     * Rebuilds the list and notifies the fixed rows by position instead of refreshing everything.
     * Position 3 is notified as changed or inserted when the 3-hour strip is shown and as removed
     * when it is not.
     */
    private void rebuildAll() {
        // Checks whether the old list had the strip. Position 3 holds a DetailForecastViewModel
        // only when it did, and this must be read before resetItems clears the list.
        int oldSize = items.size();
        boolean stripShown = items.size() > 3 && items.get(3) instanceof DetailForecastViewModel;

        resetItems();
        Forecast firstForecast = weatherItem.getWeatherData().getForecasts().get(selectedDayIndex);

        int categoryCount = 0;

        addHeaderSpacer();
        addForecast(firstForecast);

        // Row 0, the spacer, never changes, so only the day strip and the title are rebound.
        detailAdapter.notifyItemChanged(1);

        addTitle(firstForecast);
        detailAdapter.notifyItemChanged(2);

        // In this class rebuildAll is called only from forecastSelectListener, where
        // forecastExpanded becomes false only by toggling an expanded day, so the removed branch
        // follows a shown strip. oldSize is adjusted so the later range math counts rows after the
        // strip change.
        if (forecastExpanded) {
            addLocalInfo(firstForecast);
            if (stripShown) {
                detailAdapter.notifyItemChanged(3);
            } else {
                detailAdapter.notifyItemInserted(3);
                oldSize++;
            }
        } else {
            detailAdapter.notifyItemRemoved(3);
            oldSize--;
        }

        // Index of the first category row, so the final change range rebinds every category row
        // and the customize row.
        categoryCount = items.size();
        addCategories(firstForecast);

        addCustomizeItem();

        int newSize = items.size();
        // The list may have become shorter or longer, so the rows past the shorter end are reported
        // as removed or inserted.
        if (oldSize > newSize) {
            detailAdapter.notifyItemRangeRemoved(newSize, oldSize - newSize);
        } else if (newSize > oldSize) {
            detailAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
        }

        detailAdapter.notifyItemRangeChanged(categoryCount, newSize-categoryCount);
    }

    /**
     * Full rebuild with one notifyDataSetChanged. It does nothing until an item with data exists,
     * and categories here are built from the day's forecast.
     */
    private void refreshItems() {
        if (weatherItem == null || !weatherItem.isDataAvailable()) {
            return;
        }

        resetItems();
        Forecast firstForecast = weatherItem.getWeatherData().getForecasts().get(selectedDayIndex);

        addHeaderSpacer();
        addForecast(firstForecast);
        addTitle(firstForecast);
        if (forecastExpanded) {
            addLocalInfo(firstForecast);
        }
        addCategories(firstForecast);
        addCustomizeItem();

        detailAdapter.notifyDataSetChanged();
    }

    /**
     * forecastExpanded does not change on this path, so rows 0 to 3 keep their places and only the
     * title is rebound. newIndex marks the first category row. Example: expanded with 12 old rows
     * and 9 new: rows 9 to 11 are removed and rows 4 to 8 are rebound.
     */
    private void rebuildForDay() {
        int oldSize = items.size();

        resetItems();
        Forecast firstForecast = weatherItem.getWeatherData().getForecasts().get(selectedDayIndex);

        addHeaderSpacer();
        addForecast(firstForecast);
        addTitle(firstForecast);

        detailAdapter.notifyItemChanged(2);

        if (forecastExpanded) {
            addLocalInfo(firstForecast);
        }

        int newIndex = items.size();
        if (selectedHourIndex == -1) {
            addCategories(firstForecast);
        } else {
            addCategories(firstForecast.getForecast3h().get(selectedHourIndex));
        }

        addCustomizeItem();

        int finalSize = items.size();
        if (oldSize > finalSize) {
            detailAdapter.notifyItemRangeRemoved(finalSize, oldSize - finalSize);
        } else if (finalSize > oldSize) {
            detailAdapter.notifyItemRangeInserted(oldSize, finalSize - oldSize);
        }

        detailAdapter.notifyItemRangeChanged(newIndex, finalSize - newIndex);
    }

    /**
     * Animates the header from its current color to the item's color. A background that is not a
     * plain color starts from 0. The parameter shadows the field, which is only assigned at the
     * end, so the code before that uses the new item.
     */
    private void applyWeatherItem(WeatherItem weatherItem, boolean animate) {
        int colorSrc = 0;

        Drawable bkgDrawable = mHeaderCont.getBackground();
        if (bkgDrawable instanceof ColorDrawable) {
            colorSrc = ((ColorDrawable) bkgDrawable).getColor();
        }

        int colorDst;

        if (weatherItem.isDataAvailable()) {
            mDetailRecycler.setVisibility(View.VISIBLE);
            // Another item may have fewer forecast days, so the selection is reset to day 0 and
            // the whole day.
            if (weatherItem.getWeatherData().getForecasts().size() <= selectedDayIndex) {
                selectedDayIndex = 0;
                selectedHourIndex = -1;
                headerAdapter.setSelectedDayIndex(selectedDayIndex);
                headerAdapter.notifyDataSetChanged();
            }
            if (selectedDayIndex == 0) {
                colorDst = weatherItem.getColorConfig().getColor(this, true);
            } else {
                Forecast forecast = weatherItem.getWeatherData().getForecasts().get(selectedDayIndex);
                colorDst = new ColorConfig(forecast.getTemp()).getColor(this, false);
            }
        } else { // Item is not available
            // With no data the list is hidden and the header goes to the default color.
            mDetailRecycler.setVisibility(View.GONE);
            colorDst = ColorHelper.getDefaultColor(this);
        }

        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), colorSrc, colorDst);
        // Runs for 200 ms when animated; with a duration of 0 the header takes the final color at
        // once.
        colorAnim.setDuration(animate ? 200 : 0);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mHeaderCont.setBackgroundColor((int) animation.getAnimatedValue());
            }
        });
        colorAnim.start();

        this.weatherItem = weatherItem;
    }
}
