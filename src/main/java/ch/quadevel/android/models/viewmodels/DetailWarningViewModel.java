/*
 * Warning row of the detail screen, holding a begin and end time as Joda DateTime values, a level,
 * a colour, an icon resource and text. Its Type is always Warning. Each setter returns this, so a
 * warning can be filled in one chained expression.
 */
package ch.quadevel.android.models.viewmodels;

import org.joda.time.DateTime;

public class DetailWarningViewModel extends DetailBaseViewModel {

    /**
     * Both times stay null until set; nothing here checks that the begin time comes before the end
     * time.
     */
    private DateTime beginnTime;
    private DateTime endTime;
    private int color;
    private int iconResId;
    /**
     * Stored exactly as given; no range is enforced here.
     */
    private int level;
    private String text;

    public DetailWarningViewModel() {
        super(Type.Warning);
    }

    public DateTime getBeginnTime() {
        return beginnTime;
    }

    public int getColor() {
        return color;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }

    public DetailWarningViewModel setBeginnTime(DateTime beginnTime) {
        this.beginnTime = beginnTime;
        return this;
    }

    public DetailWarningViewModel setColor(int color) {
        this.color = color;
        return this;
    }

    public DetailWarningViewModel setEndTime(DateTime endTime) {
        this.endTime = endTime;
        return this;
    }

    public DetailWarningViewModel setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public DetailWarningViewModel setLevel(int level) {
        this.level = level;
        return this;
    }

    public DetailWarningViewModel setText(String text) {
        this.text = text;
        return this;
    }
}
