/*
 * Holds one location's weather data, plus the colour and image configs derived from it, and
 * refreshes that data asynchronously through a Retrofit WeatherService. A fixed item is fetched by
 * its config id. A current-location item is fetched by latitude, longitude and altitude strings
 * taken from the last Location given to updateLocation. Each request sets mUpdating before it is
 * enqueued. On a response the callback clears the flag, stamps mLastUpdate, stores the body
 * through setWeatherData, and then posts a WeatherItemUpdatedEvent or hands the result to the
 * caller's callback. On failure the callback only clears the flag and notifies. Freshness is
 * judged against a ten-minute window, so repeated updateData calls inside it make no request
 * unless forced.
 */
package ch.quadevel.android.models.weather;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import weather.app.core.events.BusProvider;
import weather.app.core.events.WeatherItemUpdatedEvent;
import app.core.common.config.ApiUrls;
import app.core.common.config.ColorConfig;
import app.core.common.config.ImageConfig;
import app.core.common.data.api.WeatherService;

import com.google.firebase.analytics.FirebaseAnalytics;


import ch.quadevel.android.utils.HttpClientFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Model object for a weather item.
 */
public class WeatherItem implements Serializable {

    /**
     * Freshness window used by isDataUpToDate: data stamped at time t counts as current up to and
     * including t + 10 minutes.
     */
    private final static int DATA_VALID_TIME = 10; //minutes

    /**
     * Set only by the first constructor, so it is null for current-location items; getName then
     * falls back past it.
     */
    private WeatherItemConfig mItemConfig;
    private WeatherData mWeatherData;
    /**
     * Time of the last response, including responses with an empty body; it stays null until the
     * first one, which keeps isDataUpToDate false.
     */
    private DateTime mLastUpdate;
    /**
     * Together with mImageConfig, this is rebuilt from the geo data's UTC offset on each
     * setWeatherData call and is null before the first data arrives.
     */
    private ColorConfig mColorConfig;
    private ImageConfig mImageConfig;
    /**
     * Guards against overlapping requests; because it is transient, a deserialized item reads
     * false here.
     */
    private transient boolean mUpdating;
    /**
     * Last known position, null until updateLocation receives a non-null Location.
     */
    private WeatherLocationModel mCurrentLocation;
    private boolean mIsCurrentLocationItem;

    /**
     * Default constructor.
     *
     * @param itemConfig the item config
     */
    public WeatherItem(WeatherItemConfig itemConfig) {
        this.mItemConfig = itemConfig;
        this.mIsCurrentLocationItem = false;
        this.mUpdating = false;
    }

    /**
     * Special constructor, used for a current location weather item. The item starts in updating state.
     */
    public WeatherItem(boolean isCurrentLocationItem) {
        this.mIsCurrentLocationItem = isCurrentLocationItem;
        // Starting as updating makes updateData ignore the item until updateLocation runs a
        // request, whose callbacks clear the flag.
        this.mUpdating = true;
    }

    /**
     * Creates the weather data service instance.
     *
     * @return the weather data service
     */
    private WeatherService createWeatherDataService(Context context) {
        return HttpClientFactory.createService(WeatherService.class);
    }

    /**
     * Returns flag if weather data is up to date.
     *
     * @return flag
     */
    private boolean isDataUpToDate() {
        // Missing data or a missing timestamp counts as stale, so the next updateData call
        // fetches.
        if (mWeatherData == null || mLastUpdate == null) {
            return false;
        }
        DateTime now = DateTime.now();
        DateTime until = mLastUpdate.plusMinutes(DATA_VALID_TIME);
        // The !isAfter test makes the boundary inclusive: exactly ten minutes after the update
        // still counts as current.
        return !now.isAfter(until);
    }

    public ColorConfig getColorConfig() {
        return mColorConfig;
    }

    public ImageConfig getImageConfig() {
        return mImageConfig;
    }

    public WeatherItemConfig getItemConfig() {
        return mItemConfig;
    }

