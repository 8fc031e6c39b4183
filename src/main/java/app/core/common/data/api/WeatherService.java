package app.core.common.data.api;

import ch.quadevel.android.models.weather.WeatherData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Weather data of one place, by its id or by coordinates. url is the service URL (absolute or
 * relative to the base URL).
 */
public interface WeatherService {

    @GET
    Call<WeatherData> fetch(@Url String url);

    default Call<WeatherData> getWeatherData(String url, String id) {
        return fetch(url + "/" + id);
    }

    default Call<WeatherData> getLocationWeatherData(String url, String lat, String lon, String elevation) {
        return fetch(url + "/" + lat + "/" + lon + "/" + elevation);
    }
}
