/*
 * Exposes the alarm overview KeyModule's Boolean through Dagger's Factory interface; both get and
 * the static provide delegate to KeyModule.provide, so the value is always true.
 */
package ch.quadevel.android.ui.screens.warnings.alarm.overview;

import dagger.internal.Factory;

public final class AlarmOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlarmOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The one instance sits in InstanceHolder, so it is built on first use and every create call
    // returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlarmOverviewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AlarmOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlarmOverviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
