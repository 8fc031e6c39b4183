/*
 * Exposes KeyModule's constant true result as a Dagger Factory of Boolean. create() always returns
 * the one shared instance held in InstanceHolder, which the JVM initializes on first access, so
 * repeated calls never allocate further factories.
 */
package ch.quadevel.android.ui.screens.home;

import dagger.internal.Factory;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    /**
     * Delegates rather than returning true itself, so any change to KeyModule.provide is reflected
     * in get().
     */
    public static boolean provide() {
        return HomeViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        private static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}

        public static HomeViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }
}
