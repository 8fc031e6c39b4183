/*
 * Binds one form element to the EditText that edits it, validates the input in place and turns it
 * into a FormData key-value pair.
 */
package ch.quadevel.android.models.viewmodels;

import android.content.Context;
import android.util.Patterns;
import android.widget.EditText;

import ch.quadevel.android.R;
import ch.quadevel.android.models.form.FormData;
import ch.quadevel.android.models.form.FormElement;

public class FormInputViewModel {

    private EditText mEditText;
    private FormElement mFormElement;

    public FormInputViewModel(FormElement formElement, EditText editText) {
        this.mFormElement = formElement;
        this.mEditText = editText;
    }

    public void clearError() {
        this.mEditText.setError(null);
    }

    /**
     * Clears the error as well, so an emptied field shows no stale message.
     */
    public void clearInput() {
        this.mEditText.setError(null);
        this.mEditText.setText(null);
    }

    public FormData getFormData() {
        // Pairs the element's key with the text as typed, without trimming.
        return new FormData(mFormElement.getKey(), mEditText.getText().toString());
    }

    public FormElement getFormElement() {
        return mFormElement;
    }

    /**
     * Fields not marked required pass at once, so their content is never checked. A required field
     * first needs text, then a valid email format if its input type matches. Each failure puts its
     * message on the EditText as an error and returns false.
     */
    public boolean validate(Context context) {
        if (!mFormElement.isRequired()) {
            return true;
        }
        /* Check empty */
        if (mEditText.getText().toString().length() == 0) {
            mEditText.setError(context.getString(R.string.form_error_required));
            return false;
        }
        /* Check emails only */
        if (mEditText.getInputType() == 33) {
            if (!Patterns.EMAIL_ADDRESS.matcher(mEditText.getText().toString()).matches()){
                mEditText.setError(context.getString(R.string.form_error_email_invalid));
                return false;
            }
        }

        return true;
    }
}
