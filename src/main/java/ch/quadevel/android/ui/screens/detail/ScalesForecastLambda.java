/*
 * Restarts a scales-based detail card from a captured ScalesItem, Forecast and int. $id 0 reruns
 * the pollutants card and any other id reruns the pollen card. invoke unboxes its second argument
 * as the changed flags and passes it with the new Composer to DetailContentCardsKt.
 */
package ch.quadevel.android.ui.screens.detail;

import ch.quadevel.android.models.apiResponses.Forecast;
import ch.quadevel.android.models.apiResponses.ScalesItem;

import functions.EffectBlock;

import runtime.Composer;

public final class ScalesForecastLambda implements EffectBlock {
    public final Forecast forecast;
    public final int itemSubtitle;
    public final ScalesItem value1;
    public final int $id;

    public ScalesForecastLambda(ScalesItem value, Forecast forecast, int itemSubtitle, int id) {
        $id = id;
        this.value1 = value;
        this.forecast = forecast;
        this.itemSubtitle = itemSubtitle;
    }

    @Override
    public final Object invoke(Object composerValue, Object itemId) {
        int id = this.$id;
        Composer composer = (Composer) composerValue;
        // The argument named itemId is used only as the composer's changed flags and must be an
        // Integer.
        int changed = (Integer) itemId;
        switch (id) {
            case 0:
                return DetailContentCardsKt.restartDetailPollutantsCard(value1, forecast, itemSubtitle, composer, changed);
            default:
                return DetailContentCardsKt.restartDetailPollenCard(value1, forecast, itemSubtitle, composer, changed);
        }
    }
}
