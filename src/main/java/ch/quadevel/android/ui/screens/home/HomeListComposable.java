/*
 * Captures the item list, view model, q_2 controller and flags needed to re-run one of three home
 * content layouts, so the composer can invoke the same object again with a fresh composer and
 * changed value. The action code selects cards, compact or expanded content, and every captured
 * value is forwarded unchanged.
 */
package ch.quadevel.android.ui.screens.home;

import V.m_2;

import j2.q_2;

import java.util.List;

public final class HomeListComposable implements H9.e_2 {
    public final int $action;
    public final List items;
    public final q_2 origin;
    public final HomeViewModel target;
    public final int flags;

    /**
     * Parameter order differs from field order: controller is stored in origin and viewModel in
     * target.
     */
    public HomeListComposable(List items, HomeViewModel viewModel, q_2 controller, int flags, int action) {
        this.$action = action;
        this.items = items;
        this.target = viewModel;
        this.origin = controller;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.$action) {
            case 0:
                return HomeScreenKt.recomposeHomeContentCards(this.items, this.target, this.origin, this.flags, (m_2) first, (Integer) second);
            case 1:
                return HomeScreenKt.recomposeCompactHomeContent(this.items, this.target, this.origin, this.flags, (m_2) first, (Integer) second);
            // Codes 2 and above all choose the expanded layout.
            default:
                return HomeScreenKt.recomposeExpandedHomeContent(this.items, this.target, this.origin, this.flags, (m_2) first, (Integer) second);
        }
    }
}
