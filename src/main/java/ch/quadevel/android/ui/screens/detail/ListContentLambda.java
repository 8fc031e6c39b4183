/*
 * Restarts list content on three screens, chosen by $id: 0 reruns the detail info-card content, 1
 * the onboarding list, and any other id the winter-sports row. In invoke the first argument is
 * cast to Composer and the second is unboxed as the changed flags.
 */
package ch.quadevel.android.ui.screens.detail;

import ch.quadevel.android.ui.screens.onboarding.OnBoardingScreenKt;
import ch.quadevel.android.ui.screens.wintersports.WinterSportsScreenKt;

import functions.EffectBlock;

import java.util.List;

import runtime.Composer;

public final class ListContentLambda implements EffectBlock {
    public final List items;
    public final int content;
    public final int $id;

    public ListContentLambda(List items, int content, int id) {
        $id = id;
        this.items = items;
        this.content = content;
    }

    @Override
    public final Object invoke(Object entry, Object composerValue) {
        int id = this.$id;
        // The argument named entry is the composer and composerValue carries the flags, so
        // swapping them at a call site throws ClassCastException.
        Composer composer = (Composer) entry;
        int changed = (Integer) composerValue;
        switch (id) {
            case 0:
                return DetailContentCardsKt.restartInfoCardContent(items, content, composer, changed);
            case 1:
                return OnBoardingScreenKt.callOnBoardingList(items, content, composer, changed);
            default:
                return WinterSportsScreenKt.rowContentEntry(items, content, composer, changed);
        }
    }
}
