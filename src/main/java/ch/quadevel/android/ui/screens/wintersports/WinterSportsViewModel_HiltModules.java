package ch.quadevel.android.ui.screens.wintersports;

import androidx.lifecycle.ViewModel;

public final class WinterSportsViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * This is only a declaration with no body, so the binding of WinterSportsViewModel as ViewModel
         * must come from the injection framework.
         */
        public abstract ViewModel binds(WinterSportsViewModel winterSportsViewModel);
    }

    private WinterSportsViewModel_HiltModules() {
    }

    public static final class KeyModule {
        /**
         * Always returns true, and the factory below forwards that value unchanged.
         */
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }
}
