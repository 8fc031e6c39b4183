/*
 * Turns a place's forecast, observation, scale, warning and nearby-place data into the row models
 * of the detail screen. Value rows are found by reflection: each configured key becomes a getter
 * name, which is called on the forecast and then on the observation. Category and scale lists end
 * with a customize row and a spacer, and the warning list ends with a spacer only. The store,
 * winter sport and water lists end with neither.
 */
package shared.weather.core.data.detail;

import android.content.Context;
import android.view.View;

import ch.quadevel.android.R;
import ch.quadevel.android.models.detail.DetailCategory;
import ch.quadevel.android.models.detail.DetailField;
import ch.quadevel.android.models.viewmodels.DetailBaseViewModel;
import ch.quadevel.android.models.viewmodels.DetailContentViewModel;
import ch.quadevel.android.models.viewmodels.DetailCustomizeViewModel;
import ch.quadevel.android.models.viewmodels.DetailGridViewModel;
import ch.quadevel.android.models.viewmodels.DetailSpacerViewModel;
import ch.quadevel.android.models.viewmodels.DetailToggleViewModel;
import ch.quadevel.android.models.viewmodels.DetailWarningViewModel;
import ch.quadevel.android.models.warn.WarnDataModel;
import ch.quadevel.android.models.warn.WarnTypeAlertModel;
import ch.quadevel.android.models.warn.WarnTypeModel;
import ch.quadevel.android.models.weather.Forecast;
import ch.quadevel.android.models.weather.LocationStore;
import ch.quadevel.android.models.weather.LocationWater;
import ch.quadevel.android.models.weather.LocationWintersport;
import ch.quadevel.android.models.weather.Observation;
import ch.quadevel.android.models.weather.ScalesData;
import ch.quadevel.android.models.weather.ScalesItem;
import ch.quadevel.android.models.weather.ScalesSubItem;
import ch.quadevel.android.models.weather.WaterTemp;
import ch.quadevel.android.utils.NotificationIconResolver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Builds the detail screen's rows from a place's data. A value row's key names the model's value
 * (its getter without "get", e.g. "tempM5cmStr" reads getTempM5cmStr()).
 */
public class ConfigValueResolver {

    private final Context context;
    private final Observation observation;
    private final Forecast forecast;

    public ConfigValueResolver(Context context, Observation observation, Forecast forecast) {
        this.context = context;
        this.observation = observation;
        this.forecast = forecast;
    }

