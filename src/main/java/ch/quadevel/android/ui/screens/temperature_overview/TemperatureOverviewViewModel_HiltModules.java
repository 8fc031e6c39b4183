/*
 * Holds an abstract binding from TemperatureOverviewViewModel to ViewModel and a key flag; the
 * private constructors block instantiation outside this class.
 */
package ch.quadevel.android.ui.screens.temperature_overview;

import androidx.lifecycle.ViewModel;

public final class TemperatureOverviewViewModel_HiltModules {
  private TemperatureOverviewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TemperatureOverviewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
