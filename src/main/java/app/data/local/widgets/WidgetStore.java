/*
 * Keeps a map from widget id to WeatherItemConfig in memory, loaded from ObjectStorage once when
 * the singleton is built. Each save or removal writes the whole map back under one key. Every
 * access goes through synchronized methods of the single instance, so reads and writes do not
 * interleave.
 */
package app.data.local.widgets;

import android.content.Context;

import ch.quadevel.android.models.weather.WeatherItemConfig;
import ch.quadevel.android.utils.ObjectStorage;

import java.util.HashMap;

/**
 * The place chosen for each old home screen widget, by widget id, kept in ObjectStorage.
 */
public class WidgetStore {

    private static final String STORAGE_KEY = "WidgetStore.Configs";

    private static WidgetStore instance;

    private final HashMap<Integer, WeatherItemConfig> configs;

    @SuppressWarnings("unchecked")
    private WidgetStore(Context context) {
        Object stored = ObjectStorage.load(context, STORAGE_KEY);
        // A missing entry, or one that is not a HashMap, gives an empty map; the cast does not
        // check the key or value types.
        configs = stored instanceof HashMap ? (HashMap<Integer, WeatherItemConfig>) stored : new HashMap<Integer, WeatherItemConfig>();
    }

    public static synchronized WidgetStore getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetStore(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized WeatherItemConfig getConfig(Context context, int widgetId) {
        return configs.get(widgetId);
    }

    public synchronized void saveConfig(Context context, int widgetId, WeatherItemConfig config) {
        configs.put(widgetId, config);
        // The object handed to storage is a new HashMap of the current entries, not the map that
        // later calls change.
        ObjectStorage.save(context, STORAGE_KEY, new HashMap<>(configs));
    }

    public synchronized void removeWidget(Context context, int widgetId) {
        configs.remove(widgetId);
        ObjectStorage.save(context, STORAGE_KEY, new HashMap<>(configs));
    }
}
