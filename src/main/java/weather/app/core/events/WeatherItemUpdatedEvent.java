package weather.app.core.events;

import ch.quadevel.android.models.weather.WeatherItem;

/**
 * A weather item's request finished (with or without new data).
 */
public class WeatherItemUpdatedEvent {

    private final WeatherItem weatherItem;

    public WeatherItemUpdatedEvent(WeatherItem weatherItem) {
        this.weatherItem = weatherItem;
    }

    public WeatherItem getWeatherItem() {
        return weatherItem;
    }
}
