/*
 * Pairs two BulletinItem entries, a forecast and an outlook, read back through plain getters.
 */
package ch.quadevel.android.models.weather;

import java.io.Serializable;

public class Bulletins implements Serializable {

    private BulletinItem forecast;
    private BulletinItem outlook;

    public BulletinItem getForecast() {
        return forecast;
    }

    public BulletinItem getOutlook() {
        return outlook;
    }
}
