/*
 * Shows a multi-day pollen map. It fetches a list of pollen day entries over HTTP, builds one
 * tappable date tile per entry in mDayCont, and draws the selected day's image as a translucent
 * overlay on the map inherited from SwissMapFragment. Each successful response is cached through
 * ObjectStorage, and a failure falls back to that cache; the error container appears only when
 * nothing is cached. selectedIndex ties the tiles, the overlay and the saved state together:
 * onActivityCreated restores it, onStart registers for bus events and loads data, and the day
 * click listener moves it. A right-hand drawer holds a fixed four-row colour legend.
 */
package ch.quadevel.android.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.common.core.events.ConnectionEvent;
import weather.app.core.events.BusProvider;
import app.common.core.events.LocationEvent;

import app.core.common.config.ApiUrls;

import app.base.core.network.api.ApiService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

import ch.quadevel.android.R;
import ch.quadevel.android.models.map.OverlayScaleConfig;
import ch.quadevel.android.models.map.PollenDataModel;
import ch.quadevel.android.utils.ObjectStorage;
import ch.quadevel.android.views.widgets.DateItemView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class PollenFragment extends SwissMapFragment {

    /*
     * UI Widgets
     */
    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.drawerLayout) DrawerLayout mDrawerLayout;

    @BindView(R.id.infoListView)
    ListView mInfoListView;

    @BindView(R.id.dayCont)
    LinearLayout mDayCont;

    @BindView(R.id.descTV)
    TextView mDescTV;

    @BindView(R.id.errorCont)
    ViewGroup mErrorCont;

    @BindView(R.id.overlayErrorIV)
    ImageView mOverlayErrorIV;

    /*
     * Data
     */
    private List<PollenDataModel> pollenData;
    /**
     * Index into pollenData of the shown day, and also the child position in mDayCont of the
     * active tile. After a restore or reload it may be past the end of the list; populateDays
     * clamps that case to 0.
     */
    private int selectedIndex;
    /**
     * The tile currently marked active. It is set by populateDays and replaced by the click
     * listener, which deactivates it first, so a click can only be handled after populateDays has
     * built the tiles.
     */
    private DateItemView activeDateView;

    /*
     * Listeners
     */
    private View.OnClickListener dayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The child position doubles as the data index. This holds because populateDays clears
            // the container and then adds one tile per pollenData entry, in list order.
            int index = mDayCont.indexOfChild(v);

            if (index == selectedIndex) {
                // ignore, item already selected
                return;
            }

            DateItemView dateView = (DateItemView)v;

            // The old tile is turned off before the swap so that only one tile shows as active.
            activeDateView.setActive(false);
            activeDateView = dateView;
            activeDateView.setActive(true);
            selectedIndex = index;

            // Only the overlay is reloaded; the tiles stay as they are.
            loadOverlayImage(pollenData.get(selectedIndex));
        }
    };

    /*
     * UI Events
     */
    @OnClick(R.id.reloadBtn)
    public void reloadBtnTapped() {
        // Runs the full load, which hides the error container and rebuilds the day tiles on
        // success.
        loadPollenData();
    }

    /*
     * Event listeners
     */
    @Subscribe
    public void connectionUpdated(ConnectionEvent connectionEvent) {
        // Only a reconnect triggers a load; a disconnect leaves the current tiles and overlay in
        // place.
        if (connectionEvent.isConnected()) {
            loadPollenData();
        }
    }

    @Subscribe
    public void currentLocationUpdated(LocationEvent locationUpdateEvent) {
        // update current location on map
        updateCurrentLocation();
    }

    /*
     * Data loading
     */
    private void loadPollenData() {
        mErrorCont.setVisibility(View.GONE);
        // This text stays until onResponse replaces it with the description, or onFailure clears
        // it when no cache exists.
        mDescTV.setText(getString(R.string.pollen_loading));

        String url = ApiUrls.getUrl(17);
        // strip a leading slash
        if (url.startsWith("/"))
            url = url.substring(1);

        // The callbacks arrive asynchronously and may run after the fragment has been detached,
        // hence the isAdded checks in both.
        ApiService.ApiClient.getInstance().fetch(url).enqueue(new Callback<List<PollenDataModel>>() {
            @Override
            public void onResponse(Call<List<PollenDataModel>> call, Response<List<PollenDataModel>> response) {
                if (! isAdded()) {
                    // fragment not added and no certain activity available anymore
                    return;
                }

                // A response without a body, for example on an HTTP error status, goes through the
                // failure path, so it falls back to the cache just as a network error does.
                if (response.body() == null) {
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }

                // cache response
                ObjectStorage.write(getActivity(), "PollenFragment.PollenData", response.body());

                // This list backs both the tiles and the overlay loads until the next load
                // replaces it.
                pollenData = response.body();

                mDescTV.setText(getString(R.string.pollen_desc));

                populateDays();
            }

            @Override
            public void onFailure(Call<List<PollenDataModel>> call, Throwable t) {
                if (! isAdded()) {
                    // fragment not added and no certain activity available anymore
                    return;
                }

                // Unchecked cast of whatever is stored under the key written in onResponse; it is
                // null when nothing has been cached.
                pollenData = (List<PollenDataModel>) ObjectStorage.read(getActivity(),
                        "PollenFragment.PollenData");

                if (pollenData != null) {
                    // Replays the cached list as a successful response. Its body is non-null, so
                    // control cannot loop back here; onResponse writes the same list to the cache
                    // again.
                    onResponse(call, Response.success(pollenData));
                }
                else {
                    mDescTV.setText(null);
                    mErrorCont.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadOverlayImage(PollenDataModel pollenDataModel) {
        // The result goes to OverlayImageListener, which either swaps the map overlay or shows the
        // overlay error icon.
        ImageLoader.getInstance().loadImage(pollenDataModel.getFileUrl(), new OverlayImageListener());
    }

    private void populateDays() {
        // Cleared first so that repeated loads (reload button, reconnect, onStart) do not append a
        // second set of days.
        mDayCont.removeAllViews();

        // Example: a saved index of 4 with a three-day response resets to the first day. With an
        // empty list the index stays 0, no tiles are added and no overlay is loaded.
        if (selectedIndex >= pollenData.size())
            selectedIndex = 0;

        for (int i = 0; i < pollenData.size(); i++) {
            // Width 0 with weight 1 splits the container width equally among the tiles.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

            // one dp in pixels
            final float scale = getResources().getDisplayMetrics().densityDpi / 160f;
            // Example: at densityDpi 480 the scale is 3.0, so the margin is 3 px. Neighbouring
            // tiles each add one margin, giving a 2 dp gap between them and none at the outer
            // edges. A single-entry list takes the first branch and gets a right margin only.
            int marginSize = (int)(1.0f * scale);

            if (i == 0) // first item
                layoutParams.setMargins(0, 0, marginSize, 0);

            else if (i == pollenData.size() - 1) // last item
                layoutParams.setMargins(marginSize, 0, 0, 0);

            else
                layoutParams.setMargins(marginSize, 0, marginSize, 0);

            PollenDataModel data = pollenData.get(i);

            DateItemView dateView = new DateItemView(getActivity());
            dateView.setLayoutParams(layoutParams);
            dateView.setTodayText(getString(R.string.pollen_date_now));

            dateView.setupDate(data.getDate());

            // Marks the restored or clamped day and records its tile so the click listener can
            // deactivate it later.
            if (i == selectedIndex) {
                activeDateView = dateView;
                dateView.setActive(true);
            }
            else {
                dateView.setActive(false);
            }

            dateView.setOnClickListener(dayClickListener);

            mDayCont.addView(dateView);
        }

        // The guard is needed because get(0) throws on an empty list.
        if (!pollenData.isEmpty())
            loadOverlayImage(pollenData.get(selectedIndex));

        // fade in animation
        mDayCont.animate()
                .setDuration(200)
                .alpha(1.0f);
    }

    /*
     * Lifecycle
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pollen, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this call, onCreateOptionsMenu is not invoked and the info action never appears.
        setHasOptionsMenu(true);

        toolbarHelper.setupToolbar(mToolbar);

        // set up legend
        PollenLegendAdapter adapter = new PollenLegendAdapter();
        // The legend is built once and does not depend on the loaded data.
        mInfoListView.setAdapter(adapter);

        // overlay
        getSwissMapView().setOverlayAlpha(0.75f);

        OverlayScaleConfig scaleConfig = new OverlayScaleConfig(-288,55,5,5);
        getSwissMapView().setScaleConfig(scaleConfig);

        // The key must match the one written in onSaveInstanceState.
        if (savedInstanceState == null) {
            // default selected day
            selectedIndex = 0;
        }
        else {
            // retrieve currently selected day
            selectedIndex = savedInstanceState.getInt("PollenFragment.selectedDataIndex");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pollen, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // right-hand info drawer
        if (item.getItemId() == R.id.action_info) {
            // Opens the drawer anchored on the right, which holds the legend list.
            mDrawerLayout.openDrawer(Gravity.RIGHT);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when it closed the drawer; otherwise it returns false so the back
        // press is handled elsewhere.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return true;
        }

        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back under the same key in onActivityCreated.
        outState.putInt("PollenFragment.selectedDataIndex", selectedIndex);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Undone in onStop, so the event handlers only run between these two calls. Data is reloaded
        // on every onStart.
        BusProvider.getInstance().register(this);

        // onActivityCreated runs before onStart, so this load already uses the restored
        // selectedIndex.
        loadPollenData();
    }

    @Override
    public void onStop() {
        super.onStop();

        BusProvider.getInstance().unregister(this);
    }

    /*
     * Implementations
     */
    @Override
    public String getScreenName() {
        // Class.toString yields "class " followed by the fully qualified class name.
        return PollenFragment.class.toString();
    }

    /*
     * Helpers
     */
    @Override
    public String getPageName() {
        return "pollen";
    }

    @Override
    public String getTitle() {
        return "Pollen";
    }

    /*
     * Inner classes
     */
    private class PollenLegendAdapter extends BaseAdapter {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given and inflates a new one only otherwise.
            if (convertView == null)
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.cell_info_legend, parent, false);


            // Resources are looked up by name: positions 0 to 3 map to pollen_info_1 through
            // pollen_info_4, each as both a colour and a string.
            int colorResource = getActivity().getResources().getIdentifier(
                    "pollen_info_" + (position+1), "color", getActivity().getPackageName());

            int descResource = getActivity().getResources().getIdentifier(
                    "pollen_info_" + (position+1), "string", getActivity().getPackageName());

            View colorField = convertView.findViewById(R.id.colorField);
            TextView titleTV = convertView.findViewById(R.id.titleTV);

            colorField.setBackgroundColor(getActivity().getResources().getColor(colorResource));
            titleTV.setText(getActivity().getResources().getString(descResource));

            return convertView;
        }

        @Override
        public int getCount() {
            // The fixed row count matches the four resource names built in getView.
            return 4;
        }

        @Override
        public Object getItem(int position) {
            // Rows carry no item object or id; getView builds each row from its position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    private class OverlayImageListener extends SimpleImageLoadingListener {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // Hides the error icon that a previous failed load may have shown.
            mOverlayErrorIV.setVisibility(View.GONE);

            getSwissMapView().setOverlayBmp(loadedImage);
            getSwissMapView().invalidate();
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            mOverlayErrorIV.setVisibility(View.VISIBLE);

            // Clears the overlay so the map does not keep showing the previous day's image under
            // the error icon.
            getSwissMapView().setOverlayBmp(null);
            getSwissMapView().invalidate();
        }
    }
}
