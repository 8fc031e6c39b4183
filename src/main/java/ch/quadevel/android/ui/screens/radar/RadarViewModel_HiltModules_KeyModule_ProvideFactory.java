/*
 * Exposes KeyModule.provide() through one shared factory: create() returns the holder's single
 * instance, and get() boxes the true that provide() returns.
 */
package ch.quadevel.android.ui.screens.radar;

import dagger.internal.Factory;

public final class RadarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RadarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return RadarViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which happens only once, so every create()
     * returns this same object.
     */
    private static final RadarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RadarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static RadarViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
