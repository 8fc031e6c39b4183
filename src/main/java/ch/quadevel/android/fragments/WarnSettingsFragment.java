/*
 * Lists the user's subscribed warning regions and lets them open each one's settings or remove it.
 * The fragment listens on the event bus while started: a subscription-load event pulls the
 * subscriptions from WarnRepository, and refreshList turns them into name-sorted rows that the
 * adapter shows below a header and a general settings row. Taps open WarnCustomizeFragment inside
 * DialogFragmentActivity, and a confirmed long press unsubscribes the region and removes it from
 * the local list. Load failures and an unavailable service replace the list with a message in the
 * info text.
 */
package ch.quadevel.android.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import weather.app.core.events.BusProvider;
import app.core.shared.events.WarnDataUpdatedEvent;
import app.core.shared.events.WarnSubscribeLoadedEvent;
import app.core.shared.data.warn.WarnRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.squareup.otto.Subscribe;

import ch.quadevel.android.R;
import ch.quadevel.android.activities.DialogFragmentActivity;
import ch.quadevel.android.models.warn.SubscribedWarnModel;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class WarnSettingsFragment extends Fragment {

    @BindView(R.id.loadIndicator) SunLoadingIndicator mLoadIndicator;
    @BindView(R.id.listView) ListView mSettingsListView;
    @BindView(R.id.infoTV) TextView mSettingsInfoTV;

    private WarnRepository warnManager;
    /**
     * Set from the repository when the subscriptions load and shortened in place by
     * removeSubscription; refreshList builds the rows from it.
     */
    private List<SubscribedWarnModel> subscribedWarns;
    /**
     * The adapter is given this same list instance, so refreshList refills it in place and only
     * has to notify the adapter afterwards; assigning a new list here would leave the adapter
     * showing the old rows.
     */
    private List<SubscribedItem> subscribedItems;
    private WarnSettingsAdapter settingsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warn_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events reach the handlers after onActivityCreated has
        // set warnManager and subscribedItems.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        warnManager = WarnRepository.getInstance(getContext());
        subscribedItems = new ArrayList<>();
        // A recreated view has a new list view, so the next refresh makes its adapter for it.
        settingsAdapter = null;
    }

    @Subscribe
    public void warnDataLoaded(WarnDataUpdatedEvent event) {
        if (warnManager.isAvailable()) {
            if (!event.isSuccess()) {
                mSettingsInfoTV.setText(getString(R.string.warn_settings_error));
                mSettingsInfoTV.setVisibility(View.VISIBLE);
                mLoadIndicator.setVisibility(View.GONE);
            }
        } else {
            mSettingsInfoTV.setText(getString(R.string.warn_settings_not_available));
            mSettingsInfoTV.setVisibility(View.VISIBLE);
            mLoadIndicator.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void warnSubscribeLoaded(WarnSubscribeLoadedEvent event) {
        mLoadIndicator.setVisibility(View.GONE);
        if (event.isSuccess()) {
            subscribedWarns = warnManager.getSubscribedWarns();
            refreshList();
        } else {
            mSettingsInfoTV.setText(getString(R.string.warn_settings_error));
            mSettingsInfoTV.setVisibility(View.VISIBLE);
            mSettingsListView.setVisibility(View.GONE);
        }
    }

    /**
     * Positions follow the adapter's row layout: the header does nothing, the general row opens
     * the customize screen with only a title, and a region row also passes its subscriber id. With
     * regions sorted as Basel, Bern, position 3 is Bern at items index 1.
     */
    @OnItemClick(R.id.listView) public void settingsItemTapped(int position) {
        if(position == 0) {
            return;
        } else if(position == 1) {
            Intent intent = new Intent(getContext(), DialogFragmentActivity.class);
            intent.putExtra("DialogFragmentActivity.FragmentName", WarnCustomizeFragment.class.getCanonicalName());
            intent.putExtra("WarnCustomizeFragment.SubscriberTitle", getString(R.string.warn_settings_general));
            startActivity(intent);
            return;
        }

        SubscribedItem item = settingsAdapter.getItem(position);

        Intent intent = new Intent(WarnSettingsFragment.this.getContext(), DialogFragmentActivity.class);
        intent.putExtra("DialogFragmentActivity.FragmentName", WarnCustomizeFragment.class.getCanonicalName());
        intent.putExtra("WarnCustomizeFragment.SubscriberId", item.getId());
        intent.putExtra("WarnCustomizeFragment.SubscriberTitle", item.getName());
        startActivity(intent);
    }

    @OnItemLongClick(R.id.listView) public boolean settingsItemLongTapped(int position) {
        // The header and the general settings row cannot be deleted
        if(position == 0 || position == 1) {
            return true;
        }

        // The repository is asked to unsubscribe only after the user confirms; the local list is
        // then trimmed by the same region id, so the row disappears without a reload.
        final SubscribedItem item = settingsAdapter.getItem(position);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(String.format(getString(R.string.warn_settings_delete), item.getName()));
        builder.setPositiveButton(getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                warnManager.unsubscribeRegion(item.getRegionId2());
                removeSubscription(item.getRegionId2());
            }
        });
        builder.setNegativeButton(getString(R.string.btn_no), null);
        builder.show();

        // Returning true marks the long press as handled whether or not the dialog is confirmed.
        return true;
    }

    /**
     * Drops the first model whose region id equals regionId and rebuilds the rows; when none
     * matches, the list is left as it is and nothing is refreshed.
     */
    private void removeSubscription(String regionId) {
        for (Iterator<SubscribedWarnModel> iterator = subscribedWarns.iterator(); iterator.hasNext();) {
            SubscribedWarnModel item = iterator.next();
            if(item.getRegionId().equals(regionId)) {
                iterator.remove();
                refreshList();
                break;
            }
        }
    }

    /**
     * Each model becomes an item carrying its id, region id and the region name looked up in the
     * repository; items are then sorted by name ignoring case, so "bern" comes before "Zurich". An
     * empty list shows the empty text in place of the list.
     */
    private void refreshList() {
        if(subscribedWarns.isEmpty()) {
            mSettingsInfoTV.setText(getString(R.string.warn_settings_empty));
            mSettingsInfoTV.setVisibility(View.VISIBLE);
            mSettingsListView.setVisibility(View.GONE);
        } else {
            subscribedItems.clear();
            for(SubscribedWarnModel warnModel : subscribedWarns) {
                String regionName = warnManager.getRegionName(warnModel.getRegionId());
                SubscribedItem subscribedItem = new SubscribedItem(warnModel.getId(), warnModel.getRegionId(), regionName);
                subscribedItems.add(subscribedItem);
            }

            Collections.sort(subscribedItems, new Comparator<SubscribedItem>() {
                @Override
                public int compare(SubscribedItem o1, SubscribedItem o2) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });

            // The adapter is created once per view, on the first non-empty refresh. Later refreshes
            // only notify it.
            if (settingsAdapter == null) {
                settingsAdapter = new WarnSettingsAdapter(subscribedItems);
                mSettingsListView.setAdapter(settingsAdapter);
            } else {
                settingsAdapter.notifyDataSetChanged();
            }

            mSettingsInfoTV.setVisibility(View.GONE);
            mSettingsListView.setVisibility(View.VISIBLE);
        }
    }

    // Row 0 is the header, row 1 the general settings, the rest are subscribed regions
    private class WarnSettingsAdapter extends BaseAdapter {

        /**
         * The same list as the fragment's subscribedItems, refilled in place by refreshList.
         */
        private List<SubscribedItem> items;
        private LayoutInflater inflater;

        public WarnSettingsAdapter(List<SubscribedItem> items) {
            this.items = items;
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            // Two fixed rows come before the regions, so three regions give five rows.
            return items.size() + 2;
        }

        @Override
        public SubscribedItem getItem(int position) {
            // Region rows are shifted by the two fixed rows, so position 2 maps to items index 0;
            // position 0 has no item and gives null.
            if(position == 0) {
                return null;
            } else {
                return items.get(position - 2);
            }
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handlers work from the position instead.
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Android requires each view type to lie in 0 to getViewTypeCount() - 1. The header is
            // type 0, the general settings row type 2 and every region row type 1.
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each branch inflates its own layout only when nothing is recycled; since
            // getItemViewType gives each kind of row its own type, a recycled convertView already
            // has the layout of its branch.
            if(position == 0) {

                if(convertView == null) {
                    convertView = inflater.inflate(R.layout.cell_header, parent, false);
                }

                TextView titleTV = (TextView) convertView.findViewById(R.id.titleTV);
                titleTV.setText(getString(R.string.warn_settings_header));

            } else if(position == 1) {

                if(convertView == null) {
                    convertView = inflater.inflate(R.layout.cell_warn_general, parent, false);
                }

                TextView titleTV = (TextView) convertView.findViewById(R.id.titleTV);
                titleTV.setText(getString(R.string.warn_settings_general));

            } else {

                if(convertView == null) {
                    convertView = inflater.inflate(R.layout.cell_warn_subscribe, parent, false);
                }

                // Subtracting 2 skips the header and general rows, as in getItem.
                SubscribedItem item = items.get(position - 2);

                TextView titleTV = (TextView) convertView.findViewById(R.id.titleTV);
                titleTV.setText(item.getName());

            }

            return convertView;
        }
    }

    /**
     * Row data for one subscribed region: the subscriber id sent to the customize screen, the name
     * used for sorting and titles, and the region id used to unsubscribe.
     */
    private class SubscribedItem {
        private int id;
        private String name;
        private String regionId;

        public SubscribedItem(int id, String regionId, String name) {
            this.id = id;
            this.regionId = regionId;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRegionId2() {
            return regionId;
        }
    }
}
