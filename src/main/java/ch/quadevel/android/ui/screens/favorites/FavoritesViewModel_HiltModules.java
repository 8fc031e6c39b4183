/*
 * Non-instantiable holder for two nested Hilt modules. BindsModule maps FavoritesViewModel onto
 * ViewModel, and KeyModule.provide returns true as the key entry.
 */
package ch.quadevel.android.ui.screens.favorites;

import androidx.lifecycle.ViewModel;

public final class FavoritesViewModel_HiltModules {
    private FavoritesViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(FavoritesViewModel favoritesViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
