/*
 * Shows a list of weather locations as cards in a RecyclerView. Each card shows the observation
 * for today, or the forecast for another chosen day. The adapter holds the item list, the selected
 * date and an edit-mode flag. onCreateViewHolder inflates a cell and attaches the click,
 * long-click, remove and drag handlers. onBindViewHolder passes the item, date and flag to
 * FavoriteViewHolder.bind, which picks a content, loading or no-data state and lets updateControls
 * decide which icons and temperatures are visible. Changing the date or toggling edit mode rebinds
 * the cards through notify calls.
 */
package ch.quadevel.android.views.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.models.weather.Forecast;
import ch.quadevel.android.models.weather.Observation;
import ch.quadevel.android.models.weather.WeatherItem;
import ch.quadevel.android.utils.ColorHelper;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

import java.util.List;

import org.joda.time.LocalDate;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder> {
    /**
     * The caller's list is stored by reference and not copied. Counts and positions are read from
     * it directly, so the caller's changes to it only show after a matching notify call.
     */
    private List<WeatherItem> items;
    private LocalDate date;
    private boolean editMode;
    private Context context;
    /**
     * The three listeners are read only in onCreateViewHolder. Set them before cells are first
     * created, because holders created earlier keep whatever listener was current then.
     */
    private View.OnClickListener itemClickListener;
    private View.OnLongClickListener itemLongClickListener;
    private View.OnClickListener removeClickListener;
    private ItemTouchHelper itemTouchHelper;

    public FavoritesAdapter(Context context, ItemTouchHelper itemTouchHelper, List<WeatherItem> items, LocalDate date) {
        this.context = context;
        this.itemTouchHelper = itemTouchHelper;
        this.items = items;
        this.date = date;
        // Edit mode starts off. The date decides, for each cell, whether observation data (today)
        // or forecast data (any other day) is shown.
        this.editMode = false;
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        holder.bind(this.items.get(position), this.date, this.editMode);
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cell_favorite, viewGroup, false);
        // One listener instance is shared by the root view of every cell, and no position is
        // passed along with it.
        v.setOnClickListener(itemClickListener);
        v.setOnLongClickListener(itemLongClickListener);
        FavoriteViewHolder holder = new FavoriteViewHolder(this.context, v);
        holder.setRemoveClickListener(this.removeClickListener);
        holder.setItemTouchHelper(this.itemTouchHelper);
        return holder;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongClickListener(View.OnLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setRemoveClickListener(View.OnClickListener listener) {
        this.removeClickListener = listener;
    }

    public void setDate(LocalDate this_day) {
        this.date = this_day;
        // Rebinds every position so each cell reads its data for the new day. With an empty list
        // the range has zero length and nothing is rebound.
        notifyItemRangeChanged(0, items.size());
    }

    /**
     * Flips the flag and rebinds all cells so the reorder and remove controls appear or disappear.
     * The new state is returned: the first call turns false into true and returns true.
     */
    public boolean toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
        return editMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Keeps the date and edit flag from the last bind call so the private helpers can read them
     * without parameters. bind sets both before it calls any helper.
     */
    static public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private boolean editMode;
        private LocalDate date;
        private ItemTouchHelper itemTouchHelper;

        @BindView(R.id.locationTV)
        TextView mLocationTV;
        @BindView(R.id.tempMaxTV)
        TextView mTempMaxTV;
        @BindView(R.id.tempMinTV)
        TextView mTempMinTV;
        @BindView(R.id.condTV)
        TextView mCondTV;
        @BindView(R.id.gradientImg)
        ImageView mGradientImg;
        @BindView(R.id.weatherIcon)
        ImageView mWeatherIcon;
        @BindView(R.id.curLocationIV)
        ImageView mCurLocationIV;
        @BindView(R.id.warningIV)
        ImageView mWarningIcon;
        @BindView(R.id.removeBtn)
        ImageView mRemoveBtn;
        @BindView(R.id.reoderIV)
        ImageView mReorderIcon;
        @BindView(R.id.loadIndicator)
        SunLoadingIndicator mLoadIndicator;
        @BindView(R.id.content)
        RelativeLayout mContentCont;


        public FavoriteViewHolder(Context context, View v) {
            super(v);
            ButterKnife.bind(this, v);
            this.context = context;
            // The default gradient is shown until bind sets one from the item's color config.
            mGradientImg.setImageResource(ColorHelper.getDefaultGradient());
        }

        /**
         * Fills the card for a day other than today with both temperatures from that day's
         * forecast. Each temperature is joined to its unit text by string concatenation, so a
         * maximum of 15 with unit °C becomes the text 15°C. Both config lookups get false here and
         * true in bindObservation.
         */
        private void bindForecast(WeatherItem item) {
            mWeatherIcon.setVisibility(View.VISIBLE);
            mLocationTV.setVisibility(View.VISIBLE);
            mCondTV.setVisibility(View.VISIBLE);
            mTempMinTV.setVisibility(View.VISIBLE);

            // Called only from bind after isDataAvailableForDay(date) returned true, so a forecast
            // for this date is expected to exist.
            Forecast f = item.getWeatherData().getForecastForDate(date);
            mTempMaxTV.setText(f.getTempMax()+f.getTempUnit());
            mTempMinTV.setText(f.getTempMin()+f.getTempUnit());
            mCondTV.setText(f.getText());
            Drawable gradient = context.getResources().getDrawable(item.getColorConfig().getGradientRes(context, false));
            mGradientImg.setImageDrawable(gradient);
            mWeatherIcon.setImageDrawable(item.getImageConfig().getWeatherIcon(context, f.getSymbol(), false));
        }

        /**
         * Used for today's date. It hides the minimum and puts a single temperature into
         * mTempMaxTV. That value comes from the live observation when one is available, and
         * otherwise from the maximum of getCurrent3hForecast.
         */
        private void bindObservation(WeatherItem item) {
            mWeatherIcon.setVisibility(View.VISIBLE);
            mLocationTV.setVisibility(View.VISIBLE);
            mCondTV.setVisibility(View.VISIBLE);
            mTempMinTV.setVisibility(View.GONE);

            if (item.getWeatherData().isObservationAvailable()) {
                Observation observation = item.getWeatherData().getObservation();
                mTempMaxTV.setText(observation.getTemp()+observation.getTempUnit());
                mCondTV.setText(observation.getText());
                mWeatherIcon.setImageDrawable(item.getImageConfig().getWeatherIcon(context, observation.getSymbol(), true));
            } else {
                Forecast f = item.getWeatherData().getCurrent3hForecast();
                mTempMaxTV.setText(f.getTempMax()+f.getTempUnit());
                mCondTV.setText(f.getText());
                mWeatherIcon.setImageDrawable(item.getImageConfig().getWeatherIcon(context, f.getSymbol(), true));
            }

            Drawable gradient = context.getResources().getDrawable(item.getColorConfig().getGradientRes(context, true));
            mGradientImg.setImageDrawable(gradient);
        }

        /**
         * Starts the fade-in on the content container, makes it visible and hides the load
         * indicator.
         */
        private void showContent() {
            Animation fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            mContentCont.startAnimation(fadeInAnim);
            mContentCont.setVisibility(View.VISIBLE);
            mLoadIndicator.setVisibility(View.GONE);
        }

        /**
         * Clears the gradient image, paints a plain primary background, and shows only the
         * location and a no-data message. bind calls it after updateControls, so hiding the
         * temperatures and weather icon here overrides what updateControls just made visible.
         */
        private void showNoData() {
            mTempMaxTV.setVisibility(View.GONE);
            mTempMinTV.setVisibility(View.GONE);
            mWeatherIcon.setVisibility(View.GONE);
            mLocationTV.setVisibility(View.VISIBLE);
            mCondTV.setVisibility(View.VISIBLE);
            mCondTV.setText(context.getString(R.string.weather_no_data));

            // The image is cleared so the background color shows through instead of a gradient
            // left from an earlier bind of this recycled cell.
            mGradientImg.setImageBitmap(null);
            mGradientImg.setBackgroundColor(context.getResources().getColor(R.color.primary));

            Animation fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            mContentCont.startAnimation(fadeInAnim);
            mContentCont.setVisibility(View.VISIBLE);
            mLoadIndicator.setVisibility(View.GONE);
        }

        /**
         * Hides the whole content container behind the loading indicator and resets the gradient
         * area to the primary color, so a recycled cell does not keep the previous item's
         * gradient.
         */
        private void showLoading() {
            mGradientImg.setImageBitmap(null);
            mGradientImg.setBackgroundColor(context.getResources().getColor(R.color.primary));
            mContentCont.setVisibility(View.GONE);
            mLoadIndicator.setVisibility(View.VISIBLE);
        }

        /**
         * usePin is false only for the current-location item. In edit mode, both kinds of card
         * hide the temperatures, weather icon and warning and show the reorder handle. Only pinned
         * items show the remove button, and the current-location item also hides its location
         * marker. Outside edit mode the handles disappear and the maximum temperature and weather
         * icon return.
         */
        private void updateControls(boolean usePin) {
            if (editMode) {
                if (usePin) {
                    mWarningIcon.setVisibility(View.GONE);
                    mReorderIcon.setVisibility(View.VISIBLE);
                    mRemoveBtn.setVisibility(View.VISIBLE);
                    mWeatherIcon.setVisibility(View.GONE);
                    mTempMaxTV.setVisibility(View.GONE);
                    mTempMinTV.setVisibility(View.GONE);
                }
                else {
                    mWarningIcon.setVisibility(View.GONE);
                    mCurLocationIV.setVisibility(View.GONE);
                    mRemoveBtn.setVisibility(View.GONE);
                    mReorderIcon.setVisibility(View.VISIBLE);
                    mWeatherIcon.setVisibility(View.GONE);
                    mTempMaxTV.setVisibility(View.GONE);
                    mTempMinTV.setVisibility(View.GONE);
                }
            }
            else {
                mReorderIcon.setVisibility(View.GONE);
                mRemoveBtn.setVisibility(View.GONE);
                mWeatherIcon.setVisibility(View.VISIBLE);
                mTempMaxTV.setVisibility(View.VISIBLE);
                // Today's card shows a single temperature, so the minimum is only made visible
                // again on other days.
                if (!date.equals(LocalDate.now())) {
                    mTempMinTV.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Picks one of three states in order: data exists for the day; otherwise an update is
         * running; otherwise there is no data. updateControls runs before each show method, so the
         * show method has the last word on visibility.
         */
        public void bind(WeatherItem item, LocalDate date, boolean editMode) {
            this.date = date;
            this.editMode = editMode;
            boolean usePin = true;

            // The current-location item shows its marker and, through usePin being false, gets no
            // remove button in edit mode.
            if (item.isCurrentLocationItem()) {
                usePin = false;
                mCurLocationIV.setVisibility(View.VISIBLE);
            } else {
                mCurLocationIV.setVisibility(View.GONE);
            }

            mLocationTV.setText(item.getName());

            if (item.isDataAvailableForDay(date)) {
                // The warning icon appears only when a warnings region exists and lists at least
                // one type.
                if (item.getWeatherData().hasWarningsRegion() && !item.getWeatherData().getWarningsRegion().getTypes().isEmpty()) {
                    mWarningIcon.setVisibility(View.VISIBLE);
                } else {
                    mWarningIcon.setVisibility(View.GONE);
                }

                // Compared with the device's current date: today uses observations and every other
                // date uses that day's forecast.
                if (this.date.equals(LocalDate.now())) {
                    bindObservation(item);
                } else {
                    bindForecast(item);
                }
                updateControls(usePin);
                showContent();

            } else if (item.isUpdating()) {
                updateControls(usePin);
                showLoading();

            } else {
                // no data for the selected day
                mWarningIcon.setVisibility(View.GONE);
                updateControls(usePin);
                showNoData();
            }
        }


        public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
            this.itemTouchHelper = itemTouchHelper;
            // A touch on the reorder handle starts a drag of this holder at once. Returning true
            // consumes the event, so the handle gets no further touch handling.
            mReorderIcon.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    FavoriteViewHolder.this.itemTouchHelper.startDrag(FavoriteViewHolder.this);
                    return true;
                }
            });
        }


        public void setRemoveClickListener(View.OnClickListener listener) {
            // Every cell receives the same listener instance from the adapter.
            mRemoveBtn.setOnClickListener(listener);
        }
    }
}
