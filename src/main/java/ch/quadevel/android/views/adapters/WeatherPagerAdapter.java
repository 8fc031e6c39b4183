/*
 * Supplies a view pager with one header page fragment per weather item. Each page gets its item
 * and the selected day through its arguments. The day is read only when a page is created, so a
 * new day reaches the pages after notifyDataSetChanged. Because getItemPosition answers
 * POSITION_NONE, that call recreates every page.
 */
package ch.quadevel.android.views.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ch.quadevel.android.fragments.WeatherHeaderPageFragment;
import ch.quadevel.android.models.weather.WeatherItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather header pages: one WeatherHeaderPageFragment per weather item, for the selected day.
 * Pages are rebuilt on notifyDataSetChanged.
 */
public class WeatherPagerAdapter extends FragmentStatePagerAdapter {

    private final List<WeatherItem> items;
    private final View.OnClickListener headerClickListener;
    private int selectedDayIndex;

    public WeatherPagerAdapter(FragmentManager fragmentManager, WeatherItem item) {
        // Wraps the one item in a one-element list, so the pager shows exactly one page.
        this(fragmentManager, null, singleItem(item));
    }

    public WeatherPagerAdapter(FragmentManager fragmentManager, List<WeatherItem> items) {
        this(fragmentManager, null, items);
    }

    public WeatherPagerAdapter(FragmentManager fragmentManager, View.OnClickListener headerClickListener, List<WeatherItem> items) {
        // With this behaviour only the page on screen is resumed; the other pages stay at most
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
        this.headerClickListener = headerClickListener;
    }

    private static List<WeatherItem> singleItem(WeatherItem item) {
        List<WeatherItem> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    public void setSelectedDayIndex(int selectedDayIndex) {
        this.selectedDayIndex = selectedDayIndex;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        WeatherHeaderPageFragment fragment = new WeatherHeaderPageFragment();
        Bundle arguments = new Bundle();
        // Item and day travel as fragment arguments under these keys, so they are kept when the
        // fragment is recreated from saved state.
        arguments.putSerializable("WeatherHeaderPageFragment.WeatherItem", items.get(position));
        arguments.putInt("WeatherHeaderPageFragment.DayIndex", selectedDayIndex);
        fragment.setArguments(arguments);
        fragment.setOnHeaderClickListener(headerClickListener);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Rebuilds every page on a data change (the day or the items changed).
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
