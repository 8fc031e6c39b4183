/*
 * Holds the Dagger modules for AlarmDetailViewModel: BindsModule declares a binding of it as a
 * ViewModel, and KeyModule.provide returns true.
 */
package ch.quadevel.android.ui.screens.warnings.alarm.detail;

import androidx.lifecycle.ViewModel;

public final class AlarmDetailViewModel_HiltModules {
  private AlarmDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AlarmDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
