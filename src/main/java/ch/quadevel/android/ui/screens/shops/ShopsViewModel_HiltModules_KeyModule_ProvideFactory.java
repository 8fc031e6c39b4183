/*
 * Exposes KeyModule.provide() through one shared factory: create() returns the holder's single
 * instance, and get() boxes the true that provide() returns.
 */
package ch.quadevel.android.ui.screens.shops;

import dagger.internal.Factory;

public final class ShopsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ShopsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which happens only once, so every create()
     * returns this same object.
     */
    private static final ShopsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ShopsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
