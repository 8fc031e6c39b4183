/*
 * Drives the small weather widget: system updates, resizes and reload taps each queue a background
 * job for one widget id, and deletion removes that id from WidgetStore. The nested service
 * implements updateWidget. It builds the appwidget_small view with a title and a row of day cells,
 * or else a loading or error state, and pushes it to AppWidgetManager. Unlike the large widget
 * there is no temperature header; the row holds daily forecasts only.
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
import ch.quadevel.android.models.weather.WeatherItem;
import ch.quadevel.android.utils.BaseWidgetUpdateService;
import ch.quadevel.android.utils.WeatherIconResolver;

import org.joda.time.LocalDate;

public class AppWidgetSmall extends AppWidgetProvider {

    /**
     * Reload broadcasts from this widget's button carry this action and the widget id in the
     * extra; onReceive reads both back.
     */
    private static final String ACTION_RELOAD = "AppWidgetSmall.Reload";
    private static final String EXTRA_WIDGET_ID = "AppWidgetSmall.WidgetId";

    /**
     * Every trigger ends here: the widget id travels under "WidgetUpdateService.WidgetId" to the
     * queued service.
     */
    private void startUpdateService(Context context, int widgetId){

        Intent svcIntent = new Intent(context, WidgetUpdateService.class);
        svcIntent.putExtra("WidgetUpdateService.WidgetId", widgetId);

        WidgetUpdateService.enqueueUpdate(context, svcIntent);

    }

    /**
     * A resize changes the minimum width and therefore the number of cells, so the widget is
     * rebuilt.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        startUpdateService(context, appWidgetId);

    }

    /**
     * Removes the stored record for every deleted widget id.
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
     * Standard widget broadcasts still reach the callbacks through super.onReceive. Only the
     * custom reload action is handled here, and a missing extra refreshes widget id 0.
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

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int appWidgetId : appWidgetIds) {

            startUpdateService(context, appWidgetId);

        }

    }

    /**
     * updateWidget writes forecastCount from the widget width; bindWeatherViews then caps it at
     * the number of forecasts, which only works if the two run in that order.
     */
    public static class WidgetUpdateService extends BaseWidgetUpdateService {

        private int forecastCount;

        /**
         * Job id 1001 keeps this service's queue apart from the large widget's service, which uses
         * 1000.
         */
        public static void enqueueUpdate(Context context, Intent work) {
            JobIntentService.enqueueWork(context, WidgetUpdateService.class, 1001, work);
        }

        /**
         * Paints the background bitmap and appends the day cells. The drawable behind colorId has
         * to be a GradientDrawable, or the cast throws.
         */
        private void bindWeatherViews(RemoteViews remoteViews, WeatherItem mItem, int widgetId){

            int colorId = mItem.getColorConfig().getBackgroundResId(this, true);

            Bitmap endBitmap =
                    Bitmap.createBitmap(110, 40, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(endBitmap);
            GradientDrawable gradDrawable = (GradientDrawable) ContextCompat.getDrawable(this, colorId);
            gradDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gradDrawable.draw(canvas);

            remoteViews.setImageViewBitmap(R.id.backgroundIV, endBitmap);

            // With 4 cells requested but 2 forecasts present, the count drops to 2, so get(i)
            // below stays in range.
            if(forecastCount > mItem.getWeatherData().getForecasts().size())
            {

                forecastCount = mItem.getWeatherData().getForecasts().size();

            }

            for(int i = 0; i < forecastCount; i++)
            {

                Forecast forecastItem = mItem.getWeatherData().getForecasts().get(i);
                RemoteViews subView = new RemoteViews(getPackageName(), R.layout.appwidget_cell);

                LocalDate date = forecastItem.getDate().toLocalDate();

                // "Tomorrow" is shown only when exactly two cells are drawn, as in a narrow widget
                // showing today and the next day. With more cells, tomorrow shows its weekday
                // abbreviation.
                if(date.isEqual(LocalDate.now()))
                {

                    subView.setTextViewText(R.id.dateTV, getString(R.string.weather_date_today));

                }
                else if(forecastCount == 2 && date.isEqual(LocalDate.now().plusDays(1)))
                {

                    subView.setTextViewText(R.id.dateTV, getString(R.string.weather_date_tomorrow));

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

                // Dividers sit only between cells: 2 cells produce cell, divider, cell.
                if(i < forecastCount - 1)
                {
                    RemoteViews divider = new RemoteViews(getPackageName(), R.layout.appwidget_divider);
                    remoteViews.addView(R.id.forecastCont, divider);
                }

                Intent startActivityIntent = new Intent(this, DetailActivity.class);
                startActivityIntent.putExtra("DetailActivity.ItemConfig", (Parcelable) mItem.getItemConfig());
                startActivityIntent.putExtra("DetailActivity.ForecastIndex", i);
                startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addParentStack(DetailActivity.class);
                stackBuilder.addNextIntent(startActivityIntent);

                // A distinct code per widget and cell keeps FLAG_UPDATE_CURRENT from merging the
                // cells' ForecastIndex extras. Widget 7 uses 71 and 72, and its reload broadcast
                // uses 70.
                int startActivityCode = widgetId * 10 + i + 1;
                PendingIntent pendingStartActivityIntent = stackBuilder.getPendingIntent(startActivityCode,
                        PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                subView.setOnClickPendingIntent(R.id.cellCont, pendingStartActivityIntent);


            }

        }

        @Override
        public void updateWidget(WeatherItem mItem, int widgetId) {

            // Without an item, nothing is pushed and the widget keeps its previous content.
            if(mItem == null)
            {
                return;
            }

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            Bundle bun = appWidgetManager.getAppWidgetOptions(widgetId);
            int width = bun.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            // One cell per 70 units of minimum width, rounded; a width of 140 gives exactly 2
            // cells, which enables the "tomorrow" label. A missing option reads as 0 and gives no
            // cells.
            forecastCount = Math.round(width / 70f);

            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.appwidget_small);

            // The title is set before the state branch, so it also shows in the loading and error
            // states.
            remoteViews.setTextViewText(R.id.titleTV, mItem.getName());

            // Clears the container, so it holds only the cells appended during binding.
            remoteViews.removeAllViews(R.id.forecastCont);

            // Data wins over the updating flag. The loading text shows only without data; anything
            // else shows the error container.
            if(mItem.isDataAvailable())
            {

                bindWeatherViews(remoteViews, mItem, widgetId);

                remoteViews.setViewVisibility(R.id.loadTV, View.GONE);
                remoteViews.setViewVisibility(R.id.errorCont, View.GONE);
                remoteViews.setViewVisibility(R.id.backgroundIV, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.forecastCont, View.VISIBLE);

            }
            else if(mItem.isUpdating())
            {

                remoteViews.setViewVisibility(R.id.loadTV, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.errorCont, View.GONE);
                remoteViews.setViewVisibility(R.id.backgroundIV, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.forecastCont, View.INVISIBLE);

            }
            else
            {

                remoteViews.setViewVisibility(R.id.loadTV, View.GONE);
                remoteViews.setViewVisibility(R.id.errorCont, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.backgroundIV, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.forecastCont, View.INVISIBLE);

            }

            // The button broadcasts ACTION_RELOAD with the widget id back to this provider, using
            // request code widgetId * 10 so that each widget has its own reload intent.
            Intent reloadIntent = new Intent(this, AppWidgetSmall.class);
            reloadIntent.setAction(ACTION_RELOAD);
            reloadIntent.putExtra(EXTRA_WIDGET_ID, widgetId);

            PendingIntent pendingReloadIntent = PendingIntent
                    .getBroadcast(this, widgetId * 10, reloadIntent,
                            PendingIntent.FLAG_MUTABLE);

            remoteViews.setOnClickPendingIntent(R.id.reloadBtn, pendingReloadIntent);

            appWidgetManager.updateAppWidget(widgetId, remoteViews);

        }

        @Override
        public void onCreate() {
            super.onCreate();

            // Starts at 5 cells until updateWidget recomputes the count from the width.
            this.forecastCount = 5;

        }

    }

}
