/*
 * Lets the user pick which saved weather location a home-screen widget shows. onCreate sets a
 * cancelled result first, reads the widget id and lists the locations loaded from ObjectStorage
 * under "WeatherDataManager.Data", or shows an error text if there are none. Picking a row saves
 * that location for the widget id, asks the subclass to refresh the widget, returns RESULT_OK with
 * the id and closes. The two nested subclasses differ only in the provider class that receives the
 * update broadcast.
 */
package ch.quadevel.android.activities;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.data.local.widgets.WidgetStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import ch.quadevel.android.R;
import ch.quadevel.android.models.weather.WeatherItemConfig;
import ch.quadevel.android.utils.ObjectStorage;
import ch.quadevel.android.views.widgets.AppWidgetLarge;
import ch.quadevel.android.views.widgets.AppWidgetSmall;

import java.util.List;

public abstract class WidgetConfigActivity extends BaseActivity {

    @BindView(R.id.errorTV) TextView mErrorTV;
    @BindView(R.id.listView) ListView mListView;

    private WeatherItemAdapter adapter;
    /**
     * Stays 0 when the intent has no action, because it is read only in that case.
     */
    private int appWidgetId;

    /**
     * Subclasses must send the refresh for this id to their own widget provider.
     */
    public abstract void updateWidget(int appWidgetId);

    // Activity Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_config);
        ButterKnife.bind(this);

        // A cancelled result is the default, so leaving by back or up reports the configuration as
        // cancelled to the widget host.
        setResult(RESULT_CANCELED);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setNavigationIcon(R.drawable.ic_arrow_back, -1);
        if (getIntent().getAction() != null) {
            appWidgetId = getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // This is an unchecked cast, and it yields null when nothing has been stored under that
        // key.
        List<WeatherItemConfig> weatherItemConfigs = (List<WeatherItemConfig>) ObjectStorage.load(this, "WeatherDataManager.Data");
        if (weatherItemConfigs != null && weatherItemConfigs.isEmpty() == false) {
            TextView headerTV = (TextView) LayoutInflater.from(this).inflate(R.layout.cell_list_header, mListView, false);
            headerTV.setText(getString(R.string.widget_config_header));
            // Passing false for isSelectable means tapping the header does not select it, though
            // it still takes list position 0.
            mListView.addHeaderView(headerTV, null, false);
            adapter = new WeatherItemAdapter(this, weatherItemConfigs);
            // adapter is set only in this branch, and list taps reach locationItemSelected only
            // while the list is visible.
            mListView.setAdapter(adapter);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mErrorTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return false;
        }
    }

    // UI Events

    @OnItemClick(R.id.listView) public void locationItemSelected(int position) {
        // the list header occupies position 0
        WeatherItemConfig item = adapter.getItem(position - 1);
        // Because of the header, list position 3 maps to adapter item 2. The choice is saved under
        // appWidgetId before updateWidget sends the refresh.
        WidgetStore.getInstance(this).saveConfig(this, appWidgetId, item);
        updateWidget(appWidgetId);
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The host expects the widget id back in the result intent.
        setResult(RESULT_OK, intent);
        finish();
    }

    // LIST ADAPTER

    private class WeatherItemAdapter extends BaseAdapter {

        private List<WeatherItemConfig> items;
        private LayoutInflater inflater;

        public WeatherItemAdapter(Context context, List<WeatherItemConfig> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public WeatherItemConfig getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so row ids cannot tell items apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Recycled rows are reused, and only the title text is reset for the new position.
            if (view == null) {
                view = inflater.inflate(R.layout.cell_widget_location, parent, false);
            }
            WeatherItemConfig item = items.get(position);
            ((TextView) view.findViewById(R.id.titleTV)).setText(item.getName());
            return view;
        }
    }

    public static class WidgetSmallConfigActivity extends WidgetConfigActivity {
        @Override
        public void updateWidget(int appWidgetId) {
            // Setting the component sends the broadcast only to AppWidgetSmall, with a one-element
            // id array so only this widget refreshes.
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, this, AppWidgetSmall.class);
            int[] ids = new int[]{appWidgetId};
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        }
    }

    public static class WidgetLargeConfigActivity extends WidgetConfigActivity {
        @Override
        public void updateWidget(int appWidgetId) {
            // The same refresh as the small variant, aimed at AppWidgetLarge instead.
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, this, AppWidgetLarge.class);
            int[] ids = new int[]{appWidgetId};
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        }
    }

}
