package weather.core.common.data;

import android.content.Context;

import app.core.common.config.AppConfig;

import weather.app.core.events.BusProvider;
import weather.app.core.events.WeatherListUpdatedEvent;
import weather.app.core.managers.WeatherManager;

/**
 * The start's data load: the app configuration (service URLs and menu) from the API, then the
 * weather of the user's places. The delegate is told on the main thread.
 */
public class WeatherDataManager {

    private final Context context;
    private final WeatherDataManagerDelegate delegate;

    public WeatherDataManager(Context context, WeatherDataManagerDelegate delegate) {
        this.context = context.getApplicationContext();
        this.delegate = delegate;
    }

    public void loadData() {
        AppConfig.load(context, new AppConfig.Callback() {
            @Override
            public void onConfigLoaded(boolean success) {
                if (!success) {
                    delegate.onWeatherDataError();
                    return;
                }
                WeatherManager.getInstance(context).refresh(true);
                delegate.onWeatherDataLoaded();
                BusProvider.getInstance().post(new WeatherListUpdatedEvent());
            }
        });
    }
}
