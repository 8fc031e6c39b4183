/*
 * Restarts a forecast card from a captured Forecast and index. $id 0 reruns the wind card and any
 * other id reruns the info card. invoke unboxes the Integer changed flags and hands them, with the
 * new Composer, to DetailContentCardsKt.
 */
package ch.quadevel.android.ui.screens.detail;

import ch.quadevel.android.models.apiResponses.Forecast;

import functions.EffectBlock;

import runtime.Composer;

public final class ForecastSectionLambda implements EffectBlock {
    public final Forecast forecast;
    public final int index;
    public final int $id;

    public ForecastSectionLambda(Forecast forecast, int index, int id) {
        $id = id;
        this.forecast = forecast;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int id = this.$id;
        Composer composer = (Composer) composerValue;
        // Unboxing happens before the switch, so a null or non-Integer flag argument throws no
        // matter which card is chosen.
        int changed = (Integer) changedValue;
        switch (id) {
            case 0:
                return DetailContentCardsKt.restartDetailWindCard(forecast, index, composer, changed);
            default:
                return DetailContentCardsKt.restartDetailInfoCard(forecast, index, composer, changed);
        }
    }
}
