/*
 * Stores four captured objects and, when invoked with no argument, hands them to one of two
 * home-screen routines: warning navigation for action 0 and scroll-on-refresh for every other
 * code. Each slot is cast according to the branch, so the order of arguments at construction must
 * match that routine's parameters.
 */
package ch.quadevel.android.ui.screens.home;

import S9.A_2;

import V.X0_2;
import V.Y_2;

import android.content.Context;

import ch.quadevel.android.utils.Resource;

import j2.q_2;

import x.E0_2;

public final class HomeDeferredSetup implements H9.a_2 {
    public final int $action;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Unlike the two-object holders in this package, this constructor takes the action code as its
     * last parameter.
     */
    public HomeDeferredSetup(Object first, Object second, Object third, Object fourth, int action) {
        this.$action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.$action) {
            case 0:
                return HomeScreenKt$HomeScreen$3.navigateToWarnings((q_2) this.first, (Y_2) this.second, (X0_2) this.third, (X0_2) this.fourth);
            default:
                return HomeScreenKt$HomeScreen$3.scrollOnRefresh((A_2) this.first, (Resource) this.second, (E0_2) this.third, (Context) this.fourth);
        }
    }
}
