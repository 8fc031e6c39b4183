/*
 * Keeps home-screen widgets filled with weather data by sending every refresh trigger to a
 * background service. Resizes, system update requests and taps on the widget's reload button each
 * queue a job that carries the widget id. Deleting widgets removes their records from WidgetStore.
 * The nested service implements updateWidget. It builds a fresh RemoteViews from appwidget_large
 * and shows one of three states: the weather data, a loading text or an error container. It then
 * hands the finished view to AppWidgetManager.
 */
package ch.quadevel.android.views.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.JobIntentService;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import app.data.local.widgets.WidgetStore;

import ch.quadevel.android.R;
import ch.quadevel.android.activities.DetailActivity;
import ch.quadevel.android.models.weather.Forecast;
import ch.quadevel.android.models.weather.Observation;
import ch.quadevel.android.models.weather.WeatherItem;
import ch.quadevel.android.utils.BaseWidgetUpdateService;
import ch.quadevel.android.utils.WeatherIconResolver;

import java.util.List;

import org.joda.time.LocalDate;

public class AppWidgetLarge extends AppWidgetProvider {

    /**
     * The action marks broadcasts sent by this widget's own reload button, and the extra names the
     * widget to refresh. onReceive reads both back.
     */
    private static final String ACTION_RELOAD = "AppWidgetLarge.Reload";
    private static final String EXTRA_WIDGET_ID = "AppWidgetLarge.WidgetId";

    /**
     * Puts the widget id into an intent under "WidgetUpdateService.WidgetId" and queues it on the
     * update service. Resizing, system updates and reload taps all end in this same background
     * refresh.
     */
    private void startUpdateService(Context context, int widgetId){

        Intent svcIntent = new Intent(context, WidgetUpdateService.class);
        svcIntent.putExtra("WidgetUpdateService.WidgetId", widgetId);

        WidgetUpdateService.enqueueUpdate(context, svcIntent);

    }

    /**
     * A new size changes the minimum width, and the width decides how many forecast cells fit, so
     * the widget is rebuilt.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        startUpdateService(context, appWidgetId);

    }

    /**
     * Drops the stored record for every removed widget id, so the store holds no entries for
     * widgets that are gone.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        WidgetStore dbMgr = WidgetStore.getInstance(context);
        for(int id : appWidgetIds)
        {
            dbMgr.removeWidget(context, id);
        }

    }

    /**
     * super.onReceive still routes the standard widget broadcasts to onUpdate, onDeleted and the
     * other callbacks; only the custom reload action is handled here. If the extra is missing,
     * widget id 0 is refreshed.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if(ACTION_RELOAD.equals(intent.getAction()))
        {

            int widgetId = intent.getIntExtra(EXTRA_WIDGET_ID, 0);
            startUpdateService(context, widgetId);

        }

    }

    /**
     * Queues one refresh per widget id the system asks to update.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int appWidgetId : appWidgetIds) {

            startUpdateService(context, appWidgetId);

        }

    }

    /**
     * Renders the large layout in the background. forecastCount is state shared by the two
     * methods. updateWidget sets it from the widget width, then bindWeatherViews may lower it to
     * the number of forecasts, so the binding has to run after that assignment.
     */
    public static class WidgetUpdateService extends BaseWidgetUpdateService {

        private int forecastCount;

        /**
         * All work for this service class goes through job id 1000; the small widget's service
         * uses 1001.
         */
        public static void enqueueUpdate(Context context, Intent work) {
            JobIntentService.enqueueWork(context, WidgetUpdateService.class, 1000, work);
        }

