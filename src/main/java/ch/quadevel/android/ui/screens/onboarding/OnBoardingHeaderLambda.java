/*
 * Packs the arguments for one of four rendering calls into one object and runs the chosen call
 * when given composer and changed. The first two constructors fix kind at 0 or 1, while the third
 * takes any kind and is the only way to reach kinds 2 and above. Because source and option are
 * stored as Object, each branch casts them back to the type its callee expects, so a mismatch
 * shows up only when invoke() runs.
 */
package ch.quadevel.android.ui.screens.onboarding;

import C.m0_2;

import H9.a_2;

import H9.c_2;

import H9.f_2;

import H9.e_2;

import V.m_2;

import ch.quadevel.android.models.apiResponses.WeatherData;
import ch.quadevel.android.ui.screens.settings.SettingsScreenKt;
import ch.quadevel.android.ui.shared.WeatherHeaderKt;

public final class OnBoardingHeaderLambda implements e_2 {

    // Selects which body invoke() runs.
    public final int kind;
    public final int firstValue;
    public final int secondValue;
    public final Object source;
    public final Object option;
    public final int thirdValue;

    public OnBoardingHeaderLambda(int firstValue, int secondValue, a_2 source, f_2 option, int thirdValue) {
        this.kind = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.source = source;
        this.option = option;
        this.thirdValue = thirdValue;
    }

    /**
     * Argument order differs from the first constructor: the String comes second and goes into
     * option, and the a_2 goes into source.
     */
    public OnBoardingHeaderLambda(int firstValue, String option, a_2 source, int secondValue, int thirdValue) {
        kind = 1;
        this.firstValue = firstValue;
        this.option = option;
        this.source = source;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    /**
     * source and option must fit the chosen branch, for example kind 2 needs a WeatherData source
     * and a c_2 option, or invoke() throws ClassCastException.
     */
    public OnBoardingHeaderLambda(Object source, int firstValue, int secondValue, Object option, int thirdValue, int kind) {
        this.kind = kind;
        this.source = source;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.option = option;
        this.thirdValue = thirdValue;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return OnBoardingScreenKt.callPagerItem(firstValue, secondValue, (a_2) source, (f_2) option, thirdValue, (m_2) composer, ((Integer) changed).intValue());
            case 1:
                return SettingsScreenKt.rowItemUpdater(firstValue, (String) option, (a_2) source, secondValue, thirdValue, (m_2) composer, ((Integer) changed).intValue());
            case 2:
                return WeatherHeaderKt.renderOverviewSlider((WeatherData) source, firstValue, secondValue, (c_2) option, thirdValue, (m_2) composer, ((Integer) changed).intValue());
            // Every kind from 3 upward, and any negative kind, lands here.
            default:
                return WeatherHeaderKt.renderWeatherInfoRowItem((m0_2) source, firstValue, secondValue, (String) option, thirdValue, (m_2) composer, ((Integer) changed).intValue());
        }
    }

}
