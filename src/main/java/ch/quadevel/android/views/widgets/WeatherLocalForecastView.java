/*
 * Shows a horizontal row of forecast cells, one per Forecast, each with a temperature line graph,
 * filled rain, wind and humidity graphs, a weather icon and a three-hour time label. setForecasts
 * stores the list, color scheme, theme and selected index, then calls updateCells. updateCells
 * computes one padded temperature range, trims or appends cell views and calls bindCell for each
 * cell with its previous and next neighbour. setSelected toggles the selected index and rebinds
 * every cell. The click listener is attached only inside updateCells, so setting it takes effect
 * on the next setForecasts or setSelected call.
 */
package ch.quadevel.android.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.common.config.ColorConfig;
import weather.app.core.managers.HintPresenter;

import butterknife.Action;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import ch.quadevel.android.R;
import ch.quadevel.android.models.detail.GraphDataPoint;
import ch.quadevel.android.models.weather.Forecast;
import ch.quadevel.android.utils.ColorHelper;
import ch.quadevel.android.utils.LandiAppContext;
import ch.quadevel.android.utils.WeatherIconResolver;

import java.util.ArrayList;
import java.util.List;

public class WeatherLocalForecastView extends RelativeLayout {

    private LayoutInflater layoutInflater;

    private List<Forecast> forecasts;
    private ColorConfig colorScheme;
    private boolean darkTheme;
    /**
     * Index of the highlighted cell, -1 for none; bindCell compares it with each cell's index.
     */
    private int selectedIndex;

    /**
     * Padded bounds of the temperature axis, computed in updateCells over all forecasts so every
     * cell's line graph shares one vertical scale.
     */
    private int minTemp;
    private int maxTemp;

    /**
     * One listener shared by all cells; indexOfCell maps the clicked view back to its position.
     */
    private OnClickListener clickListener;

    @BindView(R.id.forecastCont)
    LinearLayout mForecastCont;
    @BindView(R.id.forecastContHolder)
    RelativeLayout mForecastContHolder;


