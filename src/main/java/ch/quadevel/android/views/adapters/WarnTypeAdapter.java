/*
 * Feeds a list view one row per warning type, built in getView. getView reuses or inflates a cell,
 * tints the type's icon with the type's colour, and joins all of the type's alerts into one text
 * with one alert per line. The adapter keeps the list it was given rather than a copy, so changes
 * to that list show once the view redraws.
 */
package ch.quadevel.android.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ch.quadevel.android.R;
import ch.quadevel.android.models.warn.WarnTypeAlertModel;
import ch.quadevel.android.models.warn.WarnTypeModel;
import ch.quadevel.android.utils.NotificationIconResolver;

import java.util.List;

/**
 * The warnings of a region: per warning type its icon (in the type's colour), name and alerts
 * (level name and time span).
 */
public class WarnTypeAdapter extends BaseAdapter {

    private final List<WarnTypeModel> types;
    private final LayoutInflater inflater;

    public WarnTypeAdapter(Context context, List<WarnTypeModel> types) {
        this.types = types;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return types != null ? types.size() : 0;
    }

    @Override
    public WarnTypeModel getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell may still show the previous row's icon and tint, so both branches below
        // set them again.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.cell_warn_type_item, parent, false);
        WarnTypeModel type = types.get(position);
        ImageView warningIV = view.findViewById(R.id.warningIV);
        int icon = NotificationIconResolver.resolve(type.getTypeId());
        // A resource id of zero or less means this type has no icon. The else branch blanks the
        // image and clears the tint so a recycled cell shows nothing stale.
        if (icon > 0) {
            warningIV.setImageResource(icon);
            warningIV.setColorFilter(type.getColor());
        } else {
            warningIV.setImageDrawable(null);
            warningIV.clearColorFilter();
        }
        ((TextView) view.findViewById(R.id.titleTV)).setText(type.getName());
        // A line break goes before every alert but the first, so the text has no trailing newline.
        StringBuilder alerts = new StringBuilder();
        if (type.getAlerts() != null) {
            for (WarnTypeAlertModel alert : type.getAlerts()) {
                if (alerts.length() > 0) {
                    alerts.append('\n');
                }
                alerts.append(alert.getName());
                // Both ends are written as day.month. hour:minute and joined by a dash. The span
                // is added only when begin and end are both set; otherwise the line is just the
                // level name.
                if (alert.getBegin() != null && alert.getEnd() != null) {
                    alerts.append(": ").append(alert.getBegin().toString("dd.MM. HH:mm"))
                            .append(" – ").append(alert.getEnd().toString("dd.MM. HH:mm"));
                }
            }
        }
        ((TextView) view.findViewById(R.id.textTV)).setText(alerts);
        return view;
    }
}
