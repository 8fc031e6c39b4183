/*
 * Holds the Hilt modules for MoreViewModel: BindsModule declares a binding of the view model as
 * ViewModel, and KeyModule.provide returns true; all constructors are private.
 */
package ch.quadevel.android.ui.screens.more;

import androidx.lifecycle.ViewModel;

public final class MoreViewModel_HiltModules {
  private MoreViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MoreViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