    public WeatherLocalForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private View addGraphCell() {
        // On tablets each cell gets zero width and weight 1, so the cells split the container
        // width equally; otherwise each cell has the fixed item width.
        boolean isTablet = LandiAppContext.isTablet();
        LinearLayout.LayoutParams params = isTablet ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f) : new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.weather_forecast_item_width), LinearLayout.LayoutParams.MATCH_PARENT);
        // Inflated against the container for its layout params but not attached, then its params
        // are replaced and it is appended at the end.
        View cell = layoutInflater.inflate(R.layout.cell_graph_detail, mForecastCont, false);
        cell.setLayoutParams(params);

        mForecastCont.addView(cell);

        return cell;
    }

    private void initView() {
        RelativeLayout.inflate(getContext(), R.layout.view_weather_local_forecast,
                this);
        // Binding must follow the inflate, since the bound ids live in the layout just added to
        // this view.
        ButterKnife.bind(this);

        selectedIndex = -1;

        layoutInflater = LayoutInflater.from(getContext());

        // Stays hidden until setForecasts makes it visible.
        mForecastCont.setVisibility(View.GONE);
    }

    private void bindCell(final View cell, final Forecast prevForecast, final Forecast forecast, final Forecast nextForecast, final int index) {

        // The holder is cached in the cell's tag, so view lookups run once per cell and rebinding
        // a reused cell only updates values.
        ForecastViewHolder holder = (ForecastViewHolder) cell.getTag();
        if (holder == null) {
            holder = new ForecastViewHolder(cell);
            cell.setTag(holder);
        }

        holder.rainTopTV.setText(forecast.getPrecip() + forecast.getPrecipUnit());
        holder.rainBotTV.setText(forecast.getPrecipProb() + forecast.getPrecipProbUnit());
        holder.humidityTV.setText(forecast.getHum() + forecast.getHumUnit());
        int windDirDegrees = 0;
        String windDir = "";
        try {
            // The direction is parsed as a float and truncated, so 67.9 becomes 67 and falls in
            // the north-east sector; if parsing fails, degrees stay 0 and windDir stays empty.
            windDirDegrees = (int) Float.parseFloat(forecast.getWinddir());
            // map the wind direction in degrees to one of eight compass sectors
            if (windDirDegrees < 22) {
                windDir = getContext().getString(R.string.detail_graph_wind_dir_n);
            } else if (windDirDegrees < 68) {
                windDir = getContext().getString(R.string.detail_graph_wind_dir_ne);
            } else if (windDirDegrees < 113) {
                windDir = getContext().getString(R.string.detail_graph_wind_dir_e);
            } else if (windDirDegrees < 158) {
                windDir = getContext().getString(R.string.detail_graph_wind_dir_se);
            } else if (windDirDegrees < 203) {
                windDir = getContext().getString(R.string.detail_graph_wind_dir_s);
            } else if (windDirDegrees < 248) {
                windDir = getContext().getString(R.string.detail_graph_wind_dir_sw);
            } else if (windDirDegrees < 293) {
                windDir = getContext().getString(R.string.detail_graph_wind_dir_w);
            } else if (windDirDegrees < 338) {
                windDir = getContext().getString(R.string.detail_graph_wind_dir_nw);
            } else {
                // 338 degrees and above wrap back to north, so 350 gets the same label as 10.
                windDir = getContext().getString(R.string.detail_graph_wind_dir_n);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.windTopTV.setText(forecast.getWindforce() + forecast.getWindforceUnit());
        holder.windBotTV.setText(windDir + " " + forecast.getWinddir() + forecast.getWinddirUnit());
        // The arrow is turned by the direction plus 180 degrees, so 90 becomes 270; with
        // unparsable input it is turned by 180.
        holder.windIconIV.setRotation(windDirDegrees + 180.0f);
        int drawableId = WeatherIconResolver.getIconResId(getContext(), forecast.getSymbol(), forecast.getDate().toLocalTime());
        com.bumptech.glide.Glide.with(getContext()).load(drawableId).into(holder.tempIconIV);

        // The small graphs use fixed scales: rain and humidity 0 to 100, wind 0 to 150, unlike the
        // temperature graph, whose range depends on the data.
        holder.rainGraph.setMinValue(0);
        holder.rainGraph.setMaxValue(100);
        holder.windGraph.setMinValue(0);
        holder.windGraph.setMaxValue(150);
        holder.humidityGraph.setMinValue(0);
        holder.humidityGraph.setMaxValue(100);

        holder.rainGraph.setGraphColor(colorScheme.getPrimaryColor(getContext(), darkTheme));
        holder.windGraph.setGraphColor(colorScheme.getPrimaryColor(getContext(), darkTheme));
        holder.humidityGraph.setGraphColor(colorScheme.getPrimaryColor(getContext(), darkTheme));

        // the line starts and ends halfway towards the neighbouring forecasts
        int prevHighTemp = (prevForecast.getTempMax() - forecast.getTempMin()) / 2;
        // Example: a previous max of 20 and a current min of 12 give (20 - 12) / 2 = 4, so
        // startTemp = 16; integer division drops halves, so 21 and 12 also give 4.
        int nextLowTemp = (forecast.getTempMax() - nextForecast.getTempMin()) / 2;
        int startTemp = forecast.getTempMin() + prevHighTemp;
        // With a current max of 18 and a next min of 10, nextLowTemp = 4 and endTemp = 14. For the
        // first or last cell the neighbour is the forecast itself, so the line starts or ends
        // halfway between its own min and max.
        int endTemp = nextForecast.getTempMin() + nextLowTemp;

        holder.tempGraph.setLeftBoxColor(ColorHelper.getTemperatureColor(getContext(), forecast.getTempMin()));
        holder.tempGraph.setRightBoxColor(ColorHelper.getTemperatureColor(getContext(), forecast.getTempMax()));
        holder.tempGraph.setGraphGradientColors(ColorHelper.getTemperatureGradient(getContext(), forecast.getTempMin(), forecast.getTempMax()));
        holder.tempGraph.setMinValue(minTemp);
        holder.tempGraph.setMaxValue(maxTemp);
        holder.tempGraph.setStartValue(startTemp);
        holder.tempGraph.setEndValue(endTemp);
        holder.tempGraph.setLeftValue(forecast.getTempMin());
        holder.tempGraph.setRightValue(forecast.getTempMax());
        holder.tempGraph.invalidate();

        // Each small graph gets two points, this forecast and the next, so one cell's end value
        // equals the next cell's start value; the last cell repeats its own value and draws a flat
        // segment.
        List<GraphDataPoint> data = new ArrayList<>();
        data.add(new GraphDataPoint(Integer.parseInt(forecast.getPrecip())));
        data.add(new GraphDataPoint(Integer.parseInt(nextForecast.getPrecip())));
        holder.rainGraph.setGraphData(data);

        data = new ArrayList<>();
        data.add(new GraphDataPoint(Integer.parseInt(forecast.getWindforce())));
        data.add(new GraphDataPoint(Integer.parseInt(nextForecast.getWindforce())));
        holder.windGraph.setGraphData(data);

        data = new ArrayList<>();
        data.add(new GraphDataPoint(Integer.parseInt(forecast.getHum())));
        data.add(new GraphDataPoint(Integer.parseInt(nextForecast.getHum())));
        holder.humidityGraph.setGraphData(data);

        // Each index is a three-hour slot starting at hour index * 3: index 2 gives 6 to 9, and
        // index 7 gives 21 with the end of 24 reset to 0.
        int start = index * 3;
        int end = start + 3;
        if (end >= 24) {
            end = 0;
        }

        String timeTitle = String.format(getResources().getString(R.string.detail_graph_title_time), start, end);
        holder.timeTopTV.setText(timeTitle);
        holder.timeBotTV.setText(timeTitle);

        updateSelection(holder, selectedIndex == index);

        holder.tempGraphCont.setBackgroundColor(colorScheme.getPrimaryColor(getContext(), darkTheme));
        holder.timeBotCont.setBackgroundColor(colorScheme.getPrimaryColor(getContext(), darkTheme));
        holder.triangleTop.setColorFilter(colorScheme.getPrimaryColor(getContext(), darkTheme));
        holder.triangleBot.setColorFilter(colorScheme.getPrimaryColor(getContext(), darkTheme));
        holder.rainGraph.setBackgroundColor(getContext().getResources().getColor(R.color.graph_bg_grey));
        holder.windGraph.setBackgroundColor(getContext().getResources().getColor(R.color.graph_bg_grey));
        holder.humidityGraph.setBackgroundColor(getContext().getResources().getColor(R.color.graph_bg_grey));

        // Only the last cell hides its separator, so no divider trails the row.
        if (index == forecasts.size() - 1) {
            holder.separator.setVisibility(GONE);
        } else {
            holder.separator.setVisibility(VISIBLE);
        }

        // The hints attach to the first cell's temperature graph and the second cell's wind graph;
        // these calls run on every rebind, not only on first display.
        if (index == 0) {
            HintPresenter.getInstance(getContext()).showHint(getContext(), holder.tempGraph, R.string.hint_max_min_temp_three_hours, 3);
        }

        if (index == 1) {
            HintPresenter.getInstance(getContext()).showHint(getContext(), holder.windGraph, R.string.hint_wind, 3);
        }
    }

    private void updateSelection(final WeatherLocalForecastView.ForecastViewHolder holder, final boolean selected) {
        // Selected cells show both triangles and all selector views; unselected cells hide the
        // triangles with INVISIBLE, which keeps their space, but remove the selectors with GONE.
        if (selected) {
            holder.triangleTop.setVisibility(VISIBLE);
            holder.triangleBot.setVisibility(VISIBLE);
            ViewCollections.run(holder.selectorViews, SHOW_VIEW);
        } else {
            holder.triangleTop.setVisibility(INVISIBLE);
            holder.triangleBot.setVisibility(INVISIBLE);
            ViewCollections.run(holder.selectorViews, HIDE_VIEW);
        }
    }

    private void updateCells() {

        // Before setForecasts supplies a list there is nothing to show, and existing cells are
        // left untouched.
        if (forecasts == null) {
            return;
        }

        // Surplus cells from a longer earlier list are removed from the end; an empty list removes
        // them all and returns before the range scan, which needs a first element.
        if (mForecastCont.getChildCount() > forecasts.size()) {
            int removeCount = mForecastCont.getChildCount() - forecasts.size();
            mForecastCont.removeViews(forecasts.size(), removeCount);
        }

        if (forecasts.isEmpty()) {
            return;
        }

        minTemp = forecasts.get(0).getTempMin();
        maxTemp = forecasts.get(0).getTempMax();

        for (Forecast forecast : forecasts) {
            if (forecast.getTempMin() < minTemp) {
                minTemp = forecast.getTempMin();
            }
            if (forecast.getTempMax() > maxTemp) {
                maxTemp = forecast.getTempMax();
            }
        }

        // pad the temperature range of the graph
        minTemp = Math.round(minTemp / 5) * 5 - 10;
        // Integer division truncates toward zero before rounding, so a minimum of -3 gives 0 * 5 -
        // 10 = -10 and a maximum of 23 gives 4 * 5 + 10 = 30.
        maxTemp = Math.round(maxTemp / 5) * 5 + 10;

        for (int i = 0; i < forecasts.size(); i++) {

            // Existing children are reused by position and missing ones appended, so the container
            // ends with exactly one cell per forecast.
            View cell = mForecastCont.getChildAt(i);
            if (cell == null) {
                cell = addGraphCell();
            }
            cell.setOnClickListener(clickListener);

            Forecast forecast = forecasts.get(i);
            // The first and last forecasts are passed as their own previous or next neighbour,
            // since bindCell reads both neighbours unconditionally.
            Forecast prevForecast = i == 0 ? forecasts.get(i) : forecasts.get(i - 1);
            Forecast nextForecast = i == forecasts.size() - 1 ? forecasts.get(i) : forecasts.get(i + 1);
            bindCell(cell, prevForecast, forecast, nextForecast, i);
        }
    }

    /**
     * Gives the clicked cell's position in the container; a view that is not in it yields 0, the
     * same as the first cell, rather than -1.
     */
    public int indexOfCell(View cell) {
        int index = mForecastCont.indexOfChild(cell);
        return index == -1 ? 0 : index;
    }

    /**
     * Makes the container visible and supplies the color scheme that bindCell reads for every
     * cell. The list is kept by reference, so later changes to it appear on the next rebind.
     */
    public void setForecasts(final List<Forecast> forecasts, final ColorConfig colorScheme, final int selectedIndex, final boolean darkTheme) {
        mForecastCont.setVisibility(VISIBLE);
        this.selectedIndex = selectedIndex;
        this.colorScheme = colorScheme;
        this.forecasts = forecasts;
        this.darkTheme = darkTheme;
        updateCells();
    }

    public void setForecastClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Selecting the index that is already selected clears the selection to -1, and any other index
     * moves it there; all cells are then rebound to update the triangles and selectors.
     */
    public void setSelected(int index) {
        if (this.selectedIndex == index) {
            this.selectedIndex = -1;
        } else {
            this.selectedIndex = index;
        }
        updateCells();
    }

    /**
     * updateSelection passes these to ViewCollections.run, which applies the action to each
     * selector view; the index argument is ignored.
     */
    private static final Action<View> SHOW_VIEW = (view, index) -> view.setVisibility(VISIBLE);

    private static final Action<View> HIDE_VIEW = (view, index) -> view.setVisibility(GONE);

    /**
     * Non-static inner class holding one cell's views; ButterKnife fills the annotated fields from
     * the cell in the constructor.
     */
    public class ForecastViewHolder {

        @BindView(R.id.tempGraphCont)
        RelativeLayout tempGraphCont;

        @BindView(R.id.tempGraph)
        LineGraphView tempGraph;
        @BindView(R.id.rainGraph)
        FilledGraphView rainGraph;
        @BindView(R.id.windGraph)
        FilledGraphView windGraph;
        @BindView(R.id.humidityGraph)
        FilledGraphView humidityGraph;

        @BindView(R.id.timeTopTV)
        TextView timeTopTV;
        @BindView(R.id.timeBotCont)
        ViewGroup timeBotCont;
        @BindView(R.id.timeBotTV)
        TextView timeBotTV;
        @BindView(R.id.rainTopTV)
        TextView rainTopTV;
        @BindView(R.id.rainBotTV)
        TextView rainBotTV;
        @BindView(R.id.windTopTV)
        TextView windTopTV;
        @BindView(R.id.windBotTV)
        TextView windBotTV;
        @BindView(R.id.humidityTV)
        TextView humidityTV;

        @BindView(R.id.tempIconIV)
        ImageView tempIconIV;
        @BindView(R.id.windIconIV)
        ImageView windIconIV;
        @BindView(R.id.triangleTopIV)
        ImageView triangleTop;
        @BindView(R.id.triangleBotIV)
        ImageView triangleBot;
        @BindView(R.id.separator)
        View separator;

        /**
         * Listed in the same order as in the binding class; updateSelection only toggles them all
         * together.
         */
        @BindViews({R.id.tempGrahSelector, R.id.rainGrahSelector, R.id.windGrahSelector, R.id.humidityGrahSelector, R.id.timeBotSelector})
        List<View> selectorViews;

        public ForecastViewHolder(final View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
