package ch.quadevel.android.ui.screens.top_offers;

import e2.S_2;

/**
 * Neither nested class can be instantiated. KeyModule.provide always returns true.
 */
public final class TopOffersViewModel_HiltModules {
  private TopOffersViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract S_2 binds(TopOffersViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
