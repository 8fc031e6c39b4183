package weather.app.core.events;

/**
 * The list of weather items (the favourites) changed.
 */
public class WeatherListUpdatedEvent {
}
