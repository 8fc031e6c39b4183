/*
 * Restarts one of three nearby cards from a captured Nearby, NavigationController, name and int.
 * $id chooses the variant. invoke casts its first argument to Composer and its second to Integer,
 * then passes both after the captured values to DetailContentCardsKt.
 */
package ch.quadevel.android.ui.screens.detail;

import ch.quadevel.android.models.apiResponses.Nearby;

import functions.EffectBlock;

import navigation.NavigationController;

import runtime.Composer;

public final class NearbyCardLambda implements EffectBlock {
    public final Nearby nearby;
    public final NavigationController navController;
    public final String name;
    public final int itemsViewModel;
    public final int $id;

    public NearbyCardLambda(Nearby nearby, NavigationController navController, String name, int itemsViewModel, int id) {
        $id = id;
        this.nearby = nearby;
        this.navController = navController;
        this.name = name;
        this.itemsViewModel = itemsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        // Id 0 maps to the third nearby card, 1 to the first, and any other id to the second. The
        // ids do not follow the order of the card names.
        switch ($id) {
            case 0:
                return DetailContentCardsKt.restartDetailNearbyCardThird(nearby, navController, name, itemsViewModel, (Composer) composer, (Integer) value);
            case 1:
                return DetailContentCardsKt.restartDetailNearbyCardFirst(nearby, navController, name, itemsViewModel, (Composer) composer, (Integer) value);
            default:
                return DetailContentCardsKt.restartDetailNearbyCardSecond(nearby, navController, name, itemsViewModel, (Composer) composer, (Integer) value);
        }
    }
}
