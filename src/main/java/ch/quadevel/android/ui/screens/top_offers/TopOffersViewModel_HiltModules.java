/*
 * Declares an abstract binding of TopOffersViewModel as a ViewModel and a KeyModule whose
 * provide() returns true; no class here can be instantiated from outside.
 */
package ch.quadevel.android.ui.screens.top_offers;

import androidx.lifecycle.ViewModel;

public final class TopOffersViewModel_HiltModules {
  private TopOffersViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TopOffersViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
