/*
 * Routes one input value from a contact-form callback either to one of the ContactViewModel update
 * helpers in ContactScreenKt$ContactScreen$2 or onward to another ComposableFactory. The integer
 * id fixed at construction picks the branch. One class serves every field, so the id is the only
 * thing that separates the salutation picker from, for example, the phone field.
 */
package ch.quadevel.android.ui.screens.contact;

import functions.ComposableFactory;

import ch.quadevel.android.ui.shared.SalutationOption;

public final class ContactInputLambda implements ComposableFactory {
    public final Object target;
    public final int $id;

    public ContactInputLambda(Object target, int id) {
        $id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Ids 0 to 8 cast target to ContactViewModel. Id 0 expects a SalutationOption and ids 1 to
        // 8 expect a String, so an id paired with the wrong kind of value fails with
        // ClassCastException.
        switch ($id) {
            case 0:
                return ContactScreenKt$ContactScreen$2.updateSalutation((ContactViewModel) target, (SalutationOption) value);
            case 1:
                return ContactScreenKt$ContactScreen$2.updateFirstNameText((ContactViewModel) target, (String) value);
            case 2:
                return ContactScreenKt$ContactScreen$2.updateSurNameText((ContactViewModel) target, (String) value);
            case 3:
                return ContactScreenKt$ContactScreen$2.updateAddressText((ContactViewModel) target, (String) value);
            case 4:
                return ContactScreenKt$ContactScreen$2.updatePLZText((ContactViewModel) target, (String) value);
            case 5:
                return ContactScreenKt$ContactScreen$2.updateCityText((ContactViewModel) target, (String) value);
            case 6:
                return ContactScreenKt$ContactScreen$2.updateEmailText((ContactViewModel) target, (String) value);
            case 7:
                return ContactScreenKt$ContactScreen$2.updatePhoneText((ContactViewModel) target, (String) value);
            case 8:
                return ContactScreenKt$ContactScreen$2.updateMessageText((ContactViewModel) target, (String) value);
            // Any id outside 0 to 8 ends up here, and target must then be a ComposableFactory
            // rather than the view model.
            default:
                return ContactScreenKt$FormInput$1.forwardTextChanged((ComposableFactory) target, (String) value);
        }
    }
}
