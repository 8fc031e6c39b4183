/*
 * Builds a list of view models, framed by a header and a footer, that holds either all detail
 * categories or the fields of one category. It shows the list in a RecyclerView with drag-only
 * reordering. The touch callback and the adapter share the models list: onMove swaps entries in
 * it, and onPause filters it by type to save the new order and log an analytics event.
 * onActivityCreated must have filled repository and models before onPause runs.
 */
package ch.quadevel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import shared.app.data.common.detail.DetailSettingsRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.models.detail.DetailCategory;
import ch.quadevel.android.models.detail.DetailField;
import ch.quadevel.android.models.viewmodels.CustomizeViewModel;
import ch.quadevel.android.utils.AnalyticsTracker;
import ch.quadevel.android.views.adapters.CustomizeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user reorder the detail categories. If the intent carries
 * "DetailCustomizeFragment.Category", it reorders that category's fields instead. The resulting
 * order is saved in onPause.
 */
public class DetailCustomizeFragment extends BaseFragment {

    private DetailSettingsRepository repository;
    private List<CustomizeViewModel> models;
    /**
     * Null means the categories themselves are being reordered. This value also decides which save
     * path and which analytics label onPause uses.
     */
    private DetailCategory.Category category;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * onMove uses this field to notify the view of moves, so it must be set before any drag can
     * happen.
     */
    private RecyclerView.Adapter adapter;
    private ItemTouchHelper touchHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customize_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only entries of the matching type are collected, so the header and footer are dropped
        // and the order of models becomes the saved order.
        if (category != null) {
            List<DetailField> fields = new ArrayList<>();

            for (CustomizeViewModel viewModel : models) {
                if (viewModel.getType() == CustomizeViewModel.Type.Field) {
                    fields.add(viewModel.getDetailField());
                }
            }

            repository.saveFields(category, fields);
        }
        else {
            List<DetailCategory> categories = new ArrayList<>();

            for (CustomizeViewModel viewModel : models) {
                if (viewModel.getType() == CustomizeViewModel.Type.Category) {
                    categories.add(viewModel.getDetailCategory());
                }
            }

            repository.saveCategories(categories);
        }

        logCustomizeAnalytics();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        mToolbarHost.setToolbar(toolbar);

        repository = DetailSettingsRepository.getInstance(getActivity());
        // touchCallback is a field initializer, so it is already set by this point. The helper is
        // created before the adapter because CustomizeAdapter receives it.
        touchHelper = new ItemTouchHelper(touchCallback);

        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        touchHelper.attachToRecyclerView(mRecycler);

        models = new ArrayList<>();

        CustomizeViewModel headerViewModel = new CustomizeViewModel(CustomizeViewModel.Type.Header);
        headerViewModel.setTitle(getString(R.string.detail_customize_header));
        models.add(headerViewModel);

        // The presence of the extra selects field mode; otherwise category stays null and the
        // categories are loaded.
        if (getActivity().getIntent().hasExtra("DetailCustomizeFragment.Category")) {
            category = (DetailCategory.Category) getActivity().getIntent().getSerializableExtra("DetailCustomizeFragment.Category");
            loadFields();
        }
        else {
            loadCategories();
        }

        // The footer is added last, so models reads header, then the loaded items, then footer.
        CustomizeViewModel footerViewModel = new CustomizeViewModel(CustomizeViewModel.Type.Footer);
        footerViewModel.setTitle(getString(R.string.detail_customize_footer));
        models.add(footerViewModel);

        // onPause saves from this same models list, so reordering has to change models itself, as the
        // touch callback does.
        adapter = new CustomizeAdapter(touchHelper, models);
        mRecycler.setAdapter(adapter);
    }

    private void loadCategories() {
        for (DetailCategory category : repository.getCategories()) {
            CustomizeViewModel categoryModel = new CustomizeViewModel(CustomizeViewModel.Type.Category);
            categoryModel.setDetailCategory(category);
            models.add(categoryModel);
        }
    }

    private void loadFields() {
        // The fields appear in the order the repository returns them for this category.
        for (DetailField field : repository.getCategory(category).getFields()) {
            CustomizeViewModel fieldModel = new CustomizeViewModel(CustomizeViewModel.Type.Field);
            fieldModel.setDetailField(field);
            models.add(fieldModel);
        }
    }

    /** Move the models entry on an item move and move the item in the recycler view to show immediate updates. */
    private ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.Callback() {
        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // drag up and down, no swipe
            return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Moves onto a target whose getItemViewType() is 0 are refused, so that item cannot be displaced.
            if (target.getItemViewType() == 0) {
                return false;
            }

            int startIndex = source.getAdapterPosition();
            int endIndex = target.getAdapterPosition();

            // The item is moved by swapping it with each neighbour in turn. For example, moving
            // from 1 to 3 swaps (1,2) and then (2,3), so the item ends at 3 and the two it passed
            // each shift up by one.
            if (startIndex < endIndex) {
                for (int i = startIndex; i < endIndex; i++) {
                    Collections.swap(models, i, i + 1);
                }
            }
            else {
                for (int i = startIndex; i > endIndex; i--) {
                    Collections.swap(models, i, i - 1);
                }
            }

            // The adapter only gets a move notification for the single item, which matches the
            // swaps just made in models.
            adapter.notifyItemMoved(startIndex, endIndex);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // NOP
        }
    };

    private void logCustomizeAnalytics() {
        String detailName;

        // Category mode logs "panels"; field mode logs the category's toString() in lower case.
        if (category == null) {
            detailName = "panels";
        }
        else {
            detailName = category.toString().toLowerCase();
        }

        AnalyticsTracker.trackEvent(getActivity(), "customize", detailName);
    }
}