    /**
     * The model's value for key as text; null when the model has no such value or it is not set.
     */
    public static String resolve(String key, Object model) {
        if (key == null || key.isEmpty() || model == null) {
            return null;
        }
        // Only the first letter is raised: "tempM5cmStr" becomes "TempM5cmStr", so
        // getTempM5cmStr() is tried first, then isTempM5cmStr().
        String name = Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (String prefix : new String[]{"get", "is"}) {
            try {
                // getMethod finds only public methods without parameters, inherited ones included.
                // A missing method moves on to the next prefix.
                Method method = model.getClass().getMethod(prefix + name);
                Object value = method.invoke(model);
                // A non-null result becomes text through String.valueOf, so numbers and booleans
                // appear as their usual text.
                return value != null ? String.valueOf(value) : null;
            } catch (NoSuchMethodException e) {
                // try the next prefix
            } catch (Exception e) {
                // A getter that exists but fails ends the lookup with null, and the "is" prefix is
                // not tried.
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * The category's shown value rows, two per grid row (values of the forecast, else of the
     * observation), then its customize row and a spacer.
     */
    public List<DetailBaseViewModel> createCategoryItems(DetailCategory category, View.OnClickListener customizeListener) {
        List<DetailBaseViewModel> items = new ArrayList<>();
        DetailGridViewModel row = null;
        for (DetailField field : category.getFields()) {
            if (!field.isEnabled()) {
                continue;
            }
            // The forecast wins, and the observation only fills keys the forecast lacks or leaves
            // null. With a null forecast every value comes from the observation.
            String value = resolve(field.getKey(), forecast);
            if (value == null) {
                value = resolve(field.getKey(), observation);
            }
            // Keys that neither model answers are dropped, so they leave no gap in the grid.
            if (value == null) {
                continue;
            }
            DetailContentViewModel cell = new DetailContentViewModel(DetailBaseViewModel.Type.Grid)
                    .setKey(field.getName())
                    .setRawKey(field.getKey())
                    .setValue(value);
            // Cells fill a row left, then right. Five values give rows (1,2), (3,4) and (5), and
            // the last row's right side stays unset.
            if (row == null) {
                row = new DetailGridViewModel().setLeftViewModel(cell);
                items.add(row);
            } else {
                row.setRightViewModel(cell);
                row = null;
            }
        }
        // The customize row and the spacer are added even when no value was shown.
        items.add(new DetailCustomizeViewModel(category.getCategory()).setItemClickListener(customizeListener));
        items.add(new DetailSpacerViewModel(context.getResources().getDimensionPixelOffset(R.dimen.cell_spacer_height)));
        return items;
    }

    /**
     * One row per scale entry with its level on the forecast's day, then the customize row and a
     * spacer.
     */
    public List<DetailBaseViewModel> createScaleItems(Context context, DetailCategory category, ScalesItem scale, View.OnClickListener customizeListener) {
        List<DetailBaseViewModel> items = new ArrayList<>();
        // Example: a forecast two days ahead reads index 2 of each entry's data. A forecast for
        // today or the past, or no forecast, reads index 0.
        int day = forecast != null ? Math.max(0, Days.daysBetween(LocalDate.now(), forecast.getDate().toLocalDate()).getDays()) : 0;
        for (ScalesSubItem subItem : scale.getItems()) {
            // Entries with no data for that day are skipped.
            if (subItem.getData() == null || day >= subItem.getData().size()) {
                continue;
            }
            ScalesData data = subItem.getData().get(day);
            // Shows the level's name when it has one, else the level itself.
            items.add(new DetailContentViewModel(DetailBaseViewModel.Type.List)
                    .setKey(subItem.getName())
                    .setRawKey(subItem.getType())
                    .setValue(data.getName() != null ? data.getName() : data.getLevel()));
        }
        items.add(new DetailCustomizeViewModel(category.getCategory()).setItemClickListener(customizeListener));
        items.add(new DetailSpacerViewModel(context.getResources().getDimensionPixelOffset(R.dimen.cell_spacer_height)));
        return items;
    }

    /**
     * One row per warning of the region, then a spacer.
     */
    public List<DetailBaseViewModel> createWarningItems(WarnDataModel warnData) {
        List<DetailBaseViewModel> items = new ArrayList<>();
        if (warnData.getTypes() != null) {
            for (WarnTypeModel type : warnData.getTypes()) {
                // Types without alerts add nothing. Each alert becomes its own row, with the
                // type's icon but the alert's own colour.
                if (type.getAlerts() == null) {
                    continue;
                }
                for (WarnTypeAlertModel alert : type.getAlerts()) {
                    items.add(new DetailWarningViewModel()
                            .setIconResId(NotificationIconResolver.resolve(type.getTypeId()))
                            .setLevel(alert.getLevel())
                            .setColor(alert.getColor())
                            .setText(alert.getTxt())
                            .setBeginnTime(alert.getBegin())
                            .setEndTime(alert.getEnd()));
                }
            }
        }
        // The spacer is added even when there are no warnings.
        items.add(new DetailSpacerViewModel(context.getResources().getDimensionPixelOffset(R.dimen.cell_spacer_height)));
        return items;
    }

    /**
     * A button row per nearby shop (its data is the store).
     */
    public List<DetailBaseViewModel> createStoreItems(List<LocationStore> stores, View.OnClickListener listener) {
        List<DetailBaseViewModel> items = new ArrayList<>();
        // A null list gives an empty list, with no customize row or spacer.
        if (stores != null) {
            for (LocationStore store : stores) {
                items.add(new DetailContentViewModel(DetailBaseViewModel.Type.Btn)
                        .setKey(store.getName())
                        .setValue(store.getDistance())
                        .setData(store)
                        .setItemClickListener(listener));
            }
        }
        return items;
    }

    /**
     * A button row per nearby winter sport area (its data is the area).
     */
    public List<DetailBaseViewModel> createWintersportItems(List<LocationWintersport> wintersports, View.OnClickListener listener) {
        List<DetailBaseViewModel> items = new ArrayList<>();
        if (wintersports != null) {
            for (LocationWintersport wintersport : wintersports) {
                items.add(new DetailContentViewModel(DetailBaseViewModel.Type.Btn)
                        .setKey(wintersport.getName())
                        .setValue(wintersport.getDistance())
                        .setData(wintersport)
                        .setItemClickListener(listener));
            }
        }
        return items;
    }

    /**
     * A row per nearby water; a tap steps through its measurements.
     */
    public List<DetailBaseViewModel> createWaterItems(Context context, List<LocationWater> waters, View.OnClickListener toggleListener) {
        List<DetailBaseViewModel> items = new ArrayList<>();
        if (waters == null) {
            return items;
        }
        for (LocationWater water : waters) {
            List<WaterTemp> temps = water.getWaterTemps();
            // A water with no measurements gets no row.
            if (temps == null || temps.isEmpty()) {
                continue;
            }
            // keys and values run in parallel: index i is the i-th measurement. Its key is the
            // water's name plus the time as HH:mm in brackets when there is a timestamp, and its
            // value is the temperature followed by °.
            String[] keys = new String[temps.size()];
            String[] values = new String[temps.size()];
            for (int i = 0; i < temps.size(); i++) {
                WaterTemp temp = temps.get(i);
                keys[i] = water.getName() + (temp.getTimestamp() != null ? " (" + temp.getTimestamp().toString("HH:mm") + ")" : "");
                values[i] = temp.getTemp() + "°";
            }
            DetailToggleViewModel row = new DetailToggleViewModel(DetailBaseViewModel.Type.List).setContent(keys, values);
            row.setItemClickListener(toggleListener);
            items.add(row);
        }
        return items;
    }
}
