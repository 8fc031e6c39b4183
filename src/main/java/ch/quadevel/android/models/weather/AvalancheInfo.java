/*
 * Avalanche entry with a level, a text and a date stored as Unix seconds.
 */
package ch.quadevel.android.models.weather;

import java.io.Serializable;

import org.joda.time.LocalDate;

public class AvalancheInfo implements Serializable {

    private long timestamp;
    private String level;
    private String text;


    /**
     * Seconds times 1000 gives the milliseconds LocalDate expects, and the day is taken in the
     * default time zone.
     */
    public LocalDate getDate() {
        return new LocalDate(timestamp * 1000);
    }

    public String getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }
}
