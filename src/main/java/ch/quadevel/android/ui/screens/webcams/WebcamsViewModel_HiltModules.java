/*
 * Holds the Dagger modules for WebcamsViewModel: BindsModule declares a binding of it as a
 * ViewModel, and KeyModule.provide returns true.
 */
package ch.quadevel.android.ui.screens.webcams;

import androidx.lifecycle.ViewModel;

public final class WebcamsViewModel_HiltModules {
  private WebcamsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WebcamsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
