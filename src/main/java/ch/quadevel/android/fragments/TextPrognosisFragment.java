/*
 * Shows text forecasts from the activity's intent as a RecyclerView list of collapsible sections:
 * a general one first, then north, west and south groups under titles. onActivityCreated sets the
 * toolbar and layout manager and reads the models, then initContent builds the flat item list from
 * stored or default expanded flags. Each header holds its own children, and the click listener
 * splices them in or out of detailItems right after the header. It also records the new flag in
 * expandedStates, which onStop writes back under the same key initContent reads.
 */
package ch.quadevel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.models.TextPrognosisModel;
import ch.quadevel.android.models.viewmodels.DetailBaseViewModel;
import ch.quadevel.android.models.viewmodels.DetailContentViewModel;
import ch.quadevel.android.models.viewmodels.DetailHeaderViewModel;
import ch.quadevel.android.models.viewmodels.DetailSpacerViewModel;
import ch.quadevel.android.views.adapters.DetailAdapter;
import ch.quadevel.android.utils.ObjectStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TextPrognosisFragment extends BaseFragment {
  @BindView(R.id.recycler) RecyclerView mRecycler;

  private DetailAdapter adapter;
  private List<DetailBaseViewModel> detailItems;
  private List<TextPrognosisModel> prognosisModels;

  /**
   * Expanded flag per forecast type, shared by initContent, addPrognosisItem, the header listener
   * and onStop.
   */
  private HashMap<TextPrognosisModel.Type, Boolean> expandedStates;

  @Override public String getFragmentTag() {
    return TextPrognosisFragment.class.toString();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setHasOptionsMenu(true);

    Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);

    activity.setSupportActionBar(toolbar);

    mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

    // get models
    prognosisModels = getActivity().getIntent().getParcelableArrayListExtra("TextPrognosisFragment.TextPrognosisList");

    // Must come after the layout manager is set and the models are read, since initContent
    // searches prognosisModels and sets the adapter on mRecycler.
    initContent();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_text_prognosis, container, false);

    ButterKnife.bind(this, view);

    return view;
  }

  @Override public void onStop() {
    super.onStop();

    // Runs on every stop, so toggles made since loading are back in effect the next time
    // initContent runs.
    ObjectStorage.put(getActivity(), "TextPrognosisFragment.TextPrognosisConfig", expandedStates);
  }

  private void initContent() {
    detailItems = new ArrayList<>();

    // load stored preferences
    expandedStates = (HashMap<TextPrognosisModel.Type, Boolean>) ObjectStorage.get(getActivity(), "TextPrognosisFragment.TextPrognosisConfig");

    // if configuration is empty, init with default values
    if (expandedStates == null) {
      // With nothing stored, every section starts expanded.
      expandedStates = new HashMap<>();
      expandedStates.put(TextPrognosisModel.Type.General, true);

      expandedStates.put(TextPrognosisModel.Type.PrognosisNorth, true);
      expandedStates.put(TextPrognosisModel.Type.OutlookNorth, true);

      expandedStates.put(TextPrognosisModel.Type.PrognosisWest, true);
      expandedStates.put(TextPrognosisModel.Type.OutlookWest, true);

      expandedStates.put(TextPrognosisModel.Type.PrognosisSouth, true);
      expandedStates.put(TextPrognosisModel.Type.OutlookSouth, true);
    }

    // The general forecast has no region title. A missing model is skipped by addPrognosisItem, so
    // a region title can still appear with no entries under it.
    addPrognosisItem(findPrognosisModel(TextPrognosisModel.Type.General));

    detailItems.add(new DetailContentViewModel(DetailBaseViewModel.Type.Title)
      .setValue(getString(R.string.text_prognosis_north)));
    addPrognosisItem(findPrognosisModel(TextPrognosisModel.Type.PrognosisNorth));
    addPrognosisItem(findPrognosisModel(TextPrognosisModel.Type.OutlookNorth));

    detailItems.add(new DetailContentViewModel(DetailBaseViewModel.Type.Title)
      .setValue(getString(R.string.text_prognosis_west)));
    addPrognosisItem(findPrognosisModel(TextPrognosisModel.Type.PrognosisWest));
    addPrognosisItem(findPrognosisModel(TextPrognosisModel.Type.OutlookWest));

    detailItems.add(new DetailContentViewModel(DetailBaseViewModel.Type.Title)
      .setValue(getString(R.string.text_prognosis_south)));
    addPrognosisItem(findPrognosisModel(TextPrognosisModel.Type.PrognosisSouth));
    addPrognosisItem(findPrognosisModel(TextPrognosisModel.Type.OutlookSouth));

    adapter = new DetailAdapter(getActivity(), detailItems);

    mRecycler.setAdapter(adapter);
  }

  private void addPrognosisItem(TextPrognosisModel model) {
    if (model == null) return;

    boolean expanded = expandedStates.get(model.getType());

    // add body
    String body = model.getText()
      + "\n\n- " + model.getAuthor() + " ";

    // The pattern gives two-digit day, month and year, then hours and minutes in 24-hour form.
    body += "(" + model.getDate().toString("dd.MM.yy HH:mm") + ")";

    List<DetailBaseViewModel> children = new ArrayList<>();
    children.add(new DetailContentViewModel(DetailBaseViewModel.Type.Text)
      .setValue(body));
    // Children are the body text followed by a spacer, so a collapse or expand always moves two
    // rows.
    children.add(new DetailSpacerViewModel(getResources().getDimensionPixelOffset(R.dimen.cell_spacer_height)));

    // add prognosis type
    DetailBaseViewModel prognosis = new DetailHeaderViewModel(DetailBaseViewModel.Type.Header)
      .setItemClickListener(headerClickListener)
      .setTitle(model.getTitle())
      .setChildren(children)
      .setExpanded(expanded);

    // The type's ordinal becomes the header id, so the click listener can map it back through
    // Type.values().
    prognosis.setId(model.getType().ordinal());

    detailItems.add(prognosis);

    // Children are always attached to the header but enter the list only when expanded; a
    // collapsed section contributes just its header row.
    if (expanded) {
      detailItems.addAll(children);
    }
  }

  /**
   * Linear scan returning the first model of the requested type, or null when none matches.
   */
  private TextPrognosisModel findPrognosisModel(TextPrognosisModel.Type queryType) {
    for (TextPrognosisModel m : prognosisModels) {
      if (m.getType() == queryType) return m;
    }

    return null;
  }

  private View.OnClickListener headerClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      // The layout position is used directly as an index into detailItems, since the adapter shows
      // that list, and only header rows carry this listener.
      int position = mRecycler.getChildLayoutPosition(v);
      DetailHeaderViewModel header = (DetailHeaderViewModel) detailItems.get(position);

      TextPrognosisModel.Type type = TextPrognosisModel.Type.values()[header.getId()];

      if (header.isExpanded()) {
        // collapse

        detailItems.removeAll(header.getChildren());
        // Children sit directly after their header, so the range starts at position + 1. For
        // example, a header at 3 with two children removes rows 4 and 5.
        adapter.notifyItemRangeRemoved(position + 1, header.getChildren().size());
      } else {
        // expand
        detailItems.addAll(position + 1, header.getChildren());
        // Inserts at the same slots a collapse empties, which keeps the children contiguous after
        // the header.
        adapter.notifyItemRangeInserted(position + 1, header.getChildren().size());
      }

      // Flipped only after the list change, because the branch above reads the old state.
      header.setExpanded(!header.isExpanded());

      // This map is saved by onStop, so the choice applies again on the next load.
      expandedStates.put(type, header.isExpanded());

      // Rebinds the header row so it shows the new expanded state.
      adapter.notifyItemChanged(position);
    }
  };

  @Override public String getTitle() {
    return "Textprognose";
  }

  @Override public String getScreenName() {
    return "text_prognosis";
  }
}
