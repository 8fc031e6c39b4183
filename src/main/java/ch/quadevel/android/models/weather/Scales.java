/*
 * Groups four ScalesItem scales, named meteoropathy, pollutants, leisure and pollen, each with its
 * own range and sub-items. Any of them may be null.
 */
package ch.quadevel.android.models.weather;

import java.io.Serializable;

public class Scales implements Serializable {

    private ScalesItem meteoropathy;
    private ScalesItem pollutants;
    private ScalesItem leisure;
    private ScalesItem pollen;


    public ScalesItem getLeisure() {
        return leisure;
    }

    public ScalesItem getMeteoropathy() {
        return meteoropathy;
    }

    public ScalesItem getPollen() {
        return pollen;
    }

    public ScalesItem getPollutants() {
        return pollutants;
    }
}
