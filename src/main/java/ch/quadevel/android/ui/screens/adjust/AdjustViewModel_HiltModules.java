/*
 * Holds the Hilt module pair for AdjustViewModel: one binds it as a ViewModel, the other supplies
 * its key flag.
 */
package ch.quadevel.android.ui.screens.adjust;

import androidx.lifecycle.ViewModel;

public final class AdjustViewModel_HiltModules {
    private AdjustViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Abstract binding with no body; it maps the concrete view model onto the ViewModel type.
         */
        public abstract ViewModel binds(AdjustViewModel adjustViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always returns true; the key factory's provide and get pass this value on.
         */
        public static boolean provide() {
            return true;
        }
    }
}
