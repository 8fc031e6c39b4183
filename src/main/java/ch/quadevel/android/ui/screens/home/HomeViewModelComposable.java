/*
 * Captures a view model, q_2 controller and flags so that either the home content (action 0) or
 * the favorites section (any other code) can be recomposed when invoke is called with a composer
 * and changed value.
 */
package ch.quadevel.android.ui.screens.home;

import V.m_2;

import j2.q_2;

public final class HomeViewModelComposable implements H9.e_2 {
    public final int $action;
    public final q_2 origin;
    public final HomeViewModel target;
    public final int flags;

    /**
     * The constructor stores viewModel in target and controller in origin, so those field names do
     * not mirror the parameter names.
     */
    public HomeViewModelComposable(HomeViewModel viewModel, q_2 controller, int flags, int action) {
        this.$action = action;
        this.target = viewModel;
        this.origin = controller;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.$action) {
            case 0:
                return HomeScreenKt.recomposeHomeContent(this.target, this.origin, this.flags, (m_2) first, (Integer) second);
            default:
                return HomeScreenKt.recomposeFavoritesSection(this.target, this.origin, this.flags, (m_2) first, (Integer) second);
        }
    }
}
