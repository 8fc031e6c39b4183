/*
 * Hosts a search screen whose list shows a search field row, a spacer row and then result rows.
 * Typing in the field drives a SearchPresenter, which reports back through the SearchCallback
 * methods; each callback clears the old result rows and inserts new ones after the two header
 * rows. Taps on result rows are passed to the presenter as result indices. A Handler delays
 * analytics logging until typing pauses. setPresenter must be called, and onActivityCreated must
 * have built the adapter, before the user types or taps a row.
 */
package ch.quadevel.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logic.core.presenters.search.SearchCallback;
import weather.app.core.managers.search.SearchPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;
import ch.quadevel.android.models.search.LocationSearchResult;
import ch.quadevel.android.models.search.ShopSearchResult;
import ch.quadevel.android.models.viewmodels.SearchBaseViewModel;
import ch.quadevel.android.models.viewmodels.SearchFieldViewModel;
import ch.quadevel.android.models.viewmodels.SearchResultViewModel;
import ch.quadevel.android.utils.AnalyticsTracker;
import ch.quadevel.android.views.adapters.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment
        implements SearchCallback
{

    @BindView(R.id.recycler)
    RecyclerView                      mRecycler;
    private SearchAdapter             adapter;
    /**
     * Shared with the adapter: index 0 is the field model, index 1 the spacer, and results start
     * at index 2. It is changed in place, and each change is followed by a matching adapter notify
     * call.
     */
    private List<SearchBaseViewModel> searchItems;
    // The first two list items are the search field and a spacer, so result indices are offset by 2.
    private View.OnClickListener itemClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(final View v)
        {
            // Example: tapping the row at adapter position 5 selects result 3.
            final int pos = mRecycler.getChildAdapterPosition(v) - 2;
            presenter.selectResult(pos);
        }
    };
    private View.OnClickListener addClickListener  = new View.OnClickListener()
    {
        @Override
        public void onClick(final View v)
        {
            // The clicked view is the add control inside a row, so its parent's adapter position
            // gives the row index.
            final int pos = mRecycler.getChildAdapterPosition(((View) v.getParent())) - 2;
            presenter.addResult(pos);
        }
    };
    /**
     * Uses the looper of the thread that constructs the fragment, and holds at most the one
     * pending log runnable, because each text change first removes it.
     */
    private Handler                   debounceHandler = new Handler();
    private TextWatcher               textWatcher  = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(final CharSequence s,
                                      final int start,
                                      final int count,
                                      final int after)
        {

        }

        @Override
        public void onTextChanged(final CharSequence s,
                                  final int start,
                                  final int before,
                                  final int count)
        {
            // Dropping the pending runnable restarts the 500 ms wait on every change, so a burst
            // of quick keystrokes logs only the final text.
            debounceHandler.removeCallbacksAndMessages(null);

            // Three or more characters start a search on every change; only the logging is
            // delayed, not the search.
            if (s.toString()
                    .length() > 2)
            {
                presenter.search(s.toString());
                showFieldLoading();

                // Only log the search once typing has paused.
                debounceHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        SearchFragment.this.logSearchEvent(s.toString());
                    }
                }, 500);


            } else
            {
                // One or two characters cancel the running search but keep the rows already shown;
                // only an empty field removes them.
                presenter.cancelSearch();
                if (s.toString()
                        .length() == 0)
                {
                    clearResults();
                }
                hideFieldLoading();
            }
        }

        @Override
        public void afterTextChanged(final Editable s)
        {

        }
    };
    /**
     * Used directly by the text watcher and both click listeners, so it must be set before any
     * input reaches them.
     */
    private SearchPresenter presenter;


    @Override
    public View onCreateView(final LayoutInflater inflater,
                    final ViewGroup container,
                    final Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Cancels a pending log so nothing is sent after the fragment has stopped.
        debounceHandler.removeCallbacksAndMessages(null);
    }

    public void hideKeyboard()
    {
        // Needs the search field row to be bound, because its EditText supplies the window token.
        final SearchAdapter.SearchFieldViewHolder searchFieldViewHolder = adapter.getSearchFieldViewHolder();
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchFieldViewHolder.getEditText()
                                            .getWindowToken(), 0);
    }

    public void setPresenter(final SearchPresenter presenter)
    {
        this.presenter = presenter;
        // Registers this fragment so that results come back through onLocationResults,
        // onShopResults and onSearchError.
        presenter.setCallback(this);
    }

    public void showKeyboard()
    {
        final SearchAdapter.SearchFieldViewHolder searchFieldViewHolder = adapter.getSearchFieldViewHolder();
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchFieldViewHolder.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    private void clearResults()
    {
        // Trims the list back to its two header rows. Example: with 7 items, the field is kept, a
        // new spacer is added, and 5 removed rows are reported starting at position 2. With 2 or
        // fewer items, nothing changes.
        if (searchItems.size() > 2)
        {
            int itemCount = searchItems.size();
            final SearchBaseViewModel field = searchItems.get(0);
            searchItems.clear();
            searchItems.add(field);
            searchItems.add(new SearchBaseViewModel(SearchBaseViewModel.Type.Space));
            adapter.notifyItemRangeRemoved(2, itemCount - 2);
        }
    }

    @Override
    public void onLocationResults(final List<LocationSearchResult> result)
    {
        clearResults();

        // An empty result list becomes a single message row and not an empty area.
        if (result.isEmpty())
        {
            searchItems.add(new SearchResultViewModel(getString(R.string.search_no_result)));
            adapter.notifyItemRangeInserted(2, 1);
        } else
        {

            for (LocationSearchResult location : result)
            {
                final SearchResultViewModel resultViewModel = new SearchResultViewModel(location);
                resultViewModel.setItemClickListener(itemClickListener);
                // Location rows get both the row tap and the add action.
                resultViewModel.setAddClickListener(addClickListener);
                searchItems.add(resultViewModel);
            }
            // Insertion starts at position 2 because the two header rows stay in place.
            adapter.notifyItemRangeInserted(2, result.size());
        }
        hideFieldLoading();
    }

    @Override
    public void onSearchError()
    {
        clearResults();

        // The error is shown as one message row in place of the results.
        searchItems.add(new SearchResultViewModel(getString(R.string.search_error)));
        adapter.notifyItemRangeInserted(2, 1);
        hideFieldLoading();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The list and adapter exist only after this method runs, so the callbacks and field
        // helpers depend on it having been called.
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                                                           LinearLayoutManager.VERTICAL,
                                                           false));

        initAdapter();
    }

    @Override
    public void onShopResults(final List<ShopSearchResult> result)
    {
        clearResults();

        if (result.isEmpty())
        {
            searchItems.add(new SearchResultViewModel(getString(R.string.search_no_result)));
            adapter.notifyItemRangeInserted(2, 1);
        } else
        {

            // Shop rows get only the row tap and no add action.
            for (ShopSearchResult location : result)
            {
                final SearchResultViewModel resultViewModel = new SearchResultViewModel(location);
                resultViewModel.setItemClickListener(itemClickListener);
                searchItems.add(resultViewModel);
            }
            adapter.notifyItemRangeInserted(2, result.size());
        }
        hideFieldLoading();
    }

    private void initAdapter()
    {
        searchItems = new ArrayList<>();

        // The watcher is attached through the field model, so all search input enters through it.
        searchItems.add(new SearchFieldViewModel(textWatcher));
        searchItems.add(new SearchBaseViewModel(SearchBaseViewModel.Type.Space));
        adapter = new SearchAdapter(getActivity(), searchItems);

        mRecycler.setAdapter(adapter);
    }

    private void showFieldLoading()
    {
        final SearchAdapter.SearchFieldViewHolder searchFieldViewHolder = adapter.getSearchFieldViewHolder();
        // If the adapter has no field holder, the spinner is simply not started.
        if (searchFieldViewHolder != null)
        {
            searchFieldViewHolder.startSpinner(getActivity());
        }
    }

    private void hideFieldLoading()
    {
        final SearchAdapter.SearchFieldViewHolder searchFieldViewHolder = adapter.getSearchFieldViewHolder();
        if (searchFieldViewHolder != null)
        {
            searchFieldViewHolder.stopSpinner();
        }
    }

    private void logSearchEvent(String query)
    {
        // Sends the query text as the value of a "search" analytics event.
        AnalyticsTracker.logEvent(getActivity(), "search", query);
    }

}
