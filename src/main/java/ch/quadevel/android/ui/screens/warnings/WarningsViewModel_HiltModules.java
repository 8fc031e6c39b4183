/*
 * Declares an abstract binding of WarningsViewModel to ViewModel and a KeyModule flag that is
 * always true; private constructors prevent outside instantiation.
 */
package ch.quadevel.android.ui.screens.warnings;

import androidx.lifecycle.ViewModel;

public final class WarningsViewModel_HiltModules {
  private WarningsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WarningsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
