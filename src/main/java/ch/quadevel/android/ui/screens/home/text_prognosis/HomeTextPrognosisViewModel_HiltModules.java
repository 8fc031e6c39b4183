/*
 * Holds the Hilt modules for HomeTextPrognosisViewModel: BindsModule declares binds, which maps
 * the view model to ViewModel, and KeyModule.provide returns true; private constructors block
 * instantiation from outside.
 */
package ch.quadevel.android.ui.screens.home.text_prognosis;

import androidx.lifecycle.ViewModel;

public final class HomeTextPrognosisViewModel_HiltModules {
  private HomeTextPrognosisViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeTextPrognosisViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
