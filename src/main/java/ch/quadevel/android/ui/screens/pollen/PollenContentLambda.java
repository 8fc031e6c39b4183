/*
 * Captures the arguments for one of three rendering calls and replays them when invoke(composer,
 * changed) runs. Kinds 0 and 1 take the same m0_2, flag, PollenResultItem, callback and index, and
 * differ only in which PollenScreenKt function receives them. Kind 2 reuses the same Object fields
 * for a home-screen search result item, so first and item hold different types depending on the
 * constructor used, and each branch casts them back.
 */
package ch.quadevel.android.ui.screens.pollen;

import C.m0_2;

import H9.a_2;

import H9.c_2;

import H9.e_2;

import V.m_2;

import ch.quadevel.android.models.apiResponses.LocationSearchResult;
import ch.quadevel.android.models.apiResponses.PollenResultItem;
import ch.quadevel.android.ui.screens.home.HomeScreenKt;

public final class PollenContentLambda implements e_2 {

    // Selects which body invoke() runs.
    public final int kind;
    public final boolean flag;
    public final Object item;
    public final a_2 callback;
    public final int index;
    public final Object first;

    /**
     * Callers should pass kind 0 or 1 here: any other value reaches the default branch, where
     * first is cast to LocationSearchResult and an m0_2 throws ClassCastException.
     */
    public PollenContentLambda(m0_2 first, boolean flag, PollenResultItem item, a_2 callback, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.item = item;
        this.callback = callback;
        this.index = index;
    }

    /**
     * Fixes kind at 2; the search result goes into first and the c_2 into item, matching the casts
     * in the default branch.
     */
    public PollenContentLambda(LocationSearchResult locationSearchResult, boolean flag, a_2 callback, c_2 composableFactory, int index) {
        this.kind = 2;
        this.first = locationSearchResult;
        this.flag = flag;
        this.callback = callback;
        this.item = composableFactory;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                m0_2 columnScopeModifier = (m0_2) first;
                boolean flagValue = flag;
                PollenResultItem pollenResultItem = (PollenResultItem) item;
                a_2 callback = this.callback;
                int indexValue = this.index;
                // changed is unboxed, so it must be a non-null Integer in every branch.
                return PollenScreenKt.recomposePollenControllerSuccessButton(columnScopeModifier, flagValue, pollenResultItem, callback, indexValue, (m_2) composer, ((Integer) changed).intValue());

            case 1:
                m0_2 columnScopeModifier2 = (m0_2) first;
                boolean flagValue2 = flag;
                PollenResultItem pollenResultItem2 = (PollenResultItem) item;
                a_2 callback2 = this.callback;
                int indexValue2 = this.index;
                return PollenScreenKt.recomposeSuccessButtonWithClick(columnScopeModifier2, flagValue2, pollenResultItem2, callback2, indexValue2, (m_2) composer, ((Integer) changed).intValue());
            default:
                LocationSearchResult locationSearchResult = (LocationSearchResult) first;
                boolean flagValue3 = flag;
                a_2 callback3 = this.callback;
                c_2 composableFactory = (c_2) item;
                int indexValue3 = this.index;
                return HomeScreenKt.recomposeSearchResultItem(locationSearchResult, flagValue3, callback3, composableFactory, indexValue3, (m_2) composer, ((Integer) changed).intValue());
        }
    }

}
