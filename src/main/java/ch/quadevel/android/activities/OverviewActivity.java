/*
 * Draws a map view, built in code, with the places WeatherManager holds. onCreate draws what is
 * already loaded, and onStart subscribes to the Otto bus and asks for fresh weather. Each
 * WeatherItemUpdatedEvent then redraws the whole list. refreshMap turns each usable item into an
 * OverviewMapDataModel with a position, an icon and coloured temperatures taken from its first
 * forecast.
 */
package ch.quadevel.android.activities;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.squareup.otto.Subscribe;

import ch.quadevel.android.R;
import ch.quadevel.android.models.map.SwissGridCoordinate;
import ch.quadevel.android.models.overview.OverviewMapDataModel;
import ch.quadevel.android.models.weather.Forecast;
import ch.quadevel.android.models.weather.WeatherData;
import ch.quadevel.android.models.weather.WeatherItem;
import ch.quadevel.android.utils.ColorHelper;
import ch.quadevel.android.utils.SwissGridConverter;
import ch.quadevel.android.views.widgets.OverviewMapView;

import java.util.ArrayList;
import java.util.List;

import weather.app.core.events.BusProvider;
import weather.app.core.events.WeatherItemUpdatedEvent;
import weather.app.core.managers.WeatherManager;

/**
 * Today's weather of the user's places on the map of Switzerland: icon and min/max temperature
 * at each place. The first place is marked as the current one.
 */
public class OverviewActivity extends BaseActivity {

    private OverviewMapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is created without attributes and fills the screen, so no layout file is
        // involved.
        mapView = new OverviewMapView(this, null);
        mapView.setImage(ImageSource.resource(R.drawable.map_swiss_white));
        setContentView(mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshMap();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering before updateWeather lets an event caused by that request reach this screen.
        // onStop unregisters, so a stopped screen gets no events.
        BusProvider.getInstance().register(this);
        WeatherManager.getInstance(this).updateWeather();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public String getScreenName() {
        return "overview";
    }

    @Subscribe
    public void weatherDataUpdated(WeatherItemUpdatedEvent event) {
        refreshMap();
    }

    private void refreshMap() {
        List<OverviewMapDataModel> models = new ArrayList<>();
        List<WeatherItem> items = WeatherManager.getInstance(this).getItems();
        for (int i = 0; i < items.size(); i++) {
            WeatherData data = items.get(i).getWeatherData();
            // Items without data, without a geo position or without forecasts are skipped and get
            // no marker.
            if (data == null || data.getGeoData() == null || data.getForecasts().isEmpty()) {
                continue;
            }
            // The first forecast is taken as today's.
            Forecast today = data.getForecasts().get(0);
            SwissGridCoordinate coordinate = SwissGridConverter.toSwissGrid(data.getGeoData().getLat(), data.getGeoData().getLon());
            // The current flag goes by list position, so when item 0 is skipped, no marker carries
            // it.
            OverviewMapDataModel model = new OverviewMapDataModel(i == 0);
            model.setName(items.get(i).getName());
            // Swiss grid coordinate to pixel position on the map image (as in SwissMapFragment)
            model.setMapPoint(new PointF((float) ((coordinate.x - 462958.0) / 88.0), (float) ((329520.0 - coordinate.y) / 88.0)));
            model.setIconResId(items.get(i).getImageConfig().getIconResource(this, today.getSymbol(), false));
            model.setMinTemp(today.getTempMin());
            model.setMaxTemp(today.getTempMax());
            model.setMinTempColor(ColorHelper.getTemperatureColor(this, today.getTempMin()));
            model.setMaxTempColor(ColorHelper.getTemperatureColor(this, today.getTempMax()));
            models.add(model);
        }
        // The list is replaced as a whole, and invalidate forces a redraw with it.
        mapView.setMapDataModelList(models);
        mapView.invalidate();
    }
}
