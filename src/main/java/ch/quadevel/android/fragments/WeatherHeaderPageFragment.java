/*
 * Shows one place's weather as a page header that switches between a full-size and a collapsed
 * container as the page height changes. The place comes from the arguments, either as a serialized
 * item or as an index into WeatherManager, and is bound on start and again whenever a bus event
 * carries an equal item. The chosen mode lives in fullSize, kept across recreation through the
 * saved state, and both containers start transparent until binding or a layout change sets their
 * alpha. bindWeatherData fills both containers from the forecast for dayIndex, using the live
 * observation for today when one exists.
 */
package ch.quadevel.android.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import weather.app.core.events.BusProvider;
import weather.app.core.events.WeatherItemUpdatedEvent;
import weather.app.core.managers.HintPresenter;
import weather.app.core.managers.WeatherManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.squareup.otto.Subscribe;

import ch.quadevel.android.R;
import ch.quadevel.android.models.weather.Forecast;
import ch.quadevel.android.models.weather.Observation;
import ch.quadevel.android.models.weather.WeatherItem;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class WeatherHeaderPageFragment extends Fragment {

    private WeatherItem weatherItem;
    /**
     * True shows the full-size container; restored in onCreate with true as default and flipped by
     * the layout listener.
     */
    private boolean fullSize;
    /**
     * Height in pixels below which the header collapses.
     */
    private int collapseHeight;
    /**
     * Forecast day shown, 0 being today; bindWeatherData may reset it to 0.
     */
    private int dayIndex;
    /**
     * Applied in onViewCreated, so it takes effect only if set before the view is created.
     */
    private View.OnClickListener headerClickListener;

    @BindView(R.id.fullSizeCont) RelativeLayout mFullsizeCont;
    @BindView(R.id.content) RelativeLayout mContent;
    @BindView(R.id.minSizeCont)
    RelativeLayout mMinSizeCont;
    @BindView(R.id.locationTV) TextView mLocationTV;
    @BindView(R.id.tempTV) TextView mTempTV;
    @BindView(R.id.cond1TV) TextView mCond1TV;
    @BindView(R.id.cond2TV) TextView mCond2TV;
    @BindView(R.id.weatherIcon) ImageView mWeatherIcon;
    @BindView(R.id.locationMinTV) TextView mLocationMinTV;
    @BindView(R.id.condMinTV) TextView mCondMinTV;
    @BindView(R.id.weatherMinIcon) ImageView mWeatherMinIcon;
    @BindView(R.id.tempMinTV) TextView mTempMinTV;
    @BindView(R.id.loadIndicator) SunLoadingIndicator mLoadIndicator;
    @BindView(R.id.curLocationIV) ViewGroup mCurLocationIV;
    @BindView(R.id.warningIV) ViewGroup mWarningIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_header, container, false);
        // Added before the fields are bound; the listener returns early while weatherItem is still
        // null, so layouts before onActivityCreated change nothing.
        view.addOnLayoutChangeListener(layoutChangeListener);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("WeatherHeaderPageFragment.FullSize", fullSize);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        BusProvider.getInstance().register(this);

        // Rebinds on every start, so changes made while stopped, when the bus was unregistered,
        // are still shown.
        if(weatherItem != null) {
            bindItem(weatherItem);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        view.setBackgroundColor(Color.TRANSPARENT);

        // Both containers stay invisible until updateHeaderState or the layout listener sets their
        // alpha.
        mFullsizeCont.setAlpha(0f);
        mMinSizeCont.setAlpha(0f);

        if(headerClickListener != null) {
            view.setOnClickListener(headerClickListener);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A serialized item takes precedence over an index; with neither key weatherItem stays
        // null and both containers stay hidden.
        if(getArguments().containsKey("WeatherHeaderPageFragment.WeatherItem")) {

            weatherItem = (WeatherItem) getArguments().getSerializable("WeatherHeaderPageFragment.WeatherItem");

        } else if(getArguments().containsKey("WeatherHeaderPageFragment.WeatherIndex")) {

            int index = getArguments().getInt("WeatherHeaderPageFragment.WeatherIndex");
            WeatherManager weatherManager = WeatherManager.getInstance(getContext());
            weatherItem = weatherManager.getWeatherItem(index);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState == null) {
            fullSize = true;
        } else {
            fullSize = savedInstanceState.getBoolean("WeatherHeaderPageFragment.FullSize", true);
        }

        collapseHeight = getResources().getDimensionPixelSize(R.dimen.weather_cont_collapse);
        dayIndex = getArguments().getInt("WeatherHeaderPageFragment.DayIndex");
    }

    public void setOnHeaderClickListener(View.OnClickListener listener) {
        headerClickListener = listener;
    }

    @Subscribe
    public void weatherDataUpdated(WeatherItemUpdatedEvent event) {
        // Items are matched with equals, then the event's instance replaces the held one so its
        // newer data is bound.
        if(event.getWeatherItem().equals(weatherItem)) {
            weatherItem = event.getWeatherItem();
            bindItem(weatherItem);
        }
    }

    // Switches between the full size and the collapsed header when the view height crosses the collapse height
    View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            if(weatherItem == null) {
                return;
            }

            // Heights are in pixels and 0 means not laid out yet. With collapseHeight 200, a
            // height of 150 collapses a full header and 250 expands a collapsed one; exactly 200
            // changes neither. The fullSize checks keep each layout pass from restarting the same
            // animation.
            if(v.getHeight() > 0 && v.getHeight() < collapseHeight && fullSize) {
                showCollapsed(weatherItem, true);
            } else if(v.getHeight() > collapseHeight && !fullSize) {
                showExpanded(weatherItem, true);
            }
        }
    };

    private void showExpanded(WeatherItem weatherItem, boolean animated) {
        // fullSize changes even while the item updates, but the alphas change only once it is not
        // updating; the later bindItem then applies the mode without animation.
        fullSize = true;

        if(!weatherItem.isUpdating()) {
            if(animated) {
                mFullsizeCont.animate().alpha(1f);
                mMinSizeCont.animate().alpha(0f);
            } else {
                mFullsizeCont.setAlpha(1f);
                mMinSizeCont.setAlpha(0f);
            }

        }
    }

    private void showCollapsed(WeatherItem weatherItem, boolean animated) {
        fullSize = false;

        if(!weatherItem.isUpdating()) {
            if(animated) {
                mFullsizeCont.animate().alpha(0f);
                mMinSizeCont.animate().alpha(1f);
            } else {
                mFullsizeCont.setAlpha(0f);
                mMinSizeCont.setAlpha(1f);
            }
        }
    }

    /**
     * Applies the mode held in fullSize, so freshly bound data appears in the container that
     * matches the current height, without animating.
     */
    private void updateHeaderState(WeatherItem weatherItem, boolean animated) {

        if(weatherItem == null) {
            return;
        }

        if(fullSize) {
            showExpanded(weatherItem, animated);
        } else {
            showCollapsed(weatherItem, animated);
        }
    }

    private void bindItem(WeatherItem weatherItem) {

        mLocationTV.setText(weatherItem.getName());
        mLocationMinTV.setText(weatherItem.getName());

        if(weatherItem.isCurrentLocationItem()) {
            mCurLocationIV.setVisibility(View.VISIBLE);
        } else {
            mCurLocationIV.setVisibility(View.GONE);
        }

        // While the item is updating only the name and location marker are refreshed; everything
        // else keeps its previous content.
        if(!weatherItem.isUpdating()) {

            if(weatherItem.isDataAvailable()) {
                bindWeatherData(weatherItem);
                updateHeaderState(weatherItem, false);
            } else {
                showNoData();
                updateHeaderState(weatherItem, false);
            }

        }
    }

    private void showNoData() {

        mCond1TV.setText(getString(R.string.weather_no_data));
        mCondMinTV.setText(getString(R.string.weather_no_data));

        // The second condition line and large temperature turn INVISIBLE and keep their space,
        // while the small temperature and both icons are GONE.
        mCond2TV.setVisibility(View.INVISIBLE);
        mTempTV.setVisibility(View.INVISIBLE);
        mTempMinTV.setVisibility(View.GONE);
        mWeatherIcon.setVisibility(View.GONE);
        mWeatherMinIcon.setVisibility(View.GONE);

        mLoadIndicator.setVisibility(View.GONE);
    }

    private void bindWeatherData(WeatherItem weatherItem) {

        // Bind the weather data to the view. A neighbouring place may have fewer forecast days
        // than the selected day; its page then shows today, as Detail does once it is swiped to.
        if (dayIndex >= weatherItem.getWeatherData().getForecasts().size()) {
            // The reset is stored in the field, so with three forecasts a dayIndex of 5 becomes 0
            // and this page shows today from then on.
            dayIndex = 0;
        }
        Forecast forecast = weatherItem.getWeatherData().getForecasts().get(dayIndex);

        // For today the day forecast is replaced by the current three-hour forecast, which also
        // feeds the rainfall line below.
        if(dayIndex == 0) {
            forecast = weatherItem.getWeatherData().getCurrent3hForecast();
        }

        int resourceIcon;

        // An observation overrides the forecast for today's temperature, text and icons; other
        // days, or today without one, show the forecast's maximum temperature.
        if(dayIndex == 0 && weatherItem.getWeatherData().isObservationAvailable()) {

            Observation observation = weatherItem.getWeatherData().getObservation();
            mTempTV.setText(observation.getTemp() + observation.getTempUnit());
            mTempMinTV.setText(observation.getTemp() + observation.getTempUnit());
            mCond1TV.setText(observation.getText());
            mCondMinTV.setText(observation.getText());

            resourceIcon = weatherItem.getImageConfig().getIconResource(getContext(), observation.getSymbol(), true);
            int resourceMinIcon = weatherItem.getImageConfig().getMinIconResource(getContext(), observation.getSymbol(), true);

            // Glide ties each load to this fragment's lifecycle and cross-fades the new icon in.
            RequestBuilder<Drawable> iconRequest = Glide.with(this).load(resourceIcon);
            iconRequest.transition(DrawableTransitionOptions.withCrossFade());
            iconRequest.into(mWeatherIcon);

            RequestBuilder<Drawable> minIconRequest = Glide.with(this).load(resourceMinIcon);
            minIconRequest.transition(DrawableTransitionOptions.withCrossFade());
            minIconRequest.into(mWeatherMinIcon);

        } else {

            mTempTV.setText(forecast.getTempMax() + forecast.getTempUnit());
            mTempMinTV.setText(forecast.getTempMax() + forecast.getTempUnit());
            mCond1TV.setText(forecast.getText());
            mCondMinTV.setText(forecast.getText());

            // The last icon argument is true only for today, matching the observation branch and
            // the small icon below.
            if(dayIndex == 0) {
                resourceIcon = weatherItem.getImageConfig().getIconResource(getContext(), forecast.getSymbol(), true);
            } else {
                resourceIcon = weatherItem.getImageConfig().getIconResource(getContext(), forecast.getSymbol(), false);
            }

            RequestBuilder<Drawable> iconRequest = Glide.with(this).load(resourceIcon);
            iconRequest.transition(DrawableTransitionOptions.withCrossFade());
            iconRequest.into(mWeatherIcon);

            int resourceMinIcon = weatherItem.getImageConfig().getMinIconResource(getContext(), forecast.getSymbol(), dayIndex == 0);
            RequestBuilder<Drawable> minIconRequest = Glide.with(this).load(resourceMinIcon);
            minIconRequest.transition(DrawableTransitionOptions.withCrossFade());
            minIconRequest.into(mWeatherMinIcon);
        }

        // With precipitation 2, unit "mm", probability 40 and unit "%", this gives the rainfall
        // label followed by " 2mm | 40%".
        mCond2TV.setText(getString(R.string.weather_rainfall) + " " + forecast.getPrecip() + forecast.getPrecipUnit() + " | " + forecast.getPrecipProb() + forecast.getPrecipProbUnit());


        // The warning icon shows only when a warning region exists and lists at least one type.
        if(weatherItem.getWeatherData().hasWarningsRegion() && !weatherItem.getWeatherData().getWarningsRegion().getTypes().isEmpty()) {
            mWarningIcon.setVisibility(View.VISIBLE);
            HintPresenter.getInstance(requireContext()).showHint(requireContext(), mWarningIcon, R.string.hint_warning, 1);
        } else {
            mWarningIcon.setVisibility(View.GONE);
        }

        mCond2TV.setVisibility(View.VISIBLE);
        mTempTV.setVisibility(View.VISIBLE);
        mTempMinTV.setVisibility(View.VISIBLE);
        mWeatherIcon.setVisibility(View.VISIBLE);
        mWeatherMinIcon.setVisibility(View.VISIBLE);

        mLoadIndicator.setVisibility(View.GONE);

        // These hints are requested on every bind with data; requireContext throws if the fragment
        // is no longer attached.
        HintPresenter.getInstance(requireContext()).showHint(requireContext(), mTempTV, R.string.hint_actual_weather, 1);
        HintPresenter.getInstance(requireContext()).showHint(requireContext(), mCond1TV, R.string.hint_rainfall_daily, 1);

    }
}
