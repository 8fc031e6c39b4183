/*
 * Shows a precipitation radar overlay on the map, with a horizontally scrolling time ruler that
 * selects the frame. onStart registers on the event bus, attaches scrollListener and requests the
 * frame list. buildTimeRuler turns that list into ruler cells and scrolls to the first non-Cor
 * frame. Each scroll change is mapped to a frame index, and loadModelOverlay fetches that frame's
 * image; OverlayImageListener compares loadingModel and displayedModel to decide whether a
 * finished bitmap is still shown. Playback only scrolls the ruler through handler and leaves the
 * loading to scrollListener, and handler must exist from onActivityCreated before play or onStop
 * use it.
 */
package ch.quadevel.android.fragments;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.common.config.ApiUrls;
import app.common.core.events.ConnectionEvent;
import weather.app.core.events.BusProvider;
import app.common.core.events.LocationEvent;
import core.data.common.network.api.ApiClient;

import ch.quadevel.android.R;
import ch.quadevel.android.models.map.OverlayScaleConfig;
import ch.quadevel.android.models.map.RadarDataModel;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.squareup.otto.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.List;

import org.joda.time.DateTime;

public class RadarFragment extends SwissMapFragment {

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.infoListView)
    ListView mInfoListView;

    @BindView(R.id.timeRuler)
    LinearLayout timeRuler;

    @BindView(R.id.timeRulerScrollView)
    HorizontalScrollView timeRulerScrollView;

    @BindView(R.id.errorCont)
    ViewGroup mErrorCont;

    @BindView(R.id.overlayErrorIV)
    ImageView mOverlayErrorIV;

    @BindView(R.id.playBtn)
    ImageButton mPlayBtn;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.timePointerView)
    View timePointerView;

    @BindView(R.id.timeMarkerTimeTextView)
    TextView timeMarkerTime;

    @BindView(R.id.timeMarkerDayTextView)
    TextView timeMarkerDay;

    @BindView(R.id.footer)
    FrameLayout footer;

    /**
     * Toggled by the play button and cleared in onStop; advanceFrame ends its repost loop when
     * this is false.
     */
    private boolean playing;

    /**
     * Width in pixels of the leading spacer; with a 1080-pixel display and a 120-pixel play button
     * it is 420.
     */
    private int startOffset;
    /**
     * Width of the trailing spacer, which is half the display width.
     */
    private int endOffset;
    /**
     * Pixels of ruler per frame, set only after layout in buildTimeRuler; while it is 0,
     * scrollListener ignores scrolls.
     */
    private int itemWidth;

    private List<RadarDataModel> radarModels;
    private Handler handler;
    /**
     * Index of the frame chosen by the ruler position; it is saved in onSaveInstanceState and
     * drives the wrap-around in advanceFrame.
     */
    private int selectedIndex;
    /**
     * Last frame whose image was requested; OverlayImageListener compares finished loads against
     * it.
     */
    private RadarDataModel loadingModel;
    /**
     * Frame whose bitmap is currently on the map, or null before the first one is shown.
     */
    private RadarDataModel displayedModel;

    /**
     * Created in onStart and set to null in onStop, so it exists only while the fragment is
     * started.
     */
    TimeLabelHelper timeLabels;

    /**
     * Posted through handler every 500 ms while playing. onStop removes all pending posts.
     */
    private Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            advanceFrame();
        }
    };

    /**
     * Maps the scroll position to a frame by integer division: with itemWidth 40, scrollX 130
     * gives index 3. An index at or past the list size is ignored, so the previously selected
     * frame stays.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (RadarFragment.this.itemWidth == 0 ||
                    RadarFragment.this.timeRuler.getWidth() <= 0 ||
                    RadarFragment.this.radarModels == null || RadarFragment.this.radarModels.size() <= 0) {
                // Scroll view is not ready
                return;
            }

            int scrollX = RadarFragment.this.timeRulerScrollView.getScrollX();
            int index = scrollX / RadarFragment.this.itemWidth;

            if (index < RadarFragment.this.radarModels.size()) {
                RadarFragment.this.selectedIndex = index;
                RadarFragment.this.loadModelOverlay(RadarFragment.this.radarModels.get(index));
            }
        }
    };

    /**
     * Records model as displayed and hides the overlay error image before handing the bitmap to
     * the map view; invalidate makes the map redraw with it.
     */
    private void showOverlay(Bitmap bitmap, RadarDataModel model) {
        displayedModel = model;
        mOverlayErrorIV.setVisibility(View.GONE);
        getSwissMapView().setOverlayBmp(bitmap);
        getSwissMapView().invalidate();
    }

    /**
     * The time labels update at once, before the image arrives. loadingModel is set before the
     * load starts so that its completion is compared against this frame as the latest request.
     */
    private void loadModelOverlay(RadarDataModel model) {
        timeLabels.setTime(model.getDate());
        loadingModel = model;
        ImageLoader.getInstance().loadImage(model.getFileUrl(), new OverlayImageListener(model));
    }

    /**
     * Hides any earlier error and fetches the frame list asynchronously; a path such as "/a/b" is
     * passed as "a/b". A null body or a network failure shows the error container, while an empty
     * but non-null list still goes to buildTimeRuler.
     */
    private void loadRadarData() {
        mErrorCont.setVisibility(View.GONE);
        String urlPath = ApiUrls.getPath(11);
        if (urlPath.startsWith("/")) {
            urlPath = urlPath.substring(1);
        }
        Call<List<RadarDataModel>> call = ApiClient.getService().getRadarData(urlPath);
        call.enqueue(new Callback<List<RadarDataModel>>() {
            @Override
            public void onResponse(Call<List<RadarDataModel>> call, Response<List<RadarDataModel>> response) {
                // Responses that fail the isAdded() check are dropped without touching any view.
                if (!RadarFragment.this.isAdded()) {
                    return;
                }
                // Retrofit returns a null body for non-successful HTTP responses, so those end
                // here too.
                List<RadarDataModel> body = response.body();
                if (body == null) {
                    RadarFragment.this.mErrorCont.setVisibility(View.VISIBLE);
                    return;
                }
                buildTimeRuler(body);
            }

            @Override
            public void onFailure(Call<List<RadarDataModel>> call, Throwable t) {
                if (!RadarFragment.this.isAdded()) {
                    return;
                }
                RadarFragment.this.mErrorCont.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A load with no listener is started only for frames whose DiskCacheUtils.findInCache lookup yields no file, so
     * nothing is shown for them here.
     */
    private void preloadImages() {
        // Warms the disk cache for every frame, so later scrolling or playback can read images
        // locally.
        for (RadarDataModel model : radarModels) {
            File file = DiskCacheUtils.findInCache(model.getFileUrl(), ImageLoader.getInstance().getDiskCache());
            if (file == null) {
                ImageLoader.getInstance().loadImage(model.getFileUrl(), null);
            }
        }
    }

    /**
     * Rebuilds the ruler from scratch: a leading spacer, one tick cell per frame, then a trailing
     * spacer, so the first and last frames can both be scrolled to. It also stores the list,
     * enables play and preloads images, and after layout it computes itemWidth and scrolls to the
     * first non-Cor frame.
     */
    private void buildTimeRuler(List<RadarDataModel> list) {
        this.radarModels = list;
        mPlayBtn.setEnabled(true);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        timeRuler.removeAllViews();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // startOffset subtracts the play button width, while endOffset uses plain half the
        // display; a 1080-pixel display and a 120-pixel button give 420 and 540.
        startOffset = size.x / 2 - mPlayBtn.getWidth();
        RelativeLayout preSuffix = (RelativeLayout)inflater.inflate(R.layout.cell_radar_time_ruler_cor_prefix, timeRuler, false);
        RelativeLayout.LayoutParams preSuffixLayoutParams = new RelativeLayout.LayoutParams(startOffset, ViewGroup.LayoutParams.MATCH_PARENT);
        preSuffix.setLayoutParams(preSuffixLayoutParams);
        timeRuler.addView(preSuffix);

        LinearLayout unitCont = new LinearLayout(getContext());
        unitCont.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams contLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        unitCont.setLayoutParams(contLayoutParams);

        String time = "";
        boolean addTime = false;
        boolean isCor = false;
        boolean markNow = true;
        boolean colorNow = false;
        int indexOfNow = 0;
        int now = 0;

        // Until the first :00 or :30 frame, every cell goes to the ruler in its own container;
        // from then on, cells are grouped in threes under a time label. With ten-minute frames
        // from 09:40, the 09:40 and 09:50 cells stand alone, 10:00 to 10:20 form a group labelled
        // "10:00", and 10:30 to 10:50 form one labelled "10:30". A group with no new half or full
        // hour gets an empty label, because time is reset after each group.
        for (RadarDataModel model : radarModels) {
            if (model.getType() == RadarDataModel.Type.Cor) {
                isCor = true;
                int minutes = model.getDate().getMinuteOfHour();
                if (minutes == 0 || minutes == 30) {
                    time = model.getDate().toString("HH:mm");
                    View time10min = inflater.inflate(R.layout.cell_radar_time_ruler_cor_half_full_clock, unitCont, false);
                    unitCont.addView(time10min);
                    addTime = true;
                } else {
                    View time10min = inflater.inflate(R.layout.cell_radar_time_ruler_cor_ten_minutes, unitCont, false);
                    unitCont.addView(time10min);
                }
            } else {
                isCor = false;
                // First non-Cor entry: remember its index and the colour for its time label
                if (markNow) {
                    // The colour depends on how many cells the open group already holds before
                    // this frame's cell is added: 1 gives black, 2 gives white, and any other
                    // count gives primary. It is applied to the next label written for a group
                    // whose last frame is non-Cor.
                    int childCount = unitCont.getChildCount();
                    if (childCount == 1) {
                        now = R.color.black;
                    } else if (childCount == 2) {
                        now = R.color.white;
                    } else {
                        now = R.color.primary;
                    }

                    // indexOf uses equals, so if an equal model appears earlier in the list, that
                    // earlier index is taken.
                    indexOfNow = radarModels.indexOf(model);
                    markNow = false;
                    colorNow = true;
                }

                int minutes = model.getDate().getMinuteOfHour();
                if (minutes == 0 || minutes == 30) {
                    time = model.getDate().toString("HH:mm");
                    View time10min = inflater.inflate(R.layout.cell_radar_time_ruler_pre_half_full_clock, unitCont, false);
                    unitCont.addView(time10min);
                    addTime = true;
                } else {
                    View time10min = inflater.inflate(R.layout.cell_radar_time_ruler_pre_ten_minutes, unitCont, false);
                    unitCont.addView(time10min);
                }
            }
            // addTime stays true once set, so grouping continues for the rest of the list.
            if (addTime) {
                if (unitCont.getChildCount() == 3) {
                    FrameLayout frame = new FrameLayout(getContext());
                    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    frame.setLayoutParams(frameLayoutParams);
                    frame.addView(unitCont);

                    View timeLabelCont;
                    if (isCor) {
                        timeLabelCont = inflater.inflate(R.layout.cell_radar_time_ruler_cor_time_label, frame, false);
                    } else {
                        timeLabelCont = inflater.inflate(R.layout.cell_radar_time_ruler_pre_time_label, frame, false);
                    }

                    TextView timeTV = (TextView)timeLabelCont.findViewById(R.id.timeRulerUnitTime);
                    timeTV.setText(time);

                    if (colorNow && !isCor) {
                        timeTV.setTextColor(getResources().getColor(now));
                        colorNow = false;
                    }

                    frame.addView(timeLabelCont);

                    timeRuler.addView(frame);

                    unitCont = new LinearLayout(getContext());
                    unitCont.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams loopContLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    unitCont.setLayoutParams(loopContLayoutParams);
                    time = "";
                }
            } else {
                timeRuler.addView(unitCont);
                unitCont = new LinearLayout(getContext());
                unitCont.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams loopContLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                unitCont.setLayoutParams(loopContLayoutParams);

            }
        }

        // Cells left over from an unfinished group are added without a label.
        if (unitCont.getChildCount() > 0) {
            timeRuler.addView(unitCont);
        }

        endOffset = size.x / 2;
        preSuffix = (RelativeLayout)inflater.inflate(R.layout.cell_radar_time_ruler_pre_suffix, timeRuler, false);
        preSuffixLayoutParams = new RelativeLayout.LayoutParams(endOffset, LinearLayout.LayoutParams.MATCH_PARENT);
        preSuffix.setLayoutParams(preSuffixLayoutParams);
        timeRuler.addView(preSuffix);

        preloadImages();

        // This replaces any index restored in onActivityCreated. After every load the ruler opens at the first
        // non-Cor frame, or at 0 if there is none.
        selectedIndex = indexOfNow;
        // Posted so that it runs after layout, when the ruler width includes every cell. With a
        // ruler 2000 pixels wide, offsets of 420 and 540 and 26 frames, itemWidth is round(1040 /
        // 26) = 40, and selectedIndex 5 scrolls to 200; scrollListener then loads that frame if
        // the position changed.
        timeRuler.post(new Runnable() {
            @Override
            public void run() {
                footer.setAlpha(1f);
                int width = RadarFragment.this.timeRuler.getWidth() - startOffset - endOffset;
                itemWidth = (int)Math.round(width / (double)RadarFragment.this.radarModels.size());

                int x = RadarFragment.this.itemWidth * selectedIndex;
                RadarFragment.this.timeRulerScrollView.scrollTo(x, 0);
            }
        });
    }

    /**
     * Runs only while playing. At the last frame it jumps to x = 2, which maps to index 0 as long
     * as itemWidth exceeds 2; otherwise it smooth-scrolls by one item, and scrollListener does the
     * loading. It reposts itself every 500 ms until playing is cleared or onStop removes the
     * callback.
     */
    private void advanceFrame() {
        if (!playing) {
            return;
        }

        if (selectedIndex == radarModels.size() - 1) {
            timeRulerScrollView.scrollTo(2, 0);
        } else {
            timeRulerScrollView.smoothScrollBy(itemWidth, 0);
        }
        handler.postDelayed(scrollRunnable, 500);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radar, container, false);
        ButterKnife.bind(this, view);

        // The footer stays invisible until buildTimeRuler has measured the ruler.
        footer.setAlpha(0f);

        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader is a shared singleton, so this stops its tasks for every caller.
        ImageLoader.getInstance().stop();
    }

    @Override
    public String getLayerName() {
        return "precip";
    }

    @Override
    public String getTitle() {
        return "Niederschlagsradar";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The info action opens the right-hand drawer; other items go to the superclass.
        if (item.getItemId() == R.id.action_info) {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean closeDrawerIfOpen() {
        // Returns true only when it actually closed the right-hand drawer.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return true;
        }

        return false;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // This key must match the one read in onActivityCreated.
        outState.putInt("Radar.selectedDataIndex", selectedIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is undone in onStop, so bus events arrive only while the fragment is
        // started.
        BusProvider.getInstance().register(this);

        // Must exist before loadRadarData, because loading a frame sets the label time through it.
        timeLabels = new TimeLabelHelper(timeChangeListener);

        timeRulerScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        // Clears the old ruler so stale cells are not shown while the new list loads.
        timeRuler.removeAllViews();
        loadRadarData();
    }

    /**
     * Undoes onStart. It stops playback, drops pending steps and the scroll listener, and detaches the
     * time listener so no label updates reach the views.
     */
    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
        footer.setAlpha(0f);
        playing = false;

        mPlayBtn.setImageResource(R.drawable.ic_play);
        // Passing null removes every pending post and message on this handler, including
        // scrollRunnable.
        handler.removeCallbacksAndMessages(null);
        timeRulerScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        timeLabels.clearListener();
        timeLabels = null;
    }

    @Subscribe public void connectionUpdated(ConnectionEvent event) {
        // Refetches frames when connectivity returns; a disconnect changes nothing.
        if (event.isConnected()) {
            loadRadarData();
        }
    }

    @Subscribe public void currentLocationUpdated(LocationEvent event) {
        updateCurrentLocation();
    }

    @Override
    public String getFragmentTag() {
        // Class.toString adds a "class " prefix, giving "class
        // ch.quadevel.android.fragments.RadarFragment".
        return RadarFragment.class.toString();
    }

    @OnClick(R.id.playBtn)
    public void playBtnTapped(ImageButton playBtn) {
        playing = !playing;

        if (playing) {
            playBtn.setImageResource(R.drawable.ic_pause);
            // Removing any pending step first keeps a quick pause and resume from running two
            // repost chains side by side; advanceFrame then moves one frame at once.
            handler.removeCallbacks(scrollRunnable);
            advanceFrame();
        } else {
            playBtn.setImageResource(R.drawable.ic_play);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // handler is created here because advanceFrame and onStop use it. Play stays disabled until
        // buildTimeRuler has a frame list.
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        hostActivity.setSupportActionBar(mToolbar);
        handler = new Handler();

        mPlayBtn.setEnabled(false);

        footer.setAlpha(0f);

        LegendAdapter adapter = new LegendAdapter();
        mInfoListView.setAdapter(adapter);

        getSwissMapView().setScaleConfig(new OverlayScaleConfig(-1825, -845, 7.95f, 7.955f));

        if (savedInstanceState == null) {
            selectedIndex = 0;
        } else {
            selectedIndex = savedInstanceState.getInt("Radar.selectedDataIndex");
        }
    }

    @OnClick(R.id.reloadBtn)
    public void reloadBtnTapped() {
        // loadRadarData hides the error container before refetching.
        loadRadarData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_radar, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Reads the time that setTime has just stored, so it is only called once a frame date is set.
     */
    TimeLabelHelper.TimeListener timeChangeListener = new TimeLabelHelper.TimeListener() {
        @Override
        public void onTimeChanged() {
            timeMarkerTime.setText(timeLabels.getTimeText());
            timeMarkerDay.setText(timeLabels.getDayName());
        }
    };

    /**
     * Holds the date of the last chosen frame and formats it as a weekday name and as "HH:mm" in
     * the default locale; setTime stores the date first and then notifies the listener, if there
     * is one.
     */
    private static class TimeLabelHelper {
        public interface TimeListener {
            public void onTimeChanged();
        }

        private TimeListener listener;
        private DateTime time = null;

        public TimeLabelHelper(TimeListener listener) {
            this.listener = listener;
        }

        /**
         * Requires setTime to have been called first, because time starts as null.
         */
        public String getDayName() {
            return time.toString("EEEE");
        }

        public String getTimeText() {
            return time.toString("HH:mm");
        }

        /**
         * After this, setTime still stores the time but no longer notifies.
         */
        public void clearListener() {
            listener = null;
        }

        public void setTime(DateTime t) {
            time = t;
            if (listener != null) {
                listener.onTimeChanged();
            }
        }
    }

    /**
     * Lists 13 legend rows; position n reads the colour and string resources named "radar_info_"
     * plus n + 1, so rows 0 to 12 use radar_info_1 to radar_info_13. getItem and getItemId carry
     * no data.
     */
    private class LegendAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 13;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Reuses a recycled row when one is given and inflates cell_info_legend otherwise.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                view = inflater.inflate(R.layout.cell_info_legend, viewGroup, false);
            }

            int cellNr = position + 1;
            // getIdentifier looks resources up by name at runtime and returns 0 when none exists,
            // so both resources must be present for every number.
            int colorId = getActivity().getResources().getIdentifier("radar_info_" + cellNr, "color", getActivity().getPackageName());
            int titleId = getActivity().getResources().getIdentifier("radar_info_" + cellNr, "string", getActivity().getPackageName());

            View colorField = view.findViewById(R.id.colorField);
            TextView titleTV = (TextView)view.findViewById(R.id.titleTV);

            colorField.setBackgroundColor(getActivity().getResources().getColor(colorId));
            titleTV.setText(getActivity().getResources().getString(titleId));


            return view;
        }
    }

    /**
     * Completion callback for one frame's image; model is the frame it was requested for, while
     * loadingModel and displayedModel are read when it fires.
     */
    private class OverlayImageListener extends SimpleImageLoadingListener {

        private RadarDataModel model;

        public OverlayImageListener(RadarDataModel model) {
            this.model = model;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A bitmap is shown if it is the latest request or if nothing is displayed yet.
            // Otherwise it is shown only if it lies on the same side of the displayed frame as the
            // latest request. With 10:00 displayed and 10:30 loading, a finished 10:10 is shown
            // but 09:50 is not, and equal timestamps match neither branch.
            if (model.equals(loadingModel) || displayedModel == null) {
                showOverlay(loadedImage, model);
                return;
            }

            long loadingTime = loadingModel.getTimestamp();
            long displayedTime = displayedModel.getTimestamp();
            long modelTime = model.getTimestamp();

            if (loadingTime > displayedTime && modelTime > displayedTime) {
                showOverlay(loadedImage, model);
            } else if (loadingTime < displayedTime && modelTime < displayedTime) {
                showOverlay(loadedImage, model);
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // Only a failure of the latest request clears the overlay and shows the error image;
            // failures of older frames are ignored.
            if (loadingModel.getFileUrl().equals(imageUri)) {
                mOverlayErrorIV.setVisibility(View.VISIBLE);
                getSwissMapView().setOverlayBmp(null);
                getSwissMapView().invalidate();
            }
        }
    }

}
