/*
 * Opening hours for one weekday, kept as begin and end strings next to an integer weekday, and
 * Serializable.
 */
package ch.quadevel.android.models.shops;

import java.io.Serializable;

public class ShopHours implements Serializable {

    private int weekday;
    private String begin;
    private String end;

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public int getWeekday() {
        return weekday;
    }
}
