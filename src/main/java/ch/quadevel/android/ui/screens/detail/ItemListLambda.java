/*
 * Restarts one of three list-based detail cards from a captured item list, NavigationController
 * and int. $id chooses the card. The second argument of invoke is unboxed as the changed flags and
 * passed with the new Composer to DetailContentCardsKt.
 */
package ch.quadevel.android.ui.screens.detail;

import functions.EffectBlock;

import java.util.List;

import navigation.NavigationController;

import runtime.Composer;

public final class ItemListLambda implements EffectBlock {
    public final List items;
    public final NavigationController navController;
    public final int zIndex;
    public final int $id;

    public ItemListLambda(List items, NavigationController navController, int zIndex, int id) {
        $id = id;
        this.items = items;
        this.navController = navController;
        this.zIndex = zIndex;
    }

    @Override
    public final Object invoke(Object composerValue, Object it) {
        int id = this.$id;
        Composer composer = (Composer) composerValue;
        int changed = (Integer) it;
        // Id 0 gives the second webcams card, 1 the warnings card, and every other id the first
        // webcams card. The default branch is therefore not the warnings card, even though that
        // case is listed last.
        switch (id) {
            case 0:
                return DetailContentCardsKt.restartDetailWebcamsCardSecond(items, navController, zIndex, composer, changed);
            case 1:
                return DetailContentCardsKt.restartDetailWarningsCard(items, navController, zIndex, composer, changed);
            default:
                return DetailContentCardsKt.restartDetailWebcamsCardFirst(items, navController, zIndex, composer, changed);
        }
    }
}
