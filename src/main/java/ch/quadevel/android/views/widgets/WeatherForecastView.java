/*
 * Shows a horizontally scrolling row of daily forecast cells. setForecastsAndSelect keeps only
 * valid forecasts and then calls updateCells, which trims surplus cells, reuses or appends the
 * rest and fills each one through a holder kept in the cell's tag. All temperature graphs share
 * one value range taken from the whole list, and each graph's ends meet its neighbours at
 * midpoints, so the graphs join up from cell to cell. The scroll to the selected cell is posted
 * until its first run.
 */
package ch.quadevel.android.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import weather.app.core.managers.HintPresenter;

import ch.quadevel.android.R;
import ch.quadevel.android.models.weather.Forecast;
import ch.quadevel.android.utils.ColorHelper;
import ch.quadevel.android.utils.DensityUtils;
import ch.quadevel.android.utils.LandiAppContext;
import ch.quadevel.android.utils.WeatherIconResolver;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Scrolling weather forecast.
 */
public class WeatherForecastView extends RelativeLayout {

    private LayoutInflater inflater;

    @BindView(R.id.forecastLayout)
    RelativeLayout forecastLayout;

    @BindView(R.id.forecastCont)
    LinearLayout mForecastCont;

    @BindView(R.id.forecastScrollView)
    HorizontalScrollView mScrollView;

    private View.OnClickListener clickListener;
    private List<Forecast> forecasts;
    private int selectedIndex;
    private boolean scrolledToSelection;

    public WeatherForecastView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    private View createForecastCell() {
        LinearLayout.LayoutParams lParams;
        // On a landscape tablet the cells get zero width with weight 1 so they share the row
        // equally; elsewhere each cell has a fixed width and the row scrolls.
        if(LandiAppContext.isTablet() && LandiAppContext.isLandscape(getContext())) {
            lParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
        } else {
            lParams =
                    new LinearLayout.LayoutParams(getResources()
                            .getDimensionPixelSize(R.dimen.weather_forecast_item_width),
                            LinearLayout.LayoutParams.MATCH_PARENT);
        }
        View view = inflater.inflate(R.layout.cell_graph_forecast, mForecastCont, false);
        view.setLayoutParams(lParams);
        // Cells are appended in order, which is what lets updateCells find the cell for index i
        // with getChildAt(i).
        mForecastCont.addView(view);
        return view;
    }

    private void initView() {
        inflate(getContext(), R.layout.view_weather_forecast, this);
        ButterKnife.bind(this);
        scrolledToSelection = false;
        selectedIndex = -1;
        inflater = LayoutInflater.from(getContext());
        // The container stays hidden until the first forecasts arrive.
        mForecastCont.setVisibility(View.GONE);
    }

