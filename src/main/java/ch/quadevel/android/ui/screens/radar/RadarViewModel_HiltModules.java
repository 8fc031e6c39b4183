package ch.quadevel.android.ui.screens.radar;

import e2.S_2;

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
      // Returns a constant true, and nothing in this module reads input or state to change it.
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract S_2 binds(RadarViewModel vm);
  }
}
