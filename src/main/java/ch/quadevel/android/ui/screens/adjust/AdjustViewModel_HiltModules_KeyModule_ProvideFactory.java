/*
 * Exposes the KeyModule flag as a Dagger factory, shared through a single lazily created instance.
 */
package ch.quadevel.android.ui.screens.adjust;

import dagger.internal.Factory;

public final class AdjustViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    /**
     * The holder class is only initialised when getInstance is first called, so INSTANCE is
     * created then, once, under the JVM's class initialisation rules.
     */
    public static final class InstanceHolder {
        private static final AdjustViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdjustViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static AdjustViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static AdjustViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Delegates to KeyModule rather than repeating the constant, so both always agree.
     */
    public static boolean provide() {
        return AdjustViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive result; Boolean.valueOf(true) returns the cached Boolean.TRUE, not a
        // new object.
        return Boolean.valueOf(provide());
    }
}
