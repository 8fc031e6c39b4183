/*
 * Search input row of type Field that only carries the TextWatcher supplied by the caller and
 * hands it back through its getter.
 */
package ch.quadevel.android.models.viewmodels;

import android.text.TextWatcher;

public class SearchFieldViewModel extends SearchBaseViewModel {

    private TextWatcher mTextWatcher;

    public SearchFieldViewModel(TextWatcher textWatcher) {
        super(Type.Field);

        mTextWatcher = textWatcher;
    }

    public TextWatcher getTextWatcher() {
        return mTextWatcher;
    }
}
