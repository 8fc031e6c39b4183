/*
 * Holds the detail screen's category list in memory as one shared instance and writes it to
 * ObjectStorage under one key on each save. The constructor loads the stored list, or builds the
 * defaults when nothing usable is stored; the defaults are written only at the first save. Callers
 * either change the categories in place and call save, or hand over a new list of categories or
 * value rows, which is copied and saved at once.
 */
package shared.app.data.common.detail;

import android.content.Context;

import ch.quadevel.android.R;
import ch.quadevel.android.models.detail.DetailCategory;
import ch.quadevel.android.models.detail.DetailField;
import ch.quadevel.android.utils.ObjectStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail screen's categories (order, on/off, expanded) and each category's value rows, kept in
 * ObjectStorage. The first use starts from the default set: all categories on, the value rows of
 * General, Wind and Sun.
 */
public class DetailSettingsRepository {

    /**
     * Changing this key makes earlier stored settings unreachable, so the defaults would be used
     * again.
     */
    private static final String STORAGE_KEY = "DetailSettingsRepository.Categories";

    private static DetailSettingsRepository instance;

    private final Context context;
    private List<DetailCategory> categories;

    @SuppressWarnings("unchecked")
    private DetailSettingsRepository(Context context) {
        this.context = context;
        Object stored = ObjectStorage.load(context, STORAGE_KEY);
        // Anything that is not a List, including nothing stored, falls back to the defaults. The
        // elements of a stored list are not checked, hence the unchecked cast.
        if (stored instanceof List) {
            categories = (List<DetailCategory>) stored;
        } else {
            categories = createDefaultCategories();
        }
    }

    public static synchronized DetailSettingsRepository getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, not the caller's, so the shared instance does not
            // hold on to an activity.
            instance = new DetailSettingsRepository(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The categories in their order (the stored list itself).
     */
    public List<DetailCategory> getCategories() {
        return categories;
    }

    public DetailCategory getCategory(DetailCategory.Category category) {
        // Linear search: the first category of that type wins, and null means the list has none.
        for (DetailCategory detailCategory : categories) {
            if (detailCategory.getCategory() == category) {
                return detailCategory;
            }
        }
        return null;
    }

    public void save() {
        // A copy is handed to storage rather than the live list that callers may keep changing.
        ObjectStorage.save(context, STORAGE_KEY, new ArrayList<>(categories));
    }

    /**
     * Takes the categories' new order and settings.
     */
    public void saveCategories(List<DetailCategory> newCategories) {
        // The caller's list is copied, so later changes to it do not reach the repository, and it
        // is saved at once.
        categories = new ArrayList<>(newCategories);
        save();
    }

    /**
     * Takes a category's value rows in their new order and settings.
     */
    public void saveFields(DetailCategory.Category category, List<DetailField> fields) {
        DetailCategory detailCategory = getCategory(category);
        // A category type that is not in the list is ignored, and nothing is saved.
        if (detailCategory != null) {
            detailCategory.setFields(new ArrayList<>(fields));
            save();
        }
    }

    private List<DetailCategory> createDefaultCategories() {
        List<DetailCategory> list = new ArrayList<>();
        // The default order is the order of these adds, ten categories in all.
        list.add(category(DetailCategory.Category.Forecast, R.string.detail_title_forecast));
        list.add(category(DetailCategory.Category.Outlook, R.string.detail_title_outlook));

        DetailCategory general = category(DetailCategory.Category.General, R.string.detail_title_general);
        // Each key names a model value that ConfigValueResolver reads by reflection, so "tempStr"
        // reads getTempStr() or isTempStr(). A key that no model answers shows no row.
        general.getFields().add(field("tempStr", R.string.old_field_temp));
        general.getFields().add(field("tempMinStr", R.string.old_field_temp_min));
        general.getFields().add(field("tempMaxStr", R.string.old_field_temp_max));
        general.getFields().add(field("precipStr", R.string.old_field_precip));
        general.getFields().add(field("precipProbStr", R.string.old_field_precip_prob));
        general.getFields().add(field("humStr", R.string.old_field_hum));
        general.getFields().add(field("presStr", R.string.old_field_pres));
        general.getFields().add(field("uv", R.string.old_field_uv));
        general.getFields().add(field("tempM5cmStr", R.string.old_field_temp_ground));
        general.getFields().add(field("evapo", R.string.old_field_evapo));
        general.getFields().add(field("globRad", R.string.old_field_glob_rad));
        list.add(general);

        DetailCategory wind = category(DetailCategory.Category.Wind, R.string.detail_title_wind);
        wind.getFields().add(field("windforceStr", R.string.old_field_windforce));
        wind.getFields().add(field("winddirStr", R.string.old_field_winddir));
        wind.getFields().add(field("windBft", R.string.old_field_wind_bft));
        wind.getFields().add(field("windKnot", R.string.old_field_wind_knot));
        wind.getFields().add(field("gustforce", R.string.old_field_gust));
        wind.getFields().add(field("tempWindStr", R.string.old_field_temp_wind));
        list.add(wind);

        DetailCategory sun = category(DetailCategory.Category.Sun, R.string.detail_title_sun);
        sun.getFields().add(field("sunStr", R.string.old_field_sun));
        sun.getFields().add(field("sunrise", R.string.old_field_sunrise));
        sun.getFields().add(field("sunset", R.string.old_field_sunset));
        sun.getFields().add(field("moonrise", R.string.old_field_moonrise));
        sun.getFields().add(field("moonset", R.string.old_field_moonset));
        list.add(sun);

        list.add(category(DetailCategory.Category.Pollen, R.string.detail_title_pollen));
        list.add(category(DetailCategory.Category.Warnings, R.string.detail_title_warnings));
        list.add(category(DetailCategory.Category.Pollutants, R.string.detail_title_pollutants));
        list.add(category(DetailCategory.Category.Leisure, R.string.detail_title_leisure));
        list.add(category(DetailCategory.Category.Nearby, R.string.detail_title_nearby));
        return list;
    }

    private DetailCategory category(DetailCategory.Category type, int titleResId) {
        DetailCategory category = new DetailCategory(type);
        // Titles and value-row names become text here, in the current language, and are stored as
        // that text when saved.
        category.setTitle(context.getString(titleResId));
        category.setEnabled(true);
        return category;
    }

    private DetailField field(String key, int nameResId) {
        return new DetailField(key, context.getString(nameResId), true);
    }
}
