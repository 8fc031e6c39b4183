/*
 * Abstract base for fragments that show a pannable Swiss map image with city markers and a
 * current-location point. onActivityCreated loads the image into the SwissMapView and adds the
 * cities read from a raw JSON resource; onStart then places the last known location. Both cities
 * and the location go from latitude and longitude to Swiss grid coordinates and then to image
 * pixels by the same formula.
 */
package ch.quadevel.android.fragments;

import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ch.quadevel.android.R;
import ch.quadevel.android.models.map.SwissGridCoordinate;
import ch.quadevel.android.models.map.SwissMapLocationModel;
import ch.quadevel.android.utils.SwissGridConverter;
import ch.quadevel.android.utils.SwissMapEventListener;
import ch.quadevel.android.views.widgets.SwissMapView;

import core.data.common.helpers.LocationHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;

public abstract class SwissMapFragment extends BaseFragment {

    /**
     * Set in onActivityCreated, which runs before onStart, so updateCurrentLocation can use it.
     */
    private LocationHelper locationProvider;

    private List<SwissMapLocationModel> loadCityLocations() {
        List<SwissMapLocationModel> locations = null;

        try (InputStream is = getResources().openRawResource(R.raw.swiss_map_cities)) {
            // The buffer is sized by available() and filled by a single read, then decoded as
            // UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            if (is.read(buffer) != -1) {
                String json = new String(buffer, Charset.forName("UTF-8"));

                // The TypeToken keeps the list's element type for Gson, which a plain List class
                // would lose.
                Type type = new TypeToken<List<SwissMapLocationModel>>() {
                }.getType();
                Gson gson = new Gson();
                locations = gson.fromJson(json, type);
            }
        } catch (IOException ex) {
            // On a read error locations stays null, so no points are set and null is returned.
            ex.printStackTrace();
        }

        if (locations != null) {
            for (SwissMapLocationModel model : locations) {
                SwissGridCoordinate coordinate = SwissGridConverter.toSwissGrid(model.getLat(), model.getLon());
                // Swiss grid coordinate to pixel position on the map image
                float x = (float) ((coordinate.x - 462958.0) / 88.0);
                // y is flipped, since image y grows downward: grid y 329520 gives pixel 0, and
                // 329432 gives pixel 1.0.
                float y = (float) ((329520.0 - coordinate.y) / 88.0);
                PointF mapPoint = new PointF(x, y);
                model.setPoint(mapPoint);
            }
        }
        return locations;
    }

    public SwissMapView getSwissMapView() {
        return mSwissMapView;
    }

    @Override
    public void onStart() {
        super.onStart();
        updateCurrentLocation();
    }

    protected void updateCurrentLocation() {
        // With no known location, the point drawn before stays as it was.
        if (locationProvider.getLastLocation() != null) {
            Location lastLocation = locationProvider.getLastLocation();
            SwissGridCoordinate currentPosition = SwissGridConverter.toSwissGrid(lastLocation.getLatitude(), lastLocation.getLongitude());
            // Swiss grid coordinate to pixel position on the map image
            float x = (float) ((currentPosition.x - 462958.0) / 88.0);
            float y = (float) ((329520.0 - currentPosition.y) / 88.0);
            PointF currentPositionPoint = new PointF(x, y);
            mSwissMapView.setCurrentLocationPoint(currentPositionPoint);
            // Redraws the view so the new point shows.
            mSwissMapView.invalidate();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        locationProvider = LocationHelper.getInstance();
        com.davemorrissey.labs.subscaleview.ImageSource mapImage = com.davemorrissey.labs.subscaleview.ImageSource.resource(R.drawable.map_swiss_white);
        // The full image size, 4519 by 3014 pixels, is given before decoding, while the smaller
        // preview drawable is shown first.
        mapImage.dimensions(4519, 3014);
        mSwissMapView.setImage(mapImage, com.davemorrissey.labs.subscaleview.ImageSource.resource(R.drawable.map_swiss_white_preview));
        // The view starts fully transparent.
        mSwissMapView.setAlpha(0.0f);
        mSwissMapView.setMinimumTileDpi(320);
        mSwissMapView.setOnImageEventListener(new SwissMapEventListener(mSwissMapView));
        mSwissMapView.setOverlayAlpha(0.9f);

        List<SwissMapLocationModel> cityLocations = loadCityLocations();
        // The list is null if the city JSON could not be read.
        mSwissMapView.setLocationModelList(cityLocations);
        mSwissMapView.invalidate();
    }

    @BindView(R.id.swissMapView)
    SwissMapView mSwissMapView;
}
