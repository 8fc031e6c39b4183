/*
 * Serves as one shared e_2 adapter for nine screen and bar functions that each take a q_2 value
 * and an int plus the invoke arguments. The branch fixed at construction picks the target: About,
 * the home favourites button, the home webcams card, the onboarding screen and its level-of-detail
 * page, settings, the warnings app bar, bottom navigation, or the sub-screen back arrow.
 */
package ch.quadevel.android.ui.screens.about;

import V.m_2;

import ch.quadevel.android.ui.screens.home.HomeScreenKt;
import ch.quadevel.android.ui.screens.home.HomeWebcamsCardKt;
import ch.quadevel.android.ui.screens.onboarding.OnBoardingScreenKt;
import ch.quadevel.android.ui.screens.settings.SettingsScreenKt;
import ch.quadevel.android.ui.screens.warnings.WarningsScreenKt;
import ch.quadevel.android.ui.shared.BottomNavigationKt;
import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBarKt;

import j2.q_2;

import H9.e_2;

public final class ScreenContentLambda implements e_2 {
    public final int branch;
    public final q_2 state;
    /**
     * Passed as the second parameter to every target, right after the q_2 value.
     */
    public final int index;

    public ScreenContentLambda(q_2 state, int index, int branch) {
        this.branch = branch;
        this.state = state;
        this.index = index;
    }

    @Override // H9.e_2
    public final Object invoke(Object p1, Object p2) {
        // Unboxing happens before the switch, so a non-Integer second argument fails the same way
        // for every branch.
        int intValue = ((Integer) p2).intValue();
        int i = this.branch;
        m_2 composer = (m_2) p1;
        switch (i) {
            case 0:
                return AboutScreenKt.AboutScreenComposable(this.state, this.index, composer, intValue);
            case 1:
                return HomeScreenKt.recomposeFavoritesButton(this.state, this.index, composer, intValue);
            case 2:
                return HomeWebcamsCardKt.recomposeHomeWebcamsCard(this.state, this.index, composer, intValue);
            case 3:
                return OnBoardingScreenKt.callOnBoardingScreen(this.state, this.index, composer, intValue);
            case 4:
                return OnBoardingScreenKt.callLevelOfDetailPage(this.state, this.index, composer, intValue);
            case 5:
                return SettingsScreenKt.settingsScreenUpdater(this.state, this.index, composer, intValue);
            case 6:
                return WarningsScreenKt.warningsTopAppBarAction(this.state, this.index, composer, intValue);
            case 7:
                return BottomNavigationKt.renderBottomNavigation(this.state, this.index, composer, intValue);
            // Reached for branch 8 and also for any out-of-range value, which therefore lands on
            // the back arrow adapter.
            default:
                return SubScreenTopBarKt.backNavigationArrowAdapter(this.state, this.index, composer, intValue);
        }
    }
}
