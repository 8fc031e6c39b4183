/*
 * Shows winter-sport details for one location as a vertical list under a toolbar. After
 * onCreateView inflates the layout and binds the RecyclerView, onActivityCreated reads the
 * location from the host activity's intent, sets the title and calls buildDetailAdapter. That
 * method joins a general header, two-column grid rows from createGridItems and an optional
 * avalanche section into one DetailAdapter. The location field is null until onActivityCreated
 * assigns it, so both builders must only run after that.
 */
package ch.quadevel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import shared.weather.core.data.detail.ConfigValueResolver;
import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.DetailBaseViewModel;
import ch.quadevel.android.models.viewmodels.DetailContentViewModel;
import ch.quadevel.android.models.viewmodels.DetailGridViewModel;
import ch.quadevel.android.models.viewmodels.DetailHeaderViewModel;
import ch.quadevel.android.models.viewmodels.DetailSpacerViewModel;
import ch.quadevel.android.models.weather.AvalancheInfo;
import ch.quadevel.android.models.weather.LocationWintersport;
import ch.quadevel.android.views.adapters.DetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class WintersportFragment extends BaseFragment
{
    /**
     * Filled by the generated binding in onCreateView.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Dereferenced without a null check by both builders.
     */
    private LocationWintersport location;

    private void buildDetailAdapter()
    {
        List<DetailBaseViewModel> items = new ArrayList<>();
        items.add(new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
                .setTitle(getString(R.string.wintersport_title_general))
                .setIconResId(R.drawable.ic_detail_wintersport)
                .setSelIconResId(R.drawable.ic_detail_wintersport_sel));
        // createGridItems already ends with a spacer, which separates the grid from the avalanche
        // header below.
        items.addAll(createGridItems());
        // build avalanche list if available
        if (!location.getAvalanches().isEmpty())
        {
            items.add(new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
                    .setTitle(getString(R.string.wintersport_title_avalanche))
                    .setIconResId(R.drawable.ic_detail_warnings)
                    .setSelIconResId(R.drawable.ic_detail_warnings_sel));
            for(AvalancheInfo info : location.getAvalanches())
            {
                // Each avalanche entry becomes one list row keyed by its date as two-digit day,
                // two-digit month and four-digit year.
                items.add(new DetailContentViewModel(DetailBaseViewModel.Type.List)
                        .setKey(info.getDate().toString("dd.MM.yyyy"))
                        .setValue(info.getText()));
            }
        }

        // A new adapter replaces any previous one on each call.
        DetailAdapter adapter = new DetailAdapter(getActivity(), items);
        mRecycler.setAdapter(adapter);
    }

    /**
     * inflate view layout from xml
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_wintersport, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public List<DetailBaseViewModel> createGridItems()
    {
        // Parallel arrays: cell i takes its label from cellNames and its lookup key from
        // cellConfigs, so the config array needs at least as many entries.
        String[] cellNames = getResources().getStringArray(R.array.detail_string_wintersport);
        String[] cellConfigs = getResources().getStringArray(R.array.detail_config_wintersport);
        List<DetailContentViewModel> viewModelList = new ArrayList<>();
        // pre-build grid items for data wrapping
        for (int i = 0; i < cellNames.length; i++)
        {
            // A null result drops the cell, while an empty string still shows it with a dash; raw
            // open and closed are swapped for localized text.
            String value = ConfigValueResolver.resolve(cellConfigs[i], location);
            // hide cell when not available
            if (value != null)
            {
                if (value.isEmpty())
                    value = "-";
                else if (value.equals("open"))
                    value = getString(R.string.wintersport_open);
                else if (value.equals("closed"))
                    value = getString(R.string.wintersport_closed);

                DetailContentViewModel viewModel = new DetailContentViewModel(DetailBaseViewModel.Type.Grid)
                        .setKey(cellNames[i])
                        .setValue(value);
                viewModelList.add(viewModel);
            }
        }
        // Wrap items in two columns
        List<DetailBaseViewModel> gridList = new ArrayList<>();
        // Cells are taken two at a time from the front in order; five visible cells yield three
        // rows, the last with only a left cell.
        while(viewModelList.size() > 0)
        {
            DetailGridViewModel viewModel = new DetailGridViewModel();
            viewModel.setLeftViewModel(viewModelList.remove(0));
            if (viewModelList.size() > 0)
            {
                viewModel.setRightViewModel(viewModelList.remove(0));
            }
            gridList.add(viewModel);
        }
        // add spacer
        gridList.add(new DetailSpacerViewModel(getResources().getDimensionPixelOffset(R.dimen.cell_spacer_height)));
        return gridList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // set up toolbar
        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);

        // retrieve location object from extras
        location = (LocationWintersport) getActivity().getIntent().getSerializableExtra("WintersportFragment.Location");

        // Location was read just above from the extra keyed WintersportFragment.Location; a
        // missing extra leaves it null and fails at the title line below.
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // set location title
        ((TextView)getView().findViewById(R.id.titleTV)).setText(location.getName());
        // build recycler view content
        buildDetailAdapter();
    }

    @Override
    public String getSectionName()
    {
        return "wintersport";
    }
}
