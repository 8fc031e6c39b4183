/*
 * Holds two Hilt module shells for DetailViewModel: KeyModule, whose provide returns true, and
 * BindsModule, which declares DetailViewModel as a ViewModel binding.
 */
package ch.quadevel.android.ui.screens.detail;

import androidx.lifecycle.ViewModel;

public final class DetailViewModel_HiltModules {
  private DetailViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(DetailViewModel vm);
  }
}
