/*
 * Declares the ViewModel binding for HomeMultiMapViewModel and a key module whose provide()
 * returns true; every constructor here is private.
 */
package ch.quadevel.android.ui.screens.home.multi_map;

import androidx.lifecycle.ViewModel;

public final class HomeMultiMapViewModel_HiltModules {
  private HomeMultiMapViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeMultiMapViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
