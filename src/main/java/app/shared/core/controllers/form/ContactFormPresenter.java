/*
 * Defines the contact screen for the shared form flow. getElements lists what the form shows, top
 * to bottom. The other overrides supply the title, the tracked screen name, the ApiUrls index and
 * the two outcome messages that FormPresenter.submit hands to the view. Every string is read from
 * the application context that the base class keeps.
 */
package app.shared.core.controllers.form;

import android.content.Context;
import android.text.InputType;

import ch.quadevel.android.R;
import ch.quadevel.android.models.form.FormElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact form: salutation, first and last name, e-mail and message.
 */
public class ContactFormPresenter extends FormPresenter {

    public ContactFormPresenter(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.contact_title);
    }

    @Override
    public List<FormElement> getElements() {
        // Builds a fresh list on each call, in display order: introduction text, spacer, five
        // inputs, spacer, disclaimer and submit button. Of the five inputs, only the salutation is
        // optional.
        Context context = getContext();
        List<FormElement> elements = new ArrayList<>();
        elements.add(new FormElement(FormElement.FormType.Text).setTitle(context.getString(R.string.contact_introduction_text)));
        elements.add(new FormElement(FormElement.FormType.Spacer));
        elements.add(input("gender", context.getString(R.string.contact_salutation_placeholder), InputType.TYPE_CLASS_TEXT, false));
        elements.add(input("firstname", context.getString(R.string.contact_firstname_placeholder), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME, true));
        elements.add(input("lastname", context.getString(R.string.contact_surname_placeholder), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME, true));
        elements.add(input("email", context.getString(R.string.contact_email_placeholder), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, true));
        // input() makes every field single-line, so the call after it switches that off again for
        // the message, which also carries the multi-line input flag.
        elements.add(input("message", context.getString(R.string.contact_message_placeholder), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, true).setSingleLine(false));
        elements.add(new FormElement(FormElement.FormType.Spacer));
        elements.add(new FormElement(FormElement.FormType.Text).setTitle(context.getString(R.string.contact_disclaimer)));
        elements.add(new FormElement(FormElement.FormType.Submit).setTitle(context.getString(R.string.contact_submit)));
        return elements;
    }

    @Override
    public String getScreenName(Context context) {
        return "contact";
    }

    @Override
    protected int getSubmitUrlIndex() {
        return 23;
    }

    @Override
    protected String getSuccessMessage() {
        return getContext().getString(R.string.contact_submit_success);
    }

    @Override
    protected String getErrorMessage() {
        return getContext().getString(R.string.contact_submit_error);
    }
}
