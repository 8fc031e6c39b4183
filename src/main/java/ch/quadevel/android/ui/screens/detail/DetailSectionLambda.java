package ch.quadevel.android.ui.screens.detail;

import ch.quadevel.android.models.apiResponses.Forecast;
import ch.quadevel.android.models.apiResponses.ScalesItem;

import functions.ComposableFactory;
import functions.EffectBlock;

import runtime.Composer;

/**
 * Captures every argument of a scales card so it can be restarted with a new Composer and new
 * flags. The $id given at construction selects one of four DetailContentCardsKt restart functions:
 * expansion, title, color or key. Each of them receives the same captured values in the same
 * order, followed by the composer and the unboxed baseline flags.
 */
public final class DetailSectionLambda implements EffectBlock {
    public final Forecast forecast;
    public final String title;
    public final String subtitle;
    /**
     * Flags captured at construction. They are passed ahead of the fresh flags that arrive as
     * baseline in invoke, so the two are kept apart.
     */
    public final int $changed;
    public final ComposableFactory onClick;
    public final ScalesItem item;
    /**
     * Ids 0, 1 and 2 pick a specific restart function. Any other value, negatives included, falls
     * through to restartScalesCardWithKey.
     */
    public final int $id;
    public final int zIndex;
    public final int expandedContentTransition;

    public DetailSectionLambda(ScalesItem item, Forecast forecast, String title, String subtitle, int zIndex, int expandedContentTransition, ComposableFactory onClick, int changed, int id) {
        $id = id;
        this.item = item;
        this.forecast = forecast;
        this.title = title;
        this.subtitle = subtitle;
        this.zIndex = zIndex;
        this.expandedContentTransition = expandedContentTransition;
        this.onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object baseline) {
        switch ($id) {
            case 0:
                return DetailContentCardsKt.restartScalesCardWithExpansion(item, forecast, title, subtitle, zIndex, expandedContentTransition, onClick, $changed, (Composer) composer, (Integer) baseline);
            case 1:
                return DetailContentCardsKt.restartScalesCardWithTitle(item, forecast, title, subtitle, zIndex, expandedContentTransition, onClick, $changed, (Composer) composer, (Integer) baseline);
            case 2:
                return DetailContentCardsKt.restartScalesCardWithColor(item, forecast, title, subtitle, zIndex, expandedContentTransition, onClick, $changed, (Composer) composer, (Integer) baseline);
            default:
                return DetailContentCardsKt.restartScalesCardWithKey(item, forecast, title, subtitle, zIndex, expandedContentTransition, onClick, $changed, (Composer) composer, (Integer) baseline);
        }
    }
}
