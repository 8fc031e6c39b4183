/*
 * Casts its one argument to K_2 and returns the result of configureHomeNavigation.
 */
package ch.quadevel.android.ui.screens.onboarding;

import j2.K_2;

import H9.c_2;

public final class OnBoardingItemLambda implements c_2 {

    @Override
    public Object invoke(Object arg) {
        return OnBoardingScreenKt.configureHomeNavigation((K_2) arg);
    }

}
