/*
 * Exposes the KeyModule flag through get(), which boxes the result of provide(), and hands out one
 * shared instance from create().
 */
package ch.quadevel.android.ui.screens.temperature_overview;

import dagger.internal.Factory;

public final class TemperatureOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TemperatureOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Always true, since KeyModule.provide returns a constant.
   */
  public static boolean provide() {
    return TemperatureOverviewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when the JVM first initializes InstanceHolder; every create() returns this same
     * object.
     */
    private static final TemperatureOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TemperatureOverviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static TemperatureOverviewViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
