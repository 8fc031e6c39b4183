package weather.core.common.settings;

import android.content.Context;

import app.core.common.config.ApiUrls;

import ch.quadevel.android.models.api.LandiMenuConfig;
import ch.quadevel.android.models.api.MainConfig;
import ch.quadevel.android.models.menu.LandiMenuCategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu of the app configuration. Ready once the configuration has been loaded from the API in
 * this run.
 */
public class MenuConfig {

    private static MenuConfig instance;

    private boolean ready;

    public static synchronized MenuConfig getInstance(Context context) {
        if (instance == null) {
            ApiUrls.init(context);
            instance = new MenuConfig();
        }
        return instance;
    }

    public boolean isReady() {
        return ready && ApiUrls.isLoaded();
    }

    public void setReady() {
        ready = true;
    }

    /**
     * A new list on each call (callers may remove entries), in the configuration's order.
     */
    public List<LandiMenuCategoryItem> getCategories() {
        List<LandiMenuCategoryItem> categories = new ArrayList<>();
        MainConfig config = ApiUrls.getMainConfig();
        if (config == null || config.getMenuConfig() == null) {
            return categories;
        }
        for (LandiMenuConfig category : config.getMenuConfig()) {
            if (category.getElements() != null) {
                categories.add(new LandiMenuCategoryItem(category));
            }
        }
        return categories;
    }
}
