/*
 * KeyModule.provide() always returns true, and BindsModule declares an abstract binds from
 * RadarViewModel to ViewModel. Private constructors block instantiation from outside.
 */
package ch.quadevel.android.ui.screens.radar;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules for {@link RadarViewModel}.
 */
public final class RadarViewModel_HiltModules {
  private RadarViewModel_HiltModules() {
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

    public abstract ViewModel binds(RadarViewModel vm);
  }
}
