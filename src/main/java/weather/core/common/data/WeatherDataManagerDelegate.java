package weather.core.common.data;

/**
 * Told how WeatherDataManager.loadData ended.
 */
public interface WeatherDataManagerDelegate {

    void onWeatherDataLoaded();

    void onWeatherDataError();
}