    private void updateCells() {
        if(forecasts == null) return;

        // Remove cells beyond the number of forecasts
        if(mForecastCont.getChildCount() > forecasts.size()) {
            int removeCount = mForecastCont.getChildCount() - forecasts.size();
            // Surplus cells from a longer earlier list are removed from the end, so that existing
            // cells keep their positions.
            mForecastCont.removeViews(forecasts.size(), removeCount);
        }

        if(forecasts.isEmpty()) return;
        int minExtreme = forecasts.get(0).getTempMin();
        int maxExtreme = forecasts.get(0).getTempMax();

        for(Forecast forecast : forecasts) {
            if(forecast.getTempMin() < minExtreme) {
                minExtreme = forecast.getTempMin();
            }
            if(forecast.getTempMax() > maxExtreme) {
                maxExtreme = forecast.getTempMax();
            }
        }

        // The integer division truncates before rounding, then a margin of 10 is added; a minimum
        // of -3 gives 0 * 5 - 10 = -10 and a maximum of 23 gives 4 * 5 + 10 = 30.
        int minLim = (Math.round(minExtreme / 5) * 5) - 10;
        int maxLim = (Math.round(maxExtreme / 5) * 5) + 10;

        for(int i = 0; i < forecasts.size(); i++) {
            if(!forecasts.get(i).isValid()) continue;

            View forecastView = mForecastCont.getChildAt(i);
            // getChildAt returns null past the last child, so a missing cell is appended, and it
            // lands at index i.
            if(forecastView == null) {
                forecastView = createForecastCell();
            }

            forecastView.setOnClickListener(clickListener);

            Forecast forecast = forecasts.get(i);

            // The first and last cells use their own forecast as the missing neighbour.
            Forecast fcLeft = i == 0 ? forecasts.get(i) : forecasts.get(i - 1);
            Forecast fcRight = i == forecasts.size() - 1 ? forecasts.get(i) : forecasts.get(i + 1);

            // The holder kept in the tag spares repeated view lookups when a cell is reused.
            ForecastViewHolder viewHolder = (ForecastViewHolder) forecastView.getTag();
            if(viewHolder == null) {
                viewHolder = new ForecastViewHolder(forecastView);
                forecastView.setTag(viewHolder);
            }

            if(forecast.getDate().toLocalDate().isEqual(LocalDate.now())) {
                viewHolder.dateTV.setText(getContext().getString(R.string.weather_date_today));
            } else {
                viewHolder.dateTV.setText(forecast.getDate().toString("EE dd.MM."));
            }

            int iconResId = WeatherIconResolver.resolveResId(getContext(),
                    forecast.getSymbol(), false);
            Glide.with(getContext()).load(iconResId)
                    .into(viewHolder.weatherIconIV);

            // Each end of the curve is the midpoint between this day's low and the previous day's
            // high, or between the next day's low and this day's high. With today 10..20,
            // yesterday's high 16 and tomorrow's low 12, start is 10 + 6 / 2 = 13 and end is 12 +
            // 8 / 2 = 16.
            int leftBreak = forecast.getTempMin() +
                    (fcLeft.getTempMax() - forecast.getTempMin()) / 2;
            int rightBreak = fcRight.getTempMin() +
                    (forecast.getTempMax() - fcRight.getTempMin()) / 2;

            viewHolder.tempGraph.setLeftBoxColor(ColorHelper.getBoxColor(getContext(), forecast.getTempMin()));
            viewHolder.tempGraph.setRightBoxColor(ColorHelper.getBoxColor(getContext(), forecast.getTempMax()));
            viewHolder.tempGraph.setGraphGradientColors(ColorHelper.getGradientColors(getContext(), minLim, maxLim));
            viewHolder.tempGraph.setMinValue(minLim);
            viewHolder.tempGraph.setMaxValue(maxLim);
            viewHolder.tempGraph.setStartValue(leftBreak);
            viewHolder.tempGraph.setEndValue(rightBreak);
            viewHolder.tempGraph.setLeftValue(forecast.getTempMin());
            viewHolder.tempGraph.setRightValue(forecast.getTempMax());
            viewHolder.tempGraph.invalidate();

            if(i == 0) {
                HintPresenter.getInstance(getContext())
                        .show(getContext(), forecastView,
                                R.string.hint_max_min_temp, 1);
            }

            // Every reused cell is set explicitly, so a highlight from an earlier selection cannot
            // remain.
            if(selectedIndex == i) {
                forecastView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.graph_selector));
            } else {
                forecastView.setBackgroundColor(0);
            }

            // Only the last cell drops its separator.
            if(i == forecasts.size() - 1) {
                viewHolder.separator.setVisibility(GONE);
            } else {
                viewHolder.separator.setVisibility(VISIBLE);
            }
        }

        if(mScrollView != null) {
            if(!scrolledToSelection) {
                // The scroll is posted so it runs after layout; the flag limits it to the first
                // run of the posted scroll.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = getResources()
                                .getDimensionPixelSize(R.dimen.weather_forecast_item_width);
                        int seperatorDp = 1;
                        int seperatorPx = DensityUtils
                                .dpToPx(getContext(), (float)seperatorDp / 2f);
                        // The selected cell is offset by half a cell width; with a width of 100
                        // and a 1 px separator, index 3 gives 303 - 50 = 253.
                        mScrollView.smoothScrollTo(((width + seperatorPx) * selectedIndex) - (width / 2), 0);
                        scrolledToSelection = true;
                    }
                });
            }
        }
    }

    public void fadeOut() {
        mForecastCont.animate().alpha(0f);
    }

    /**
     * Views that are not cells map to 0, the same as the first cell.
     */
    public int indexOfCell(View view) {
        int index = mForecastCont.indexOfChild(view);
        if(index == -1) {
            return 0;
        } else {
            return index;
        }
    }

    public void setForecasts(List<Forecast> forecasts) {
        setForecastsAndSelect(forecasts, -1);
    }

    /**
     * The list must not be null; fadeOut is undone by animating alpha back to 1.
     */
    public void setForecastsAndSelect(List<Forecast> forecasts, int selectedIndex) {
        mForecastCont.setVisibility(VISIBLE);
        this.selectedIndex = selectedIndex;

        this.forecasts = new ArrayList<>();
        for(Forecast forecast : forecasts) {
            if(forecast.isValid()) {
                this.forecasts.add(forecast);
            }
        }

        updateCells();

        mForecastCont.animate().alpha(1f);
    }

    public void setForecastClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * All cells are redrawn so that only the new index is highlighted.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        updateCells();
    }

    public class ForecastViewHolder {

        @BindView(R.id.graphContentLayout)
        RelativeLayout graphContentLayout;

        @BindView(R.id.dateTV)
        TextView dateTV;

        @BindView(R.id.weatherIconIV)
        ImageView weatherIconIV;

        @BindView(R.id.tempGraph)
        LineGraphView tempGraph;

        @BindView(R.id.separator)
        View separator;

        public ForecastViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
