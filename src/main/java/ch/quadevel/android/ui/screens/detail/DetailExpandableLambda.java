/*
 * Click callback whose constructor decides what it does: it either navigates to winter sports
 * through DetailContentCardsKt, or toggles a card's expanded state through
 * DetailGraphExpandableCardKt. Both variants reuse the same fields, so target and hitCornerRadius
 * hold different types for each id and are cast back in invoke.
 */
package ch.quadevel.android.ui.screens.detail;

import functions.ClickCallback;

import navigation.NavigationController;

import runtime.CardModel;

public final class DetailExpandableLambda implements ClickCallback {
    public final Object target;
    public final String name;
    /**
     * Holds the NearbyInfo.WinterSport when $id is 0, and the second CardModel when $id is 1.
     */
    public final Object hitCornerRadius;
    public final int $id;

    public DetailExpandableLambda(NavigationController navController, NearbyInfo.WinterSport winterSport, String name) {
        $id = 0;
        this.target = navController;
        this.hitCornerRadius = winterSport;
        this.name = name;
    }

    public DetailExpandableLambda(String name, CardModel firstState, CardModel secondState) {
        $id = 1;
        this.name = name;
        this.target = firstState;
        this.hitCornerRadius = secondState;
    }

    @Override
    public final Object invoke() {
        switch ($id) {
            case 0:
                {
                    String name = this.name;
                    return DetailContentCardsKt.navigateToWinterSports((NavigationController) target, (NearbyInfo.WinterSport) this.hitCornerRadius, name);
                }
            // Any id other than 0 takes this branch. Only the CardModel constructor sets 1, and
            // target and hitCornerRadius must both be CardModel here.
            default:
                {
                    CardModel secondState = (CardModel) this.hitCornerRadius;
                    return DetailGraphExpandableCardKt.toggleExpandedState(this.name, (CardModel) target, secondState);
                }
        }
    }
}
