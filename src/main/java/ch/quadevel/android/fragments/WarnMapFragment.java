/*
 * Shows a zoomable map of warning regions, lets the user tap a region to see its warnings in an
 * animated footer, and lets them turn an alarm subscription for that region on or off. When the
 * activity is created, it reads region polygons from a bundled JSON asset and converts their grid
 * vertices to map pixels. Once the map view has been laid out, it measures three map heights and
 * asks the repository for warning data. After that, bus events drive the screen: a successful data
 * update has the renderer build an overlay, whose callback returns the bitmap, icon markers and
 * tap regions, and subscription events refresh the overlay and the alarm button text. A tap is
 * matched to a polygon by its position in the region list, so the region list and polygon list
 * must be in the same order.
 */
package ch.quadevel.android.fragments;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core.shared.data.warn.WarnRepository;
import weather.app.core.events.BusProvider;
import app.core.shared.events.WarnDataUpdatedEvent;
import app.core.shared.events.WarnSubscribeErrorEvent;
import app.core.shared.events.WarnSubscribeLoadedEvent;
import app.core.shared.events.WarnSubscribeUpdateEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import ch.quadevel.android.R;
import ch.quadevel.android.models.warn.WarnDataModel;
import ch.quadevel.android.models.warn.WarnIconMarker;
import ch.quadevel.android.models.warn.WarnPolygonModel;
import ch.quadevel.android.models.warn.WarnSubscribeModel;
import ch.quadevel.android.utils.MapHeightAnimation;
import ch.quadevel.android.utils.MapOverlayListener;
import ch.quadevel.android.utils.WarnMapRenderer;
import ch.quadevel.android.views.adapters.WarnTypeAdapter;
import ch.quadevel.android.views.widgets.WarnMapView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements MapOverlayListener so the renderer can hand back its finished overlay; the listener
 * is attached only between onStart and onStop.
 */
