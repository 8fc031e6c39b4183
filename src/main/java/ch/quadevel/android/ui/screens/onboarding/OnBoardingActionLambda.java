/*
 * Wraps one of two OnBoardingScreenKt calls as a no-argument invoke(), keeping the context and
 * state in final fields until it runs.
 */
package ch.quadevel.android.ui.screens.onboarding;

import android.content.Context;

import j2.q_2;

import H9.a_2;

public final class OnBoardingActionLambda implements a_2 {

    // Selects which body invoke() runs.
    public final int kind;
    public final Context context;
    public final q_2 state;

    public OnBoardingActionLambda(Context context, q_2 state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return OnBoardingScreenKt.goToHomeScreenNormalLod(this.context, this.state);
            // Any kind other than 0 lands here, not only 1.
            default:
                return OnBoardingScreenKt.goToHomeScreenBasicLod(this.context, this.state);
        }
    }

}
