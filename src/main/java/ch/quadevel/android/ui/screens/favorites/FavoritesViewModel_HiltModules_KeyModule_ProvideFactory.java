/*
 * Dagger Factory<Boolean> whose get() boxes the result of
 * FavoritesViewModel_HiltModules.KeyModule.provide, which is true. create does not allocate
 * anything. It returns the single instance held by InstanceHolder, which is created when that
 * holder class is first initialized.
 */
package ch.quadevel.android.ui.screens.favorites;

import dagger.internal.Factory;

public final class FavoritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static FavoritesViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return FavoritesViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        /**
         * The JVM initializes this field once, when the holder class is first initialized by
         * getInstance, so no explicit locking is needed.
         */
        private static final FavoritesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoritesViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static FavoritesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
