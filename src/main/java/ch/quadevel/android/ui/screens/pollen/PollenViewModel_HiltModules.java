/*
 * Groups two nested holders; none of the three classes can be constructed from outside, since each
 * constructor is private.
 */
package ch.quadevel.android.ui.screens.pollen;

import androidx.lifecycle.ViewModel;

public final class PollenViewModel_HiltModules {
  private PollenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PollenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
