/*
 * Wraps one search-related row for a menu list. The inherited menu type says which kind of row it
 * is. Exactly one of the three held view models is set, chosen by the constructor used, and the
 * getters for the other two return null.
 */
package ch.quadevel.android.models.viewmodels;

public class MenuSearchViewModel extends MenuBaseViewModel {

    private SearchBaseViewModel mSearchBaseViewModel;

    private SearchFieldViewModel mSearchFieldViewModel;

    private SearchResultViewModel mSearchResultViewModel;

    /**
     * Here the caller picks the menu type, while the other two constructors fix it to SearchField
     * or SearchResult.
     */
    public MenuSearchViewModel(MenuBaseViewModel.Type type, SearchBaseViewModel searchBaseViewModel) {
        super(type);
        mSearchBaseViewModel = searchBaseViewModel;
    }

    public MenuSearchViewModel(SearchFieldViewModel searchFieldViewModel) {
        super(Type.SearchField);
        mSearchFieldViewModel = searchFieldViewModel;
    }

    public MenuSearchViewModel(SearchResultViewModel searchResultViewModel) {
        super(Type.SearchResult);
        mSearchResultViewModel = searchResultViewModel;
    }

    public SearchBaseViewModel getSearchBaseViewModel() {
        return mSearchBaseViewModel;
    }

    public SearchFieldViewModel getSearchFieldViewModel() {
        return mSearchFieldViewModel;
    }

    public SearchResultViewModel getSearchResultViewModel() {
        return mSearchResultViewModel;
    }
}
