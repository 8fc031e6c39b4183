/*
 * Shows shops on a Google map with grouped markers, a sliding detail sheet and a right-hand search
 * drawer. Setup runs in onViewCreated and onActivityCreated, and the map is requested last. Once
 * it is ready, loadShops draws any cached shop list at once, then fetches the list from the API,
 * caches it and draws it only if nothing was cached. A marker tap and a matching search result
 * both go through onClusterItemClick, which sets selectedShop before filling the details, sliding
 * the sheet up and moving the camera. The fields selectedShop, googleMap, clusterItems,
 * contentOffset and sheetExpanded carry state between these steps.
 */
package ch.quadevel.android.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import ch.quadevel.android.R;
import ch.quadevel.android.models.search.ShopSearchResult;
import ch.quadevel.android.models.shops.ShopHours;
import ch.quadevel.android.models.shops.ShopItem;
import ch.quadevel.android.models.weather.LocationStore;
import ch.quadevel.android.utils.ObjectStorage;
import ch.quadevel.android.utils.ShopClusterItem;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import app.core.common.config.ApiUrls;
import core.data.common.helpers.search.SearchLocationPresenter;
import core.data.common.helpers.search.ShopSearchResultListener;
import core.data.common.network.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopFragment extends BaseFragment implements OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<ShopClusterItem>, ShopSearchResultListener {


    /*
     *
     * Best practises
     */

    @Override
    public String getScreenName() {
        return "locations";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(R.layout.fragment_shop, container, false);
        // Fills every @BindView field below and wires the route button to routeBtnTapped, so no
        // bound view may be used before this call.
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        // MapView needs each lifecycle call forwarded by hand; the same pattern repeats in
        // onPause, onResume, onLowMemory and onSaveInstanceState.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // The right-hand drawer holds the search fragment set up in onViewCreated.
            mDrawerLayout.openDrawer(Gravity.RIGHT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map's state goes into its own nested bundle, which starts as a copy of outState, and
        // is read back under the same key in onViewCreated.
        Bundle mapViewSaveState = new Bundle(outState);
        mMapView.onSaveInstanceState(mapViewSaveState);
        outState.putBundle("mapViewSaveState", mapViewSaveState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("mapViewSaveState");
        }

        // Must run before the map is used; the bundle is null on a first creation and the map then
        // starts fresh.
        mMapView.onCreate(mapViewBundle);

        // Moves the detail sheet far below the screen so it stays hidden until showShopSheet
        // animates it back to 0.
        mScrollView.setTranslationY(2000.0F);

        // Init search
        SearchLocationPresenter presenter = new SearchLocationPresenter(ApiUrls.getUrl(18));
        // Search results come back to onSearchResultSelected.
        presenter.setListener(this);

        searchFragment = (SearchFragment) getChildFragmentManager().findFragmentById(R.id.searchFragment);
        searchFragment.setPresenter(presenter);

        // Observe drawer and search drawer state
        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // Runs however the drawer was closed, including from onSearchResultSelected and
                // onBackPressed.
                searchFragment.hideKeyboard();
            }
        });

        // Only a tap closes the sheet; drags and pinches move the map.
        final GestureDetector tapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                hideShopSheet();
                return true;
            }
        });
        FrameLayout spacerView = view.findViewById(R.id.shopSpacerView);
        spacerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Keeps ancestor views from intercepting the rest of this gesture, so drags over
                // the spacer are not taken as scrolls of the sheet.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                tapDetector.onTouchEvent(motionEvent);
                // The spacer sits over the map, so each event is handed on to the map for panning
                // and zooming, while the detector only reacts to a single tap.
                mMapView.dispatchTouchEvent(motionEvent);
                return true;
            }
        });

        // Posted so it runs after layout, when the map's measured height is known.
        view.post(new Runnable() {
            @Override
            public void run() {
                int contentHeight = getResources().getDimensionPixelSize(R.dimen.shops_content_closed_height);
                // Example: a map 1600 px high and a closed content height of 400 px give
                // contentOffset 1200, so the spacer fills 1200 px and the details start 400 px
                // above the bottom.
                contentOffset = mMapView.getMeasuredHeight() - contentHeight;
                mTopSpacer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentOffset));
            }
        });
    }

    @Override
    public void onSearchResultSelected(ShopSearchResult searchResult) {
        // The first matching uid wins. With no match, or before the map has loaded the shops, the
        // drawer stays open and the selection is unchanged.
        if (clusterItems == null) {
            return;
        }
        for (ShopClusterItem shopClusterItem : clusterItems) {
            if (shopClusterItem.getShopItem().getUid() == searchResult.getUid()) {
                // The drawer is closed before selecting so the sheet and camera move are visible.
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                onClusterItemClick(shopClusterItem);
                break;
            }
        }
    }

    @Override
    public boolean onClusterItemClick(ShopClusterItem shopClusterItem) {
        // Must be set first, since the three steps below all read selectedShop.
        selectedShop = shopClusterItem.getShopItem();
        showShopDetails();
        showShopSheet();
        // Runs after showShopSheet so the camera centres the shop within the padding that call
        // sets.
        moveCameraToSelectedShop();
        // Returning true consumes the marker click, so the map's default marker handling does not
        // run.
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Loading waits for the map because setUpClusters needs googleMap.
        loadShops();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set toolbar
        setHasOptionsMenu(true);
        // setHasOptionsMenu makes onCreateOptionsMenu run, which adds the search action handled in
        // onOptionsItemSelected.
        hostActivity.setSupportActionBar(mToolbar);

        // Get extra
        if (getActivity().getIntent().getExtras() != null) {
            // Optional preselection: setUpClusters selects the shop whose uid equals this store's
            // id; a missing key leaves locationStore null.
            locationStore = (LocationStore) getActivity().getIntent().getSerializableExtra("ShopFragment.Location");
        }

        // onMapReady is called back later, on the main thread, once the map exists.
        mMapView.getMapAsync(this);
    }

    @OnClick(R.id.routeBtn)
    public void routeBtnTapped() {
        // The selected shop's coordinates become the destination of the directions URL.
        String routeUrl = "http://maps.google.com/maps?f=d&daddr=" + selectedShop.getLat() + "," + selectedShop.getLon() + "&dirflg=d&layer=t";
        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(routeUrl));
        startActivity(intent2);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_shops, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /*
     *
     * Listeners
     */

    private View.OnClickListener emailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String email = selectedShop.getEmail();
            // The message/rfc822 type limits the chooser to mail apps, and EXTRA_EMAIL takes an
            // array of recipients.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});

            startActivity(i);
        }
    };

    private View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // ACTION_DIAL only fills in the number in the dialer; no call is placed until the user
            // confirms.
            Intent i = new Intent(Intent.ACTION_DIAL);
            i.setData(Uri.parse("tel:" + selectedShop.getPhone()));
            startActivity(i);
        }
    };

    private View.OnClickListener webClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The stored web address is parsed as it stands, so it must already be a full URI for
            // a browser to open it.
            i.setData(Uri.parse(selectedShop.getWeb()));
            startActivity(i);
        }
    };

    /**
     * Draws groups as a badge showing the shop count and single shops as a fixed pin. It is built
     * in setUpClusters, after googleMap and clusterManager are set, because the super constructor
     * receives both fields.
     */
    public class ShopClusterRenderer extends DefaultClusterRenderer<ShopClusterItem> {

        private final IconGenerator clusterIconGenerator = new IconGenerator(ShopFragment.this.getActivity());
        private final TextView countView;

        public ShopClusterRenderer() {
            super(ShopFragment.this.getActivity(), googleMap, clusterManager);

            // One inflated view serves every cluster: its count text is changed and then turned
            // into a bitmap for each cluster.
            View multiProfile = LayoutInflater.from(getActivity()).inflate(R.layout.view_map_cluster, null);
            clusterIconGenerator.setContentView(multiProfile);
            clusterIconGenerator.setBackground(null);
            countView = multiProfile.findViewById(R.id.countTV);
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<ShopClusterItem> cluster, MarkerOptions markerOptions) {
            // Example: a cluster of 5 shops gets the text "5" before the icon is made from the
            // shared view.
            countView.setText(String.valueOf(cluster.getSize()));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon()));
        }

        // Only groups of more than three shops are drawn as a cluster
        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            // Example: three shops close together stay three pins, while a fourth nearby makes
            // them one badge showing 4.
            return cluster.getSize() > 3;
        }


        @Override
        protected void onBeforeClusterItemRendered(ShopClusterItem clusterItem, MarkerOptions markerOptions) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker));
        }
    }

    // Shop details
    private void showShopDetails() {
        mTitleTV.setText(selectedShop.getName());
        mAddressTV.setText(selectedShop.getAddress());
        mCityTV.setText(selectedShop.getZip() + " " + selectedShop.getLocation());

        // Rows from the previously selected shop are removed so they do not pile up.
        mShopInfoCont.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // A row is added only for a non-empty field, in the order opening hours, email, phone,
        // web.
        if (selectedShop.getOpeningHours() != null && !selectedShop.getOpeningHours().isEmpty()) {
            View openingHoursView = inflater.inflate(R.layout.cell_shop_info, mShopInfoCont, false);

            TextView titleTV = openingHoursView.findViewById(R.id.titleTV);
            TextView descriptionTV = openingHoursView.findViewById(R.id.descTV);

            titleTV.setText(getString(R.string.shops_title_opening_hours));

            String openingString = "";
            // Days 1 to 7 are matched against getWeekday; entries with any other value are not
            // shown.
            for (int i = 1; i <= 7; i++) {
                List<ShopHours> todaysOpeningHoursList = new ArrayList<>();

                for (ShopHours shopHours : selectedShop.getOpeningHours()) {
                    if (shopHours.getWeekday() == i) {
                        todaysOpeningHoursList.add(shopHours);
                    }
                }

                if (todaysOpeningHoursList.size() == 1) {
                    ShopHours shopHours = todaysOpeningHoursList.get(0);
                    openingString += getWeekdayName(i) + ": " + shopHours.getBegin() + " - " + shopHours.getEnd() + "\n";
                } else if (todaysOpeningHoursList.size() > 1) {
                    // Example: two entries for day 1, 08:00–12:00 and 13:30–18:00, give "<day 1
                    // name>: 08:00 - 12:00 / 13:30 - 18:00" followed by a newline.
                    openingString += getWeekdayName(i) + ": ";
                    for (Iterator<ShopHours> iterator = todaysOpeningHoursList.iterator(); iterator.hasNext(); ) {
                        ShopHours shopHours = iterator.next();
                        openingString += shopHours.getBegin() + " - " + shopHours.getEnd();
                        if (iterator.hasNext()) {
                            openingString += " / ";
                        }
                    }
                    openingString += "\n";
                }
            }

            // Drops the newline added after the last listed day.
            descriptionTV.setText(openingString.substring(0, openingString.length() - 1));
            mShopInfoCont.addView(openingHoursView);
        }

        if (selectedShop.getEmail() != null && !selectedShop.getEmail().isEmpty()) {
            View emailView = inflater.inflate(R.layout.cell_shop_info, mShopInfoCont, false);

            TextView titleTV = emailView.findViewById(R.id.titleTV);
            TextView descriptionTV = emailView.findViewById(R.id.descTV);
            View descCont = emailView.findViewById(R.id.descCont);

            titleTV.setText(getString(R.string.shops_title_email));
            descriptionTV.setText(selectedShop.getEmail());
            // The listener reads selectedShop when tapped, so the row acts on whichever shop is
            // selected at that time.
            descCont.setOnClickListener(emailClickListener);

            mShopInfoCont.addView(emailView);
        }

        if (selectedShop.getPhone() != null && !selectedShop.getPhone().isEmpty()) {
            View emailView = inflater.inflate(R.layout.cell_shop_info, mShopInfoCont, false);

            TextView titleTV = emailView.findViewById(R.id.titleTV);
            TextView descriptionTV = emailView.findViewById(R.id.descTV);
            View descCont = emailView.findViewById(R.id.descCont);

            titleTV.setText(getString(R.string.shops_title_phone));
            descriptionTV.setText(selectedShop.getPhone());
            descCont.setOnClickListener(phoneClickListener);

            mShopInfoCont.addView(emailView);
        }

        if (selectedShop.getWeb() != null && !selectedShop.getWeb().isEmpty()) {
            View webView = inflater.inflate(R.layout.cell_shop_info, mShopInfoCont, false);

            TextView titleTV = webView.findViewById(R.id.titleTV);
            TextView descriptionTV = webView.findViewById(R.id.descTV);
            View descCont = webView.findViewById(R.id.descCont);

            titleTV.setText(getString(R.string.shops_title_web));
            descriptionTV.setText(selectedShop.getWeb());
            descCont.setOnClickListener(webClickListener);

            mShopInfoCont.addView(webView);
        }
    }

    /*
    *
    * Math
    * */

    private int contentOffset;

    private void showShopSheet() {
        // Scrolls to the top so a newly chosen shop's details start at the top.
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
        ViewPropertyAnimator anim = mScrollView.animate().translationY(0);
        anim.setDuration(450);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();

        // Bottom padding equals the closed content height, for example 1600 − 1200 = 400 px, so
        // the map's controls and camera centre stay above the visible sheet.
        float topOffset = mMapView.getMeasuredHeight() - contentOffset;
        googleMap.setPadding(0, 0, 0, (int) topOffset);
        sheetExpanded = true;
    }

    private void hideShopSheet() {
        // Translating by the fragment view's full height pushes the sheet just out of view.
        ViewPropertyAnimator anim = mScrollView.animate().translationY(getView().getHeight());
        anim.setDuration(450);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();

        googleMap.setPadding(0, 0, 0, 0);
        sheetExpanded = false;
    }

    /**
     * Days 1 to 7 map to their string resources; any other value returns null.
     */
    private String getWeekdayName(int wd) {
        switch (wd) {
            case 1:
                return getString(R.string.shops_desc_weekday_1);
            case 2:
                return getString(R.string.shops_desc_weekday_2);
            case 3:
                return getString(R.string.shops_desc_weekday_3);
            case 4:
                return getString(R.string.shops_desc_weekday_4);
            case 5:
                return getString(R.string.shops_desc_weekday_5);
            case 6:
                return getString(R.string.shops_desc_weekday_6);
            case 7:
                return getString(R.string.shops_desc_weekday_7);
        }
        return null;
    }

    private void moveCameraToSelectedShop() {
        CameraPosition.Builder builder = CameraPosition.builder();
        builder.target(new LatLng(selectedShop.getLat(), selectedShop.getLon()));

        // Zoom never goes below 13: a camera at zoom 10 moves in to 13, while one at 15 keeps 15.
        if (googleMap.getCameraPosition().zoom < 13) {
            builder.zoom(13);
        } else {
            builder.zoom(googleMap.getCameraPosition().zoom);
        }
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
    }


    /*
     *
     * Business logic
     */

    private void setUpClusters() {
        clusterManager = new ClusterManager<>(getActivity(), googleMap);
        clusterManager.setRenderer(new ShopClusterRenderer());
        clusterManager.setOnClusterItemClickListener(this);
        // Registered as the camera idle listener so markers regroup each time the camera stops
        // moving.
        googleMap.setOnCameraIdleListener(clusterManager);
        // Marker clicks reach the renderer through the manager, which then calls
        // onClusterItemClick.
        googleMap.setOnMarkerClickListener(clusterManager);

        // onSearchResultSelected searches this list, so it stays null until this method runs.
        clusterItems = new ArrayList<>();

        for (ShopItem shopItem : shopItems) {
            ShopClusterItem shopClusterItem = new ShopClusterItem(shopItem.getLat(), shopItem.getLon(), shopItem);
            clusterItems.add(shopClusterItem);
            clusterManager.addItem(shopClusterItem);

            // Only the first shop whose uid equals the store id is chosen; after that selectedShop
            // is no longer null.
            if (locationStore != null && selectedShop == null) {
                if (locationStore.getId() == shopItem.getUid()) {
                    selectedShop = shopItem;
                }
            }
        }

        if (selectedShop != null) {
            showShopDetails();
            showShopSheet();
            moveCameraToSelectedShop();
        }
    }

    @SuppressWarnings("unchecked")
    private void loadShops() {

        // Reads the list saved by an earlier API response; null when nothing was saved.
        shopItems = (List<ShopItem>) ObjectStorage.load(getActivity(), "ShopFragment.ShopItems");
        if (shopItems != null) {
            setUpClusters();
        }

        String urlAddress = ApiUrls.getUrl(18);
        // The path is passed on without a leading slash, for example "/x" becomes "x".
        if (urlAddress.startsWith("/")) {
            urlAddress = urlAddress.substring(1);
        }

        Call<List<ShopItem>> call = ApiClient.Provider.getService().getShopItems(urlAddress);
        call.enqueue(new Callback<List<ShopItem>>() {
            @Override
            public void onResponse(Call<List<ShopItem>> call, Response<List<ShopItem>> response) {
                // The reply can come after the fragment is detached, when getActivity would return
                // null.
                if (!isAdded()) return;
                if (!response.isSuccessful() || response.body() == null) return;

                // Each good response is cached for the next time the screen opens, but it is drawn
                // only when nothing was cached, so a cached list stays on screen until then.
                ObjectStorage.save(getActivity(), "ShopFragment.ShopItems", response.body());
                if (shopItems == null) {
                    shopItems = response.body();
                    setUpClusters();
                }
            }

            @Override
            public void onFailure(Call<List<ShopItem>> call, Throwable t) {
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the drawer first, then the sheet; false means neither was open.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return true;
        } else if (sheetExpanded) {
            hideShopSheet();
            return true;
        }
        return false;
    }


    /*
     *
     * Data sources
     */

    private ClusterManager<ShopClusterItem> clusterManager;
    private GoogleMap googleMap;
    /**
     * Null until setUpClusters runs, which onSearchResultSelected checks for.
     */
    private List<ShopClusterItem> clusterItems;
    private List<ShopItem> shopItems;
    /**
     * Null until a marker, search result or preselection chooses a shop; the detail, contact and
     * route actions all read it.
     */
    private ShopItem selectedShop;
    private LocationStore locationStore;
    private SearchFragment searchFragment;
    /**
     * True from showShopSheet until hideShopSheet; onBackPressed reads it.
     */
    private boolean sheetExpanded;


    /*
     *
     * Setup
     */

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.mapView)
    MapView mMapView;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.titleTV)
    TextView mTitleTV;

    @BindView(R.id.addressTV)
    TextView mAddressTV;

    @BindView(R.id.cityTV)
    TextView mCityTV;

    @BindView(R.id.shopInfoCont)
    LinearLayout mShopInfoCont;

    /**
     * The same view as the spacer in onViewCreated, whose height is set to contentOffset there.
     */
    @BindView(R.id.shopSpacerView)
    FrameLayout mTopSpacer;
}
