/*
 * Detail row carrying what a forecast view needs: the forecast list, colour settings, a
 * night-resources flag, a forecast click listener, and the selected day and hour positions. Every
 * setter returns this for chaining. Nothing here checks the indexes against the list size.
 */
package ch.quadevel.android.models.viewmodels;

import android.view.View;

import app.core.common.config.ColorConfig;

import ch.quadevel.android.models.weather.Forecast;
import ch.quadevel.android.views.widgets.ForecastClickListener;

import java.util.List;

public class DetailForecastViewModel extends DetailBaseViewModel {

    private boolean mUseNightResources;
    private ColorConfig mColorConfig;
    private ForecastClickListener mForecastClickListener;
    /**
     * Starts at -1, which matches no list position, until setSelectedDayIndex runs; the hour index
     * instead starts at 0.
     */
    private int mSelectedDayIndex = -1;
    private int mSelectedHourIndex;
    /**
     * Stored by reference, so later edits to the caller's list show up here; a null list is handed
     * back as-is by getForecastList.
     */
    private List<Forecast> mForecastList;

    public DetailForecastViewModel(Type type) {
        super(type);
    }

    public ColorConfig getColorConfig() {
        return mColorConfig;
    }

    public ForecastClickListener getForecastClickListener() {
        return mForecastClickListener;
    }

    public List<Forecast> getForecastList() {
        return mForecastList;
    }

    public int getSelectedDayIndex() {
        return mSelectedDayIndex;
    }

    public int getSelectedHourIndex() {
        return mSelectedHourIndex;
    }

    public DetailForecastViewModel setColorConfig(ColorConfig colorConfig) {
        this.mColorConfig = colorConfig;
        return this;
    }

    public DetailForecastViewModel setForecastClickListener(ForecastClickListener forecastClickListener) {
        this.mForecastClickListener = forecastClickListener;
        return this;
    }

    public DetailForecastViewModel setForecastList(List<Forecast> forecastList) {
        this.mForecastList = forecastList;
        return this;
    }

    public DetailForecastViewModel setSelectedDayIndex(int selectedDayIndex) {
        this.mSelectedDayIndex = selectedDayIndex;
        return this;
    }

    public DetailForecastViewModel setSelectedHourIndex(int selectedHourIndex) {
        this.mSelectedHourIndex = selectedHourIndex;
        return this;
    }

    /**
     * Plain flag, read back through useNightResources.
     */
    public DetailForecastViewModel setUseNightResources(boolean bool) {
        this.mUseNightResources = bool;
        return this;
    }

    public boolean useNightResources() {
        return mUseNightResources;
    }

    @Override
    public DetailForecastViewModel setItemClickListener(View.OnClickListener clickListener) {
        super.setItemClickListener(clickListener);
        return this;
    }

}
