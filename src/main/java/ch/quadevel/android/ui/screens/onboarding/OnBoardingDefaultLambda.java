/*
 * Stateless no-argument invoke() that returns whatever getPageCount() yields.
 */
package ch.quadevel.android.ui.screens.onboarding;

import H9.a_2;

public final class OnBoardingDefaultLambda implements a_2 {

    @Override
    public Object invoke() {
        return OnBoardingScreenKt$OnBoardingScreen$1$1.getPageCount();
    }

}
