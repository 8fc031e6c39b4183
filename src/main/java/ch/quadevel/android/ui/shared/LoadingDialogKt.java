/*
 * Loading dialog entry point plus the static helpers it relies on. emptyAction yields s9.y_2.a for
 * LoadingDialogSupplier, and loadingDialogContent calls LoadingDialog again with a changed flag.
 */
package ch.quadevel.android.ui.shared;

import V.l_2;
import V.p0_2;

import ch.quadevel.android.ui.screens.home.HomeComposableWrapper;

import com.bumptech.glide.e_2;

import f1.p_2;

public final class LoadingDialogKt {
    public static final void LoadingDialog(V.m_2 composer, int i) {
        V.q_2 composerImpl;
        V.q_2 composerImpl2 = (V.q_2) composer;
        composerImpl2.U(-822887823);
        // The L() branch is taken only when i is 0 and x() returns true.
        if (i != 0 || !composerImpl2.x()) {
            composerImpl2.S(2128309161);
            Object remembered = composerImpl2.G();
            // A new LoadingDialogSupplier(0) is made and passed to c0 only when G() returns l_2.a;
            // any other value from G() is used as the callback.
            if (remembered == l_2.a) {
                remembered = new LoadingDialogSupplier(0);
                composerImpl2.c0(remembered);
            }
            composerImpl2.p(false);
            composerImpl = composerImpl2;
            e_2.c((H9.a_2) remembered, new p_2(4, false, false), ComposableSingletons$LoadingDialogKt.INSTANCE.getLambda_1$app_googleRelease(), composerImpl, 438);
        } else {
            composerImpl2.L();
            composerImpl = composerImpl2;
        }
        p0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new HomeComposableWrapper(i, 6);
        }
    }

    public static s9.y_2 emptyAction() {
        return LoadingDialog$lambda$1$lambda$0();
    }

    private static final s9.y_2 LoadingDialog$lambda$1$lambda$0() {
        return s9.y_2.a;
    }

    public static s9.y_2 loadingDialogContent(int i, V.m_2 composer, int i5) {
        return LoadingDialog$lambda$2(i, composer, i5);
    }

    private static final s9.y_2 LoadingDialog$lambda$2(int i, V.m_2 composer, int i5) {
        // The flag is forced odd before c0. For example, i = 0 becomes 1 and i = 6 becomes 7.
        LoadingDialog(composer, V.d_2.c0(i | 1));
        return s9.y_2.a;
    }
}
