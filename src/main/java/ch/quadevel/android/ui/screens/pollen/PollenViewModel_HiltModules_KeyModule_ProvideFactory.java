/*
 * Supplies the constant from KeyModule.provide() as a boxed Boolean through one shared factory
 * object.
 */
package ch.quadevel.android.ui.screens.pollen;

import dagger.internal.Factory;

public final class PollenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PollenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return PollenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, when InstanceHolder is first initialized, so every create()
   * call returns the same object.
   */
  public static final class InstanceHolder {
    private static final PollenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PollenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PollenViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
