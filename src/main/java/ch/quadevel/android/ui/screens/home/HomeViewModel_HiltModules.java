/*
 * Groups two nested modules for HomeViewModel: KeyModule.provide always returns true, and
 * BindsModule declares an abstract binding of HomeViewModel to ViewModel. Private constructors
 * keep any of these classes from being instantiated.
 */
package ch.quadevel.android.ui.screens.home;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {
    private HomeViewModel_HiltModules() {}

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {}
    }

    public static abstract class BindsModule {
        public abstract ViewModel binds(HomeViewModel vm);

        private BindsModule() {}
    }
}
