/*
 * Binds an Android Context and a string so that a no-argument invoke can hand them to one of three
 * AboutScreenKt helpers: dialing, email or opening a URL.
 */
package ch.quadevel.android.ui.screens.about;

import android.content.Context;

import H9.a_2;

public final class AboutLinkActionLambda implements a_2 {
    public final int branch;
    public final String label;
    public final Context context;

    public AboutLinkActionLambda(int branch, Context context, String label) {
        this.branch = branch;
        this.label = label;
        this.context = context;
    }

    @Override // H9.a_2
    public final Object invoke() {
        // Branch 0 dials, 1 emails, and any other value, including negatives, opens the string as
        // a URL.
        switch (this.branch) {
            case 0:
                return AboutScreenKt.dialPhoneNumber(this.context, this.label);
            case 1:
                return AboutScreenKt.sendEmail(this.context, this.label);
            default:
                return AboutScreenKt.openUrl(this.context, this.label);
        }
    }
}
