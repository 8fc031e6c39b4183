package weather.app.core.managers.search;

import ch.quadevel.android.models.search.LocationSearchResult;

/**
 * Told when the user opens a found place or adds it as a favourite. Screens name the two
 * callbacks either way (show/details, add/added); implementing one of each pair is enough.
 */
public interface LocationSearchListener {

    default void onShowLocation(LocationSearchResult result) {
        onLocationDetailsRequested(result);
    }

    default void onLocationDetailsRequested(LocationSearchResult result) {
        onShowLocation(result);
    }

    default void onAddLocation(LocationSearchResult result) {
        onLocationAdded(result);
    }

    default void onLocationAdded(LocationSearchResult result) {
        onAddLocation(result);
    }
}
