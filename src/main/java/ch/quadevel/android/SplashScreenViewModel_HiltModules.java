/*
 * Holds two nested modules for SplashScreenViewModel: one binds it as a ViewModel, and the other
 * supplies a constant key flag.
 */
package ch.quadevel.android;

import androidx.lifecycle.ViewModel;

public final class SplashScreenViewModel_HiltModules {
    private SplashScreenViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SplashScreenViewModel splashScreenViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always returns true.
         */
        public static boolean provide() {
            return true;
        }
    }
}
