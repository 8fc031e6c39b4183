/*
 * Boxes KeyModule.provide(), which returns the constant true, as the Boolean result of get().
 */
package ch.quadevel.android.ui.screens.top_offers;

import dagger.internal.Factory;

public final class TopOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    // Autoboxing true gives Boolean.TRUE on each call.
    return provide();
  }

  public static TopOffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return TopOffersViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created on first use of InstanceHolder through JVM class initialization and shared by every
     * create() call.
     */
    private static final TopOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopOffersViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static TopOffersViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