        /**
         * Fills the header with background, temperature, condition, icon, rain line and location
         * name. It then appends one cell per forecast, puts dividers between the cells and makes
         * each cell open DetailActivity at its own forecast index.
         */
        private void bindWeatherViews(RemoteViews remoteViews, WeatherItem mItem, int widgetId){

            // The current three-hour forecast backs the header when no observation exists, and it
            // backs the rain line in either case.
            Forecast forecast = mItem.getWeatherData().getCurrent3hForecast();

            int colorId = mItem.getColorConfig().getBackgroundResId(this, true);

            // The background is painted into a fixed 110 by 40 pixel bitmap. The drawable behind
            // colorId must be a GradientDrawable, or the cast throws.
            Bitmap endBitmap =
                    Bitmap.createBitmap(110, 40, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(endBitmap);
            GradientDrawable gradDrawable = (GradientDrawable) ContextCompat.getDrawable(this, colorId);
            gradDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gradDrawable.draw(canvas);

            remoteViews.setImageViewBitmap(R.id.backgroundIV, endBitmap);

            // A live observation takes precedence. Without one, the header shows the forecast's
            // maximum temperature in place of a current reading.
            if(mItem.getWeatherData().isObservationAvailable())
            {

                Observation observation = mItem.getWeatherData().getObservation();

                remoteViews.setTextViewText(R.id.tempTV, observation.getTemp() + observation.getTempUnit());
                remoteViews.setTextViewText(R.id.cond1TV, observation.getText());
                int resId = mItem.getImageConfig().getIconResId(this, observation.getSymbol(), true);

                Bitmap bm = BitmapFactory.decodeResource(getResources(), resId);
                remoteViews.setImageViewBitmap(R.id.weatherIconIV, bm);

            }
            else
            {

                remoteViews.setTextViewText(R.id.tempTV, forecast.getTempMax() + forecast.getTempUnit());
                remoteViews.setTextViewText(R.id.cond1TV, forecast.getText());
                int resId = mItem.getImageConfig().getIconResId(this, forecast.getSymbol(), true);
                Bitmap bm = BitmapFactory.decodeResource(getResources(), resId);
                remoteViews.setImageViewBitmap(R.id.weatherIconIV, bm);

            }

            remoteViews.setTextViewText(R.id.cond2TV, getString(R.string.weather_rainfall) + " "+ forecast.getPrecip() + forecast.getPrecipUnit() + " | " + forecast.getPrecipProb() + forecast.getPrecipProbUnit());
            remoteViews.setTextViewText(R.id.locationTV, mItem.getItemConfig().getName());

            List<Forecast> forecastList = mItem.getWeatherData().getForecasts();

            // Caps the count computed from the width at the number of forecasts present, so get(i)
            // stays in range. If the width asks for 5 cells but only 3 forecasts exist, 3 cells
            // are drawn.
            if(forecastCount > forecastList.size())
            {

                forecastCount = forecastList.size();

            }

            for(int i = 0; i < forecastCount; i++)
            {

                Forecast forecastItem = forecastList.get(i);
                RemoteViews subView = new RemoteViews(getPackageName(), R.layout.appwidget_cell);

                // A forecast dated today shows the localized "today" text. Any other day shows its
                // abbreviated weekday from the Joda pattern "EE".
                if(forecastItem.getDate().toLocalDate().isEqual(LocalDate.now()))
                {

                    subView.setTextViewText(R.id.dateTV, getString(R.string.weather_date_today));

                }
                else
                {

                    subView.setTextViewText(R.id.dateTV, forecastItem.getDate().toString("EE"));

                }

                subView.setTextViewText(R.id.maxTempTV, forecastItem.getTempMax() + "°");
                subView.setTextViewText(R.id.minTempTV, forecastItem.getTempMin() + "°");

                int resId = WeatherIconResolver.getIconResource(this, forecastItem.getSymbol(), false);

                Bitmap bm = BitmapFactory.decodeResource(getResources(), resId);
                subView.setImageViewBitmap(R.id.weatherIconIV, bm);

                remoteViews.addView(R.id.forecastCont, subView);

                // Dividers go only between cells. With 3 cells the container receives cell,
                // divider, cell, divider, cell.
                if(i < forecastCount - 1)
                {
                    RemoteViews divider = new RemoteViews(getPackageName(), R.layout.appwidget_divider);
                    remoteViews.addView(R.id.forecastCont, divider);
                }

                Intent startActivityIntent = new Intent(this, DetailActivity.class);
                startActivityIntent.putExtra("DetailActivity.ItemConfig", (Parcelable) mItem.getItemConfig());
                startActivityIntent.putExtra("DetailActivity.ForecastIndex", i);
                startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Building the stack from DetailActivity's declared parent means that leaving the
                // detail screen goes back into the app rather than to the home screen.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addParentStack(DetailActivity.class);
                stackBuilder.addNextIntent(startActivityIntent);

                // Request codes differ per widget and per cell, so FLAG_UPDATE_CURRENT does not
                // overwrite one cell's ForecastIndex with another's. Widget 3 gets codes 31, 32
                // and 33 for cells 0 to 2, while its reload broadcast uses 30.
                int startActivityCode = (widgetId * 10) + i + 1;
                PendingIntent pendingStartActivityIntent = stackBuilder.getPendingIntent(startActivityCode,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                subView.setOnClickPendingIntent(R.id.cellCont, pendingStartActivityIntent);


            }

        }

        /**
         * Builds the whole view and pushes it to the host; a null item leaves the widget's current
         * content untouched.
         */
        @Override
        public void updateWidget(WeatherItem mItem, int widgetId) {

            if(mItem == null)
            {
                return;
            }

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            Bundle bun = appWidgetManager.getAppWidgetOptions(widgetId);
            // Bundle.getInt returns 0 when the option is absent, which gives zero cells.
            int width = bun.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            // One cell per 70 units of minimum width, rounded. A width of 250 gives 3.57 and so 4
            // cells; a width of 200 gives 2.86 and so 3 cells.
            forecastCount = Math.round(width / 70f);

            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.appwidget_large);

            // Empties the container, so it holds only the cells that bindWeatherViews appends.
            remoteViews.removeAllViews(R.id.forecastCont);

            // The three states exclude each other. Available data wins even while an update is
            // running; the loading text appears only when isDataAvailable is false and isUpdating
            // is true; anything else shows the error container.
            if(mItem.isDataAvailable())
            {

                bindWeatherViews(remoteViews, mItem, widgetId);

                remoteViews.setViewVisibility(R.id.loadTV, View.GONE);
                remoteViews.setViewVisibility(R.id.errorCont, View.GONE);
                remoteViews.setViewVisibility(R.id.backgroundIV, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.forecastCont, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.weatherHeader, View.VISIBLE);

            }
            else if(mItem.isUpdating())
            {

                remoteViews.setViewVisibility(R.id.loadTV, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.errorCont, View.GONE);
                remoteViews.setViewVisibility(R.id.backgroundIV, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.forecastCont, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.weatherHeader, View.INVISIBLE);

            }
            else
            {

                remoteViews.setViewVisibility(R.id.loadTV, View.GONE);
                remoteViews.setViewVisibility(R.id.errorCont, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.backgroundIV, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.forecastCont, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.weatherHeader, View.INVISIBLE);

            }

            // The reload button broadcasts back to this provider with the widget id, and onReceive
            // turns that into a newly queued refresh. Request code widgetId * 10 gives each widget
            // its own reload intent.
            Intent reloadIntent = new Intent(this, AppWidgetLarge.class);
            reloadIntent.setAction(ACTION_RELOAD);
            reloadIntent.putExtra(EXTRA_WIDGET_ID, widgetId);

            PendingIntent pendingReloadIntent = PendingIntent
                    .getBroadcast(this, widgetId * 10, reloadIntent,
                            PendingIntent.FLAG_MUTABLE);

            remoteViews.setOnClickPendingIntent(R.id.reloadBtn, pendingReloadIntent);

            // updateAppWidget replaces the whole view, so each state branch above sets every
            // visibility it depends on.
            appWidgetManager.updateAppWidget(widgetId, remoteViews);

        }

        /**
         * Starts at 5 cells, but updateWidget overwrites the value from the widget width before
         * any binding happens.
         */
        @Override
        public void onCreate() {
            super.onCreate();

            this.forecastCount = 5;

        }

    }
}