    public String getName() {
        // Prefers the name from the fetched geo data, then the item config's name, and finally an
        // empty string for a current-location item that has no data yet.
        return mWeatherData != null && mWeatherData.getGeoData() != null ? mWeatherData.getGeoData().getName() : mItemConfig != null ? mItemConfig.getName() : "";
    }

    public WeatherData getWeatherData() {
        return mWeatherData;
    }

    public boolean isCurrentLocationItem() {
        return mIsCurrentLocationItem;
    }

    public boolean isDataAvailable() {
        return mWeatherData != null;
    }

    public boolean isDataAvailableForDay(LocalDate date) {
        if (mWeatherData == null) {
            return false;
        }
        // True only when the stored data holds a forecast for that date.
        return mWeatherData.getForecastForDate(date) != null;
    }

    public boolean isUpdating() {
        return mUpdating;
    }

    /**
     * Sets the weather data.
     *
     * @param data the weather data
     */
    public void setWeatherData(WeatherData data) {
        // Requires non-null data with geo data, since both are dereferenced below.
        mWeatherData = data;
        // The colour config is keyed on the observed temperature when an observation exists;
        // otherwise it uses the current 3-hour forecast temperature, or 15 when there is no such
        // forecast.
        if (data.isObservationAvailable()) {
            Observation observation = mWeatherData.getObservation();
            mColorConfig = new ColorConfig(data.getGeoData().getUtcOffset(), observation.getTemp());
        } else {
            Forecast forecast = getWeatherData().getCurrent3hForecast();
            mColorConfig = new ColorConfig(data.getGeoData().getUtcOffset(), forecast != null ? forecast.getTemp() : 15f);
        }
        mImageConfig = new ImageConfig(data.getGeoData().getUtcOffset());
    }

    public void updateData(final Context context, boolean forceUpdate) {
        // Skips while a request is in flight, or when data is fresh and forceUpdate is false; for
        // example, a call 5 minutes after the last response returns without a request unless
        // forced.
        if (mUpdating || (isDataUpToDate() && !forceUpdate)) {
            return;
        }
        if (mIsCurrentLocationItem) {
            // Current-location items re-fetch for the stored position instead of by id.
            updateLocation(context, mCurrentLocation);
        } else {
            // 8: URL id of the weather data service by item id
            String url = ApiUrls.getUrl(8);
            // Without a configured URL nothing is requested and mUpdating is left unchanged.
            if (url == null) {
                return;
            }
            // Set before enqueueing so that a second call made before the callback runs is stopped
            // by the guard above.
            mUpdating = true;
            String relative;
            // A leading slash is stripped before the path is passed to the service, so "/weather"
            // becomes "weather".
            if (url.startsWith("/")) {
                relative = url.substring(1);
            } else {
                relative = url;
            }
            WeatherService service = createWeatherDataService(context);
            Call<WeatherData> call = service.getWeatherData(relative, mItemConfig.getId());
            // enqueue returns at once, so updateData returns before any data is stored; the
            // callbacks run later.
            call.enqueue(new Callback<WeatherData>() {
                @Override
                public void onResponse(Call<WeatherData> call, Response<WeatherData> response) {
                    mUpdating = false;
                    // The timestamp is taken even for an empty body, so an empty response also
                    // blocks refetching for ten minutes unless forced.
                    mLastUpdate = DateTime.now();
                    WeatherData weatherData = response.body();
                    if (weatherData != null) {
                        setWeatherData(weatherData);
                    } else {
                        // An empty body is reported to Firebase Analytics as an empty_response
                        // event that carries the request URL.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", call.request().url().toString());
                        FirebaseAnalytics.getInstance(context).logEvent("empty_response", bundle);
                    }
                    // Listeners are notified for an empty body or for data with at least one
                    // forecast; data whose forecast list is empty is stored but posts no event.
                    if (weatherData == null || weatherData.getForecasts().size() > 0) {
                        BusProvider.getInstance().post(new WeatherItemUpdatedEvent(WeatherItem.this));
                    }
                }

                @Override
                public void onFailure(Call<WeatherData> call, Throwable t) {
                    // Failure leaves mLastUpdate and the previous data untouched, so the next
                    // updateData call retries.
                    mUpdating = false;
                    t.printStackTrace();
                    BusProvider.getInstance().post(new WeatherItemUpdatedEvent(WeatherItem.this));
                }
            });
        }
    }

