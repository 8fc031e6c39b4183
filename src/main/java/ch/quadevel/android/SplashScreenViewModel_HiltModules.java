package ch.quadevel.android;

import state.SnapshotPolicy;

public final class SplashScreenViewModel_HiltModules {
    private SplashScreenViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract SnapshotPolicy binds(SplashScreenViewModel splashScreenViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always returns true; the key module needs only this constant.
         */
        public static boolean provide() {
            return true;
        }
    }
}
