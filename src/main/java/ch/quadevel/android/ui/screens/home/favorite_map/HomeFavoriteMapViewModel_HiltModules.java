/*
 * Declares the ViewModel binding for HomeFavoriteMapViewModel and a key module whose provide()
 * returns true; every constructor here is private.
 */
package ch.quadevel.android.ui.screens.home.favorite_map;

import androidx.lifecycle.ViewModel;

public final class HomeFavoriteMapViewModel_HiltModules {
  private HomeFavoriteMapViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeFavoriteMapViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
