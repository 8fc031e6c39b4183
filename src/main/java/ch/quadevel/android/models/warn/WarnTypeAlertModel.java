/*
 * One alert inside a warning type, read from serialized fields: level, hex color, name, text, and
 * begin and end times in seconds. The getters convert on each call. Times become Joda DateTime
 * values, the color becomes an ARGB int, and the name and text are capitalized.
 */
package ch.quadevel.android.models.warn;

import android.graphics.Color;

import java.io.Serializable;

import org.joda.time.DateTime;

public class WarnTypeAlertModel implements Serializable {

    private int level;

    private String color;

    private String name;

    private String txt;

    private long begin;

    private long end;

    /**
     * Compares all six fields. Strings are compared with equals, and a null string matches only
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WarnTypeAlertModel alertModel = (WarnTypeAlertModel) o;

        if (level != alertModel.level) return false;
        if (begin != alertModel.begin) return false;
        if (end != alertModel.end) return false;
        if (color != null ? !color.equals(alertModel.color) : alertModel.color != null)
            return false;
        if (name != null ? !name.equals(alertModel.name) : alertModel.name != null) return false;
        return txt != null ? txt.equals(alertModel.txt) : alertModel.txt == null;

    }

    public DateTime getBegin() {
        // Seconds times 1000 gives epoch milliseconds, so 60 becomes 60000, one minute after the
        // epoch. The product is a long, and DateTime uses the default time zone.
        return new DateTime(begin*1000);
    }

    public int getColor() {
        // Parses like WarnDataModel.getColor, but without a hasColor check. A null or empty color
        // throws.
        return Color.parseColor("#" + color);
    }

    public DateTime getEnd() {
        return new DateTime(end*1000);
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    public String getTxt() {
        // Like getName, this throws on a null or empty txt.
        return txt.substring(0, 1).toUpperCase() + txt.substring(1);
    }

    /**
     * Uses the same six fields as equals, so equal alerts give equal hashes. Each long is folded
     * into an int by XORing its high and low halves.
     */
    @Override
    public int hashCode() {
        int result = level;
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (txt != null ? txt.hashCode() : 0);
        result = 31 * result + (int) (begin ^ (begin >>> 32));
        result = 31 * result + (int) (end ^ (end >>> 32));
        return result;
    }
}
