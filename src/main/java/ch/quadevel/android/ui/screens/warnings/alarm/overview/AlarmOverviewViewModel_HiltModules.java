/*
 * Holds the Dagger modules for AlarmOverviewViewModel: BindsModule declares a binding of it as a
 * ViewModel, and KeyModule.provide returns true.
 */
package ch.quadevel.android.ui.screens.warnings.alarm.overview;

import androidx.lifecycle.ViewModel;

public final class AlarmOverviewViewModel_HiltModules {
  private AlarmOverviewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AlarmOverviewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
