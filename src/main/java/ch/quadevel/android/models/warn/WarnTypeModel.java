/*
 * One warning type of a region: its id, highest level, name, hex color and list of alerts, filled
 * from serialized data and read through getters. Equality and hash code cover every field,
 * including the whole alert list. They therefore rely on WarnTypeAlertModel's own equals and
 * hashCode, and on the order of alerts in the list.
 */
package ch.quadevel.android.models.warn;

import android.graphics.Color;

import java.io.Serializable;
import java.util.List;

public class WarnTypeModel implements Serializable {

    private int typeId;

    private int maxLevel;

    private String name;

    private String color;

    private List<WarnTypeAlertModel> alerts;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WarnTypeModel typeModel = (WarnTypeModel) o;

        if (typeId != typeModel.typeId) return false;
        if (maxLevel != typeModel.maxLevel) return false;
        if (name != null ? !name.equals(typeModel.name) : typeModel.name != null) return false;
        if (color != null ? !color.equals(typeModel.color) : typeModel.color != null) return false;
        // List equality compares the alerts pairwise in order, so the same alerts in a different
        // order are not equal.
        return alerts != null ? alerts.equals(typeModel.alerts) : typeModel.alerts == null;

    }

    public List<WarnTypeAlertModel> getAlerts() {
        return alerts;
    }

    /**
     * There is no color check here, so a missing color makes parseColor throw.
     */
    public int getColor() {
        return Color.parseColor("#" + color);
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    /**
     * Returns the name unchanged, without the capitalization the other warning models apply.
     */
    public String getName() {
        return name;
    }

    public int getTypeId() {
        return typeId;
    }

    @Override
    public int hashCode() {
        int result = typeId;
        result = 31 * result + maxLevel;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        // Folds in the hash of the whole alert list, which changes whenever an alert is added,
        // removed or reordered.
        result = 31 * result + (alerts != null ? alerts.hashCode() : 0);
        return result;
    }
}
