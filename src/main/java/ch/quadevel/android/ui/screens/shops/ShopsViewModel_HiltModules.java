/*
 * KeyModule.provide() always returns true, and BindsModule declares an abstract binds from
 * ShopsViewModel to ViewModel. Private constructors block instantiation from outside.
 */
package ch.quadevel.android.ui.screens.shops;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules for {@link ShopsViewModel}.
 */
public final class ShopsViewModel_HiltModules {
  private ShopsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShopsViewModel vm);
  }
}
