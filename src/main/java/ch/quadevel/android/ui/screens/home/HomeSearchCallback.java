/*
 * Combines two captured objects with the invoke() argument and routes all three to one of four
 * home-screen handlers: index-based detail navigation, focus change in the search input, GPS
 * receiver registration or suggestion clicks. The types required of the three values depend on the
 * action code, so a mismatched construction only fails with ClassCastException when invoked.
 */
package ch.quadevel.android.ui.screens.home;

import V.H_2;
import V.Y_2;

import android.content.Context;

import ch.quadevel.android.models.apiResponses.LocationSearchResult;
import ch.quadevel.android.utils.Resource;

import j2.q_2;

import m0.s_2;

public final class HomeSearchCallback implements H9.c_2 {
    public final int $action;
    public final Object first;
    public final Object second;

    public HomeSearchCallback(Object first, int action, Object second) {
        this.$action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$action) {
            case 0:
                // Unboxing happens here, so a null index throws NullPointerException before
                // navigateToDetailAt runs.
                int i = (Integer) arg;
                return HomeScreenKt$HomeScreen$3.navigateToDetailAt((Resource) this.first, (q_2) this.second, i);
            case 1:
                return HomeScreenKt$SearchInput$2.onFocusChanged((H9.a_2) this.first, (Y_2) this.second, (s_2) arg);
            case 2:
                return HomeScreenKt.registerGpsReceiver((Context) this.first, (Y_2) this.second, (H_2) arg);
            default:
                return HomeScreenKt.onSuggestionClicked((H9.c_2) this.first, (LocationSearchResult) this.second, (LocationSearchResult) arg);
        }
    }
}
