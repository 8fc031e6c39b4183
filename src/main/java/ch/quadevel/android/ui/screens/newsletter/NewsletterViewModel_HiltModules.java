/*
 * Holds the Hilt modules for NewsletterViewModel: BindsModule declares a binding of the view model
 * as ViewModel, KeyModule.provide returns true, and private constructors prevent outside
 * instantiation.
 */
package ch.quadevel.android.ui.screens.newsletter;

import androidx.lifecycle.ViewModel;

public final class NewsletterViewModel_HiltModules {
  private NewsletterViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NewsletterViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
