package weather.app.core.managers;

import android.content.Context;

import ch.quadevel.android.models.weather.WeatherItem;
import ch.quadevel.android.models.weather.WeatherItemConfig;
import ch.quadevel.android.utils.ObjectStorage;

import java.util.ArrayList;
import java.util.List;

import weather.app.core.events.BusProvider;
import weather.app.core.events.WeatherListUpdatedEvent;

/**
 * The user's weather places (favourites) as weather items, in their order. The list of their
 * configs is kept in ObjectStorage under "WeatherDataManager.Data" (the key the current app
 * migrates its favourites from). Methods with a notify flag post a WeatherListUpdatedEvent when it
 * is true.
 */
public class WeatherManager {

    public static final String STORAGE_KEY = "WeatherDataManager.Data";

    private static WeatherManager instance;

    private final Context context;
    private final List<WeatherItem> items = new ArrayList<>();
    private boolean paused;

    private WeatherManager(Context context) {
        this.context = context;
        Object stored = ObjectStorage.load(context, STORAGE_KEY);
        if (stored instanceof List) {
            for (Object config : (List<?>) stored) {
                if (config instanceof WeatherItemConfig) {
                    items.add(new WeatherItem((WeatherItemConfig) config));
                }
            }
        }
    }

    public static synchronized WeatherManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherManager(context.getApplicationContext());
        }
        return instance;
    }

    public List<WeatherItem> getItems() {
        return items;
    }

    public List<WeatherItem> getWeatherItems() {
        return items;
    }

    /**
     * Null for an index outside the list.
     */
    public WeatherItem getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public WeatherItem getWeatherItem(int index) {
        return getItem(index);
    }

    /**
     * True when a place with the item's id is in the list.
     */
    public boolean containsItem(WeatherItem item) {
        if (item == null || item.getItemConfig() == null) {
            return false;
        }
        for (WeatherItem listItem : items) {
            if (listItem == item || (listItem.getItemConfig() != null
                    && listItem.getItemConfig().getId() != null
                    && listItem.getItemConfig().getId().equals(item.getItemConfig().getId()))) {
                return true;
            }
        }
        return false;
    }

    public void addItem(WeatherItem item, boolean notify) {
        items.add(item);
        save();
        item.updateData(context, false);
        if (notify) {
            notifyListUpdated();
        }
    }

    public WeatherItem addItem(WeatherItemConfig config, boolean notify) {
        WeatherItem item = new WeatherItem(config);
        addItem(item, notify);
        return item;
    }

    public WeatherItem createWeatherItem(WeatherItemConfig config, boolean notify) {
        return addItem(config, notify);
    }

    public void removeItem(int index, boolean notify) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        items.remove(index);
        save();
        if (notify) {
            notifyListUpdated();
        }
    }

    public void moveItem(int fromIndex, int toIndex, boolean notify) {
        if (fromIndex < 0 || fromIndex >= items.size() || toIndex < 0 || toIndex >= items.size()) {
            return;
        }
        items.add(toIndex, items.remove(fromIndex));
        save();
        if (notify) {
            notifyListUpdated();
        }
    }

    /**
     * While paused, updateWeather loads nothing.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Turning updates on loads the data that is out of date.
     */
    public void setUpdatesEnabled(boolean enabled) {
        setPaused(!enabled);
        if (enabled) {
            updateWeather();
        }
    }

    /**
     * Loads the data of each item that is out of date (unless paused).
     */
    public void updateWeather() {
        if (paused) {
            return;
        }
        for (WeatherItem item : items) {
            item.updateData(context, false);
        }
    }

    /**
     * Loads each item's data; force also reloads data that is still fresh.
     */
    public void refresh(boolean force) {
        for (WeatherItem item : items) {
            item.updateData(context, force);
        }
    }

    private void save() {
        ArrayList<WeatherItemConfig> configs = new ArrayList<>();
        for (WeatherItem item : items) {
            if (item.getItemConfig() != null) {
                configs.add(item.getItemConfig());
            }
        }
        ObjectStorage.save(context, STORAGE_KEY, configs);
    }

    private void notifyListUpdated() {
        BusProvider.getInstance().post(new WeatherListUpdatedEvent());
    }
}
