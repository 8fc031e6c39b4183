/*
 * Restart callback shared by ten composables across several screens. It stores two arguments and
 * two int flags. When called with a composer and a boxed Integer, it forwards everything to the
 * recompose function that kind selects. Kinds 0 to 8 map to the favorites top bar, home, more,
 * onboarding, temperature overview, top offers, alarm overview, the scaffold and the compass
 * needle button. Any other kind goes to the main screen top bar. first and second are untyped and
 * each case casts them, so a mismatched payload fails with ClassCastException only when invoke
 * runs.
 */
package ch.quadevel.android.ui.screens.favorites;

import V.m_2;

import ch.quadevel.android.ui.screens.home.HomeScreenKt;
import ch.quadevel.android.ui.screens.home.HomeViewModel;
import ch.quadevel.android.ui.screens.more.MoreScreenKt;
import ch.quadevel.android.ui.screens.more.MoreViewModel;
import ch.quadevel.android.ui.screens.onboarding.OnBoardingScreenKt;
import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewScreenKt;
import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewViewModel;
import ch.quadevel.android.ui.screens.top_offers.TopOffersScreenKt;
import ch.quadevel.android.ui.screens.top_offers.TopOffersViewModel;
import ch.quadevel.android.ui.screens.warnings.alarm.overview.AlarmOverviewScreenKt;
import ch.quadevel.android.ui.screens.warnings.alarm.overview.AlarmOverviewViewModel;
import ch.quadevel.android.ui.shared.LandiScaffoldKt;
import ch.quadevel.android.ui.shared.map.CompassNeedleButtonKt;
import ch.quadevel.android.ui.shared.top_bar.MainScreenTopBarKt;

import H9.f_2;

import h0.r_2;

import j2.G_2;
import j2.q_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FavoritesRouteLambda implements Function2 {
    /**
     * Each value from 0 to 8 picks one target. Every other value, including a negative one, falls
     * through to the main screen top bar.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * flagA and flagB pass through unchanged, ahead of the composer, to whichever target runs.
     */
    public final int flagA;
    public final int flagB;

    /**
     * Nothing is checked at construction. Kind and payload types meet only when invoke casts them.
     */
    public FavoritesRouteLambda(Object first, Object second, int flagA, int flagB, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object payload1 = this.first;
        Object payload2 = this.second;
        int flagA = this.flagA;
        int flagB = this.flagB;
        m_2 composer = (m_2) obj;
        // A null obj2 throws on unboxing before any target is called.
        int changed = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return FavoritesScreenKt.recomposeFavoritesTopBar((q_2) payload1,
                        (FavoritesViewModel) payload2, flagA, flagB, composer, changed);
            case 1:
                return HomeScreenKt.recomposeHomeScreen((q_2) payload1, (HomeViewModel) payload2,
                        flagA, flagB, composer, changed);
            case 2:
                return MoreScreenKt.recomposeMoreScreen((q_2) payload1, (MoreViewModel) payload2,
                        flagA, flagB, composer, changed);
            case 3:
                // Onboarding takes an r_2 as its first payload, as the compass case does, unlike
                // the screen cases that take a q_2.
                return OnBoardingScreenKt.recomposeOnBoardingScreen((r_2) payload1, (f_2) payload2,
                        flagA, flagB, composer, changed);
            case 4:
                return TemperatureOverviewScreenKt.recomposeTemperatureOverviewScreen((q_2) payload1,
                        (TemperatureOverviewViewModel) payload2, flagA, flagB, composer, changed);
            case 5:
                return TopOffersScreenKt.recomposeTopOffersScreen((q_2) payload1, (TopOffersViewModel) payload2,
                        flagA, flagB, composer, changed);
            case 6:
                // Alarm overview takes a G_2 as its first payload rather than the q_2 used by the
                // other screen cases.
                return AlarmOverviewScreenKt.recomposeAlarmOverviewScreen((G_2) payload1,
                        (AlarmOverviewViewModel) payload2, flagA, flagB, composer, changed);
            case 7:
                // Here first is a Function2 and second is an f_2. The default branch also passes
                // an f_2 as its second payload.
                return LandiScaffoldKt.recomposeLandiScaffold((Function2) payload1, (f_2) payload2,
                        flagA, flagB, composer, changed);
            case 8:
                return CompassNeedleButtonKt.recomposeCompassNeedleButton((r_2) payload1, (Function0) payload2, flagA, flagB,
                        composer, changed);
            default:
                return MainScreenTopBarKt.recomposeMainScreenTopBar((String) payload1, (f_2) payload2,
                        flagA, flagB, composer, changed);
        }
    }
}
