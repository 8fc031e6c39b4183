/*
 * Dagger factory for the boolean from WinterSportsViewModel_HiltModules.KeyModule.provide, which
 * always returns true, so get always yields a boxed true. create hands out one shared instance
 * from InstanceHolder, which is built when that holder class is first loaded.
 */
package ch.quadevel.android.ui.screens.wintersports;

import dagger.internal.Factory;

public final class WinterSportsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    public WinterSportsViewModel_HiltModules_KeyModule_ProvideFactory() {
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static WinterSportsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return WinterSportsViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        private static final WinterSportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WinterSportsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
