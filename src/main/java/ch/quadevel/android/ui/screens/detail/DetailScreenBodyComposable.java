/*
 * Forwards a two-argument call to the compact, card or expanded detail content composable. All
 * three receive the same six captured values in the same order. classId 0 selects compact, 1
 * selects cards, and any other value selects expanded, so one captured set of city name, details,
 * view model, navController and resource can be rendered in any of the three layouts.
 */
package ch.quadevel.android.ui.screens.detail;

import ch.quadevel.android.utils.Resource;

import java.util.List;

public final class DetailScreenBodyComposable implements H9.e_2 {
    // selects which detail content composable the call is forwarded to
    public final int classId;

    public final String f$0;
    public final List f$1;
    public final DetailViewModel f$2;
    public final j2.q_2 f$3;
    public final Resource f$4;
    public final int f$5;

    public DetailScreenBodyComposable(String cityName, List weatherDetails, DetailViewModel detailViewModel, j2.q_2 navController, Resource detailResource, int changed, int classId) {
        this.classId = classId;
        this.f$0 = cityName;
        this.f$1 = weatherDetails;
        this.f$2 = detailViewModel;
        this.f$3 = navController;
        this.f$4 = detailResource;
        this.f$5 = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        V.m_2 cmp = (V.m_2) composerArg;
        // The unboxed second argument is passed last, after cmp. A null here throws
        // NullPointerException before any layout runs.
        int $changed = (Integer) changedArg;
        Object result;
        switch (this.classId) {
            case 0:
                result = DetailScreenKt.invokeCompactDetailContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, cmp, $changed);
                return result;
            case 1:
                result = DetailScreenKt.invokeDetailContentCards(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, cmp, $changed);
                return result;
            default:
                result = DetailScreenKt.invokeExpandedDetailContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, cmp, $changed);
                return result;
        }
    }
}