    public void updateLocation(final Context context, Location location) {
        // A null Location is ignored. Otherwise the position is stored for later updateData calls
        // and fetched at once, even while a request is running.
        if (location != null) {
            mCurrentLocation = new WeatherLocationModel(location);
            updateLocation(context, mCurrentLocation);
        }
    }

    /**
     * Fetches by coordinates without checking mUpdating or freshness, so each call enqueues a new
     * request.
     */
    private void updateLocation(final Context context, final WeatherLocationModel location) {
        // 9: URL id of the weather data service by coordinates
        String url = ApiUrls.getUrl(9);
        if (url == null) {
            return;
        }
        mUpdating = true;
        String relative;
        if (url.startsWith("/")) {
            relative = url.substring(1);
        } else {
            relative = url;
        }
        WeatherService service = createWeatherDataService(context);
        Call<WeatherData> call = service.getLocationWeatherData(relative, location.getLatStr(), location.getLonStr(), location.getElevStr());
        call.enqueue(new Callback<WeatherData>() {
            @Override
            public void onResponse(Call<WeatherData> call, Response<WeatherData> response) {
                mUpdating = false;
                mLastUpdate = DateTime.now();
                WeatherData weatherData = response.body();
                if (weatherData != null) {
                    setWeatherData(weatherData);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", call.request().url().toString());
                    FirebaseAnalytics.getInstance(context).logEvent("empty_response", bundle);
                }
                // In this path the event is posted after every response, including responses with
                // no forecasts.
                BusProvider.getInstance().post(new WeatherItemUpdatedEvent(WeatherItem.this));
            }

            @Override
            public void onFailure(Call<WeatherData> call, Throwable t) {
                mUpdating = false;
                t.printStackTrace();
                BusProvider.getInstance().post(new WeatherItemUpdatedEvent(WeatherItem.this));
            }
        });
    }

    /**
     * Adapter class for current location.
     */
    private class WeatherLocationModel implements Serializable {

        private String latStr;
        private String lonStr;
        private String elevStr;

        /**
         * Coordinates are kept as strings from String.valueOf, so a latitude of 47.5 becomes
         * "47.5"; the altitude is "0.0" when the Location has none.
         */
        public WeatherLocationModel(Location loc) {
            latStr = String.valueOf(loc.getLatitude());
            lonStr = String.valueOf(loc.getLongitude());
            elevStr = String.valueOf(loc.getAltitude());
        }

        public String getElevStr() {
            return elevStr;
        }

        public String getLatStr() {
            return latStr;
        }

        public String getLonStr() {
            return lonStr;
        }
    }

    /**
     * Callback variant for fixed items. It returns without calling the callback when data is
     * fresh, when the item tracks the current location, or when no URL is configured. Otherwise it
     * passes each response or failure through after updating the item's own state.
     */
    public void updateData(Context context, Callback<WeatherData> callback) {
        if (isDataUpToDate() || mIsCurrentLocationItem) {
            return;
        }
        String url = ApiUrls.getUrl(8);
        if (url == null) {
            return;
        }
        mUpdating = true;
        String relative;
        if (url.startsWith("/")) {
            relative = url.substring(1);
        } else {
            relative = url;
        }
        WeatherService service = createWeatherDataService(context);
        Call<WeatherData> call = service.getWeatherData(relative, mItemConfig.getId());
        call.enqueue(new Callback<WeatherData>() {
            @Override
            public void onResponse(Call<WeatherData> call, Response<WeatherData> response) {
                mUpdating = false;
                mLastUpdate = DateTime.now();
                WeatherData weatherData = response.body();
                if (weatherData != null) {
                    setWeatherData(weatherData);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", call.request().url().toString());
                    FirebaseAnalytics.getInstance(context).logEvent("empty_response", bundle);
                }
                // The caller receives the raw response even when its body was empty.
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<WeatherData> call, Throwable t) {
                mUpdating = false;
                t.printStackTrace();
                callback.onFailure(call, t);
            }
        });
    }
}
