package ch.quadevel.android.ui.screens.wintersports;

import e2.S_2;

public final class WinterSportsViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * This is only a declaration with no body, so the binding of WinterSportsViewModel as S_2
         * must come from the injection framework.
         */
        public abstract S_2 binds(WinterSportsViewModel winterSportsViewModel);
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
