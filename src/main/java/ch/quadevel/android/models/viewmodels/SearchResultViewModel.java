/*
 * Builds the title and subtitle text of one search result row from a location result, a shop
 * result or an error message. It also records whether the row's add button is enabled. Listeners
 * for the row and its add button are attached afterwards through setters that return this, so they
 * can be chained after the constructor.
 */
package ch.quadevel.android.models.viewmodels;

import android.view.View;

import ch.quadevel.android.models.search.LocationSearchResult;
import ch.quadevel.android.models.search.ShopSearchResult;

public class SearchResultViewModel extends SearchBaseViewModel {

    private View.OnClickListener    mAddClickListener;

    private boolean                 mAddBtnEnabled;

    private View.OnClickListener    mItemClickListener;

    private String                  mSubtitle;

    private String                  mTitle;

    public SearchResultViewModel(LocationSearchResult searchResult) {
        super(Type.Location);

        // The zip is used through length(), so it must not be null here. For example, zip "1234"
        // and name "Town" give "1234 Town", and an empty zip gives just "Town".
        if (searchResult.getZip().length() > 0) {
            mTitle = searchResult.getZip() + " " + searchResult.getName();
        }
        else {
            mTitle = searchResult.getName();
        }

        // A subdivision "North" with country "CH" gives "North, CH". An empty subdivision leaves
        // the country alone.
        if (searchResult.getSubdivisionName().length() > 0) {
            mSubtitle = searchResult.getSubdivisionName() + ", " + searchResult.getCountry();
        }
        else {
            mSubtitle = searchResult.getCountry();
        }

        // Only location rows enable the add button. Shop rows set it to false, and error rows keep
        // the default false.
        mAddBtnEnabled = true;
    }

    public SearchResultViewModel(ShopSearchResult searchResult) {
        super(Type.Shop);

        mTitle = searchResult.getName();

        // The shop zip is checked for null, not for emptiness, so an empty zip leaves a leading
        // space before the location.
        if (searchResult.getZip() != null) {
            mSubtitle = searchResult.getZip() + " " + searchResult.getLocation();
        }
        else {
            mSubtitle = searchResult.getLocation();
        }

        mAddBtnEnabled = false;
    }

    /**
     * Error rows carry only a title, and the subtitle and both listeners stay null.
     */
    public SearchResultViewModel(String errorText) {
        super(Type.Error);

        mTitle = errorText;
    }

    public View.OnClickListener getAddClickListener() {
        return mAddClickListener;
    }

    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isAddBtnEnabled() {
        return mAddBtnEnabled;
    }

    /**
     * Returns this so that both listeners can be set in one chained expression.
     */
    public SearchResultViewModel setAddClickListener(View.OnClickListener ocal) {
        mAddClickListener = ocal;
        return this;
    }

    public SearchResultViewModel setItemClickListener(View.OnClickListener ocil) {
        mItemClickListener = ocil;
        return this;
    }
}
