/*
 * Holds three ints and a kind, then on invoke(composer, changed) forwards the ints unchanged to
 * the progress-indicator call for kind 0 or the intro-text call for any other kind.
 */
package ch.quadevel.android.ui.screens.onboarding;

import V.m_2;

import H9.e_2;

public final class OnBoardingContentLambda implements e_2 {

    // Selects which body invoke() runs.
    public final int kind;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public OnBoardingContentLambda(int firstValue, int secondValue, int thirdValue, int kind) {
        this.kind = kind;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                int progressFirst = firstValue;
                int progressSecond = secondValue;
                // changed is unboxed here, so a null throws NullPointerException and any
                // non-Integer throws ClassCastException before the callee runs.
                return OnBoardingScreenKt.callProgressIndicator(progressFirst, progressSecond, thirdValue, (m_2) composer, ((Integer) changed).intValue());
            default:
                int introFirst = firstValue;
                int introSecond = secondValue;
                return OnBoardingScreenKt.callOnBoardingIntroText(introFirst, introSecond, thirdValue, (m_2) composer, ((Integer) changed).intValue());
        }
    }

}
