/*
 * Defines the newsletter screen for FormPresenter: four required inputs, a disclaimer and the
 * submit button. The other overrides give the title, the screen name, the ApiUrls index and the
 * outcome messages.
 */
package app.shared.core.controllers.form;

import android.content.Context;
import android.text.InputType;

import ch.quadevel.android.R;
import ch.quadevel.android.models.form.FormElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The newsletter sign-up: salutation, first and last name and e-mail.
 */
public class NewsletterFormPresenter extends FormPresenter {

    public NewsletterFormPresenter(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.newsletter_title);
    }

    @Override
    public List<FormElement> getElements() {
        // Unlike the contact form, the salutation is required here, and there is no introduction
        // or message field. The salutation reuses the contact form's placeholder string.
        Context context = getContext();
        List<FormElement> elements = new ArrayList<>();
        elements.add(input("gender", context.getString(R.string.contact_salutation_placeholder), InputType.TYPE_CLASS_TEXT, true));
        elements.add(input("firstname", context.getString(R.string.newsletter_firstname_placeholder), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME, true));
        elements.add(input("lastname", context.getString(R.string.newsletter_lastname_placeholder), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME, true));
        elements.add(input("email", context.getString(R.string.newsletter_email_placeholder), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, true));
        elements.add(new FormElement(FormElement.FormType.Spacer));
        elements.add(new FormElement(FormElement.FormType.Text).setTitle(context.getString(R.string.newsletter_disclaimer)));
        elements.add(new FormElement(FormElement.FormType.Submit).setTitle(context.getString(R.string.newsletter_submit)));
        return elements;
    }

    @Override
    public String getScreenName(Context context) {
        return "newsletter";
    }

    @Override
    protected int getSubmitUrlIndex() {
        return 22;
    }

    @Override
    protected String getSuccessMessage() {
        return getContext().getString(R.string.newsletter_submit_success);
    }

    @Override
    protected String getErrorMessage() {
        return getContext().getString(R.string.newsletter_submit_error);
    }
}
