package ch.quadevel.android.ui.screens.home;

import e2.S_2;

public final class HomeViewModel_HiltModules {
    private HomeViewModel_HiltModules() {}

    public static final class KeyModule {
        /**
         * Always returns true; the result never depends on input or state.
         */
        public static boolean provide() {
            return true;
        }

        private KeyModule() {}
    }

    public static abstract class BindsModule {
        public abstract S_2 binds(HomeViewModel vm);

        private BindsModule() {}
    }
}
