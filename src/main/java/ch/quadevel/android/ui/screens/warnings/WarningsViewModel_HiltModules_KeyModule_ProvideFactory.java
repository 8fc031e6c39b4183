/*
 * Wraps WarningsViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>; get() boxes its
 * constant true result.
 */
package ch.quadevel.android.ui.screens.warnings;

import dagger.internal.Factory;

public final class WarningsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing true yields Boolean.TRUE each time.
    return provide();
  }

  public static WarningsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return WarningsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once by the JVM when InstanceHolder is first used, then returned by every
     * create() call.
     */
    private static final WarningsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WarningsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static WarningsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
