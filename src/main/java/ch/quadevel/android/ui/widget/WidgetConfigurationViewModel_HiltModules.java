/*
 * Groups the two Hilt modules for WidgetConfigurationViewModel: one binds it as a ViewModel and
 * one supplies a boolean key value.
 */
package ch.quadevel.android.ui.widget;

import androidx.lifecycle.ViewModel;

public final class WidgetConfigurationViewModel_HiltModules {
  private WidgetConfigurationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WidgetConfigurationViewModel vmodel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always returns true and depends on no state.
      return true;
    }
  }
}
