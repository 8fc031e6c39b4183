/*
 * Factory that exposes KeyModule.provide() as a boxed Boolean through one shared instance.
 */
package ch.quadevel.android;

import dagger.internal.Factory;

public final class SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The holder class is initialised only on the first getInstance() call, and class
     * initialisation guarantees a single INSTANCE.
     */
    public static final class InstanceHolder {
        private static final SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf returns the cached Boolean.TRUE here, since provide() always returns
        // true.
        return Boolean.valueOf(provide());
    }

    public static SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return SplashScreenViewModel_HiltModules.KeyModule.provide();
    }
}