public class WarnMapFragment extends BaseFragment implements MapOverlayListener {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.footer) LinearLayout mFooter;
    @BindView(R.id.drawerLayout) DrawerLayout mDrawerLayout;
    @BindView(R.id.errorCont) ViewGroup mErrorCont;
    @BindView(R.id.warnMapView) WarnMapView mWarnMapView;

    @BindView(R.id.leftFooterTV) TextView mLeftFooterTV;
    @BindView(R.id.rightFooterTV) TextView mRightFooterTV;
    @BindView(R.id.alarmBtnTV) TextView mAlarmBtnTV;
    @BindView(R.id.warnListView) ListView mWarnListView;

    /**
     * Source of warning data and alarm subscriptions, fetched in onActivityCreated; the event
     * handlers and buttons all read from it.
     */
    private WarnRepository alarmManager;
    private WarnMapRenderer mapRenderer;
    /**
     * Tap regions delivered by onOverlayReady; the region at position i belongs to the polygon at
     * position i in polygonList.
     */
    private List<Region> regionList;
    /**
     * Warning data of the tapped region, or null when nothing is selected; the back button and
     * alarm button both check it.
     */
    private WarnDataModel selectedWarnData;

    /**
     * Heights measured once after layout: closed is the map's laid-out height, and partial and
     * full each subtract a dimension offset from it.
     */
    private int mapHeightClosed;
    private int mapHeightPartial;
    private int mapHeightFull;

    /**
     * Latest warnings from the repository; stays null until the first successful update event.
     */
    private List<WarnDataModel> warnDataList;
    private List<WarnPolygonModel> polygonList;

    /**
     * Turns single taps on the map into a region selection or a cleared selection.
     */
    private GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            for (Region region : regionList) {

                // Converts the screen tap into source image coordinates so that the hit test does
                // not depend on the current zoom or pan.
                PointF mapTapPoint = mWarnMapView.viewToSourceCoord(e.getX(), e.getY());

                if (region.contains((int)mapTapPoint.x, (int)mapTapPoint.y)) {
                    // The matched region's position picks the polygon at the same position.
                    int idx = regionList.indexOf(region);
                    selectPolygon(polygonList.get(idx));
                    return true;
                }
            }

            // A tap that falls outside every region drops the selection and brings back the
            // summary footer.
            clearSelection();

            return super.onSingleTapUp(e);
        }
    });



    /**
     * Removes the outline, forgets the selected data, and rewrites the footer with totals, which
     * also collapses it.
     */
    private void clearSelection() {
        
        selectedWarnData = null;

        mWarnMapView.clearSelection();
        mWarnMapView.invalidate();

        updateFooterTexts();
    }



    /**
     * With partial true, the footer moves to the full-open offset and the map shrinks to
     * mapHeightPartial so the warning list shows; with false, the footer moves only far enough to
     * show the button and the map takes mapHeightFull.
     */
    private void animateFooter(boolean partial) {
        int offset;
        int mapHeight;
        if (partial) {
            offset = getResources().getDimensionPixelSize(R.dimen.warn_footer_open_full);
            mapHeight = mapHeightPartial;
        } else {
            offset = getResources().getDimensionPixelSize(R.dimen.warn_footer_open_btn);
            mapHeight = mapHeightFull;
        }

        MapHeightAnimation anim = new MapHeightAnimation(mWarnMapView, mapHeight);
        anim.setDuration(500);
        mWarnMapView.startAnimation(anim);

        // The footer slides over 400 ms while the map resizes over 500 ms.
        mFooter.animate().setDuration(400).translationY(offset);
    }



    /**
     * Linear search that returns the first entry whose region id matches, or null when none does.
     */
    private WarnDataModel findWarnData(String regionId) {
        for (WarnDataModel warnData : warnDataList) {
            if (warnData.getRegionId().equals(regionId)) {
                return warnData;
            }
        }

        return null;
    }



    /**
     * Returns the map to its measured full height and moves the footer back to its closed offset.
     */
    private void collapseFooter() {
        MapHeightAnimation anim = new MapHeightAnimation(mWarnMapView, mapHeightClosed);
        anim.setDuration(300);
        mWarnMapView.startAnimation(anim);

        mFooter.animate().setDuration(400).translationY(getResources().getDimensionPixelSize(R.dimen.warn_footer_closed));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_warn_map, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }



    /**
     * Fills polygonList from the asset and gives every polygon its pixel vertices, which
     * selectPolygon and the renderer use.
     */
    private void loadPolygons() {
        polygonList = null;

        // load polygon json data
        try (InputStream is = getResources().getAssets().open("warn_map_ch.json")) {
            int size = is.available();

            byte[] buffer = new byte[size];

            if (is.read(buffer) != -1) {

                String json = new String(buffer, Charset.forName("UTF-8"));

                Type t = new TypeToken<List<WarnPolygonModel>>(){}.getType();

                GsonBuilder builder = new GsonBuilder();
                // Maps underscore-separated JSON keys onto the camel-case fields of
                // WarnPolygonModel.
                builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
                Gson gson = builder.create();

                polygonList = gson.fromJson(json, t);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Example: the vertex (464900, 328549) becomes x = 1942 / 194.2 = 10 and y = 971 / 194.2 =
        // 5; y is flipped so that a larger second coordinate lands higher on the image.
        final int offsetX = 462958;
        final int offsetY = 329520;
        final float factor = 194.2f;

        // convert Swiss grid coordinates to map pixel coordinates
        for (WarnPolygonModel poly : polygonList) {
            List<PointF> points = new ArrayList<>(poly.getSwissGridVertices().length);

            for (int[] coord : poly.getSwissGridVertices()) {

                // The int difference is divided by a float, so the pixel keeps its fractional
                // part.
                float x = (coord[0] - offsetX) / factor;
                float y = (offsetY - coord[1]) / factor;

                PointF vertex = new PointF(x, y);

                points.add(vertex);
            }

            poly.setMapVertices(points);
        }
    }



    /**
     * Passes the polygons, current warnings and subscriptions to the renderer; the result comes
     * back through onOverlayReady.
     */
    private void refreshOverlay() {
        mapRenderer.renderOverlay(polygonList, warnDataList, alarmManager.getSubscriptions());
    }



    /**
     * Shows the total warning count and the last update time, then collapses the footer.
     */
    private void updateFooterTexts() {
        int warningCount = 0;

        // Each region contributes one count per warning type; for example, regions with 2 and 1
        // types give 3, which selects the plural string.
        for (WarnDataModel warn : warnDataList) {
            warningCount += warn.getTypes().size();
        }

        // update the footer
        if (warningCount == 0) {
            mLeftFooterTV.setText(getString(R.string.warn_map_no_warnings));
        } else {
            String text = getResources().getQuantityString(R.plurals.warn_map_warnings, warningCount, warningCount);
            mLeftFooterTV.setText(text);
        }

        // last update time from shared preferences
        long timestamp = PreferenceManager.getDefaultSharedPreferences(getActivity()).getLong("warnDataUpdateTime", 0);
        mRightFooterTV.setText(new DateTime(timestamp).toString("EEE dd.MM.yyyy HH:mm"));

        collapseFooter();
    }



    /**
     * Outlines the tapped polygon and, if that region has warning data, fills the footer with its
     * details and opens the footer.
     */
    private void selectPolygon(WarnPolygonModel poly) {

        // create a path
        Path polyPath = new Path();

        for (int i = 0; i < poly.getMapVertices().size(); i++) {

            PointF point = poly.getMapVertices().get(i);

            if (i == 0) {
                // The first vertex starts the path and every later vertex adds a straight segment
                // to it.
                polyPath.moveTo(point.x, point.y);
            } else {
                polyPath.lineTo(point.x, point.y);
            }
        }

        mWarnMapView.setSelectionPath(polyPath);
        mWarnMapView.invalidate();

        // If no warning data matches the region, only the outline changes; the footer and
        // selectedWarnData keep their earlier values.
        WarnDataModel warnData = findWarnData(poly.getRegionId());

        if (warnData != null) {

            selectedWarnData = warnData;

            mLeftFooterTV.setText(warnData.getName());

            // With no warnings, only the button row is shown; otherwise the list adapter is filled
            // from the region's types and the footer opens partway.
            if (warnData.getNumberOfWarnings() == 0) {
                mRightFooterTV.setText(getString(R.string.warn_map_no_warnings));
                animateFooter(false);
            } else {
                mWarnListView.setAdapter(new WarnTypeAdapter(getActivity(), warnData.getTypes()));
                String text = getResources().getQuantityString(R.plurals.warn_map_warnings, warnData.getTypes().size(), warnData.getTypes().size());
                mRightFooterTV.setText(text);
                animateFooter(true);
            }

            // The button label shows the action the next tap will perform.
            if (alarmManager.isSubscribed(selectedWarnData.getRegionId())) {
                mAlarmBtnTV.setText(getString(R.string.warn_map_disable_alarm));
            } else {
                mAlarmBtnTV.setText((getString(R.string.warn_map_enable_alarm)));
            }
        }
    }



    /**
     * The settings action opens the right-hand drawer instead of another screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Back first closes the drawer, then clears a selection, and only after that falls through to
     * the base handling.
     */
    @Override
    public boolean onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return true;
        }

        if (selectedWarnData != null) {
            clearSelection();
            return true;
        }

        return super.onBackPressed();
    }



    @Override
    public void onStart() {
        super.onStart();

        // Register event bus
        BusProvider.getInstance().register(this);
        // Registration here is paired with unregistering in onStop, so events and overlay callbacks
        // stop together.
        mapRenderer.setOverlayListener(this);
    }



    @Override
    public void onStop() {
        super.onStop();

        BusProvider.getInstance().unregister(this);
        mapRenderer.setOverlayListener(null);
    }



    /**
     * Toggles the alarm for the selected region and flips the button label at once;
     * warnSubscribeError reverses the label if the request fails.
     */
    @OnClick(R.id.alarmBtn)
    public void alarmBtnTapped() {
        if (selectedWarnData == null) {
            return;
        }

        if (alarmManager.isAlarmAvailable()) {

            // The model is built from the selected data only to supply the region id.
            WarnSubscribeModel subscribe = new WarnSubscribeModel(selectedWarnData);

            if (alarmManager.isSubscribed(selectedWarnData.getRegionId())) {
                alarmManager.unsubscribe(subscribe.getRegionId());
                mAlarmBtnTV.setText(getString(R.string.warn_map_enable_alarm));
            } else {
                alarmManager.subscribe(subscribe.getRegionId());
                mAlarmBtnTV.setText(getString(R.string.warn_map_disable_alarm));
            }

        } else {
            Toast.makeText(getActivity(), getString(R.string.warn_settings_not_available), Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Receives the rendered overlay; the isAdded check drops results that arrive after the
     * fragment has left its activity.
     */
    @Override
    public void onOverlayReady(Bitmap bitmap, List<WarnIconMarker> iconList, List<Region> regionList) {

        if (!isAdded()) {
            return;
        }

        this.regionList = regionList;

        // Touch handling is installed only here, so taps made before the first overlay never reach
        // the gesture detector while regionList is still null.
        mWarnMapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });

        mWarnMapView.setOverlayMarkers(iconList);
        mWarnMapView.setOverlayBitmap(bitmap);
        mWarnMapView.invalidate();
    }



    /**
     * Sets up the toolbar, closed footer, renderer, polygons and map image; the renderer must
     * exist before onStart hands it the listener.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        mActivity.setSupportActionBar(mToolbar);

        mFooter.setTranslationY(getResources().getDimensionPixelSize(R.dimen.warn_footer_closed));

        // The renderer size matches the tile source dimensions, so overlay pixels line up with the
        // map image.
        mapRenderer = new WarnMapRenderer(getActivity(), 2048, 1366);
        loadPolygons();

        alarmManager = WarnRepository.getInstance(getActivity());

        mErrorCont.setVisibility(View.GONE);
        mLeftFooterTV.setText(getString(R.string.warn_map_loading));

        // map image with a low resolution preview
        ImageSource tileSource = ImageSource.resource(R.drawable.map_warnings_swiss_white);
        tileSource.dimensions(2048, 1366);

        mWarnMapView.setImage(tileSource, ImageSource.resource(R.drawable.map_warnings_swiss_white_preview));

        mWarnMapView.setMinimumTileDpi(240);

        // Posting waits until layout has run so getHeight returns the real size; data loading
        // starts only after that, because its update event collapses the footer to
        // mapHeightClosed.
        mWarnMapView.post(new Runnable() {
            @Override
            public void run() {
                mapHeightClosed = mWarnMapView.getHeight();
                mapHeightFull = mWarnMapView.getHeight() - getResources().getDimensionPixelSize(R.dimen.warn_map_offset_full);
                mapHeightPartial = mWarnMapView.getHeight() - getResources().getDimensionPixelSize(R.dimen.warn_map_offset_min);

                alarmManager.loadWarnData();
            }
        });
    }



    /**
     * Hides the error container, shows the loading text, and requests the warning data again.
     */
    @OnClick(R.id.reloadBtn)
    public void reloadBtnTapped() {
        mErrorCont.setVisibility(View.GONE);
        mLeftFooterTV.setText(getString(R.string.warn_map_loading));
        alarmManager.loadWarnData();
    }



    /**
     * On success, stores the new warnings, redraws the overlay and resets the footer; on failure,
     * shows the error container and blanks the loading text.
     */
    @Subscribe
    public void warnDataUpdated(WarnDataUpdatedEvent event) {

        if (event.isSuccessful()) {
            // show new warnings
            warnDataList = alarmManager.getWarnData();
            refreshOverlay();
            updateFooterTexts();
        } else {
            mErrorCont.setVisibility(View.VISIBLE);
            mLeftFooterTV.setText(null);
        }
    }



    /**
     * Request type 0 marks a failed subscribe, so the label goes back to enable; any other type
     * marks a failed unsubscribe, so it goes back to disable. The dialog is shown either way.
     */
    @Subscribe
    public void warnSubscribeError(WarnSubscribeErrorEvent event) {

        if (event.getRequestType() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getActivity().getString(R.string.warn_map_alarm_register_error));
            builder.setPositiveButton(getString(R.string.btn_ok), null);
            builder.show();

            if (selectedWarnData != null) {
                if (selectedWarnData.getRegionId().equals(event.getRegionId())) {
                    mAlarmBtnTV.setText(getString(R.string.warn_map_enable_alarm));
                }
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getActivity().getString(R.string.warn_map_alarm_unregister_error));
            builder.setPositiveButton(getString(R.string.btn_ok), null);
            builder.show();

            if (selectedWarnData != null) {
                if (selectedWarnData.getRegionId().equals(event.getRegionId())) {
                    mAlarmBtnTV.setText(getString(R.string.warn_map_disable_alarm));
                }
            }
        }
    }



    /**
     * Redraws only once warning data exists, because the renderer needs it alongside the
     * subscriptions.
     */
    @Subscribe
    public void warnSubscribeLoaded(WarnSubscribeLoadedEvent event) {
        // refresh view
        if (warnDataList != null) {
            refreshOverlay();
        }
    }



    /**
     * Keeps the alarm label in step with subscription changes, but only for the region currently
     * selected.
     */
    @Subscribe
    public void warnSubscribeUpdate(WarnSubscribeUpdateEvent event) {

        if (selectedWarnData == null) {
            return;
        }

        if (selectedWarnData.getRegionId().equals(event.getRegionId())) {
            if (event.isSubscribed()) {
                mAlarmBtnTV.setText(getString(R.string.warn_map_disable_alarm));
            } else {
                mAlarmBtnTV.setText(getString(R.string.warn_map_enable_alarm));
            }
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_warn_map, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }



    @Override
    public String getScreenName() {
        return "warnings";
    }
}
