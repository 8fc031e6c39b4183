/*
 * Holds two Hilt module shells for ContactViewModel: KeyModule, whose provide returns true, and
 * BindsModule, which declares ContactViewModel as a ViewModel binding.
 */
package ch.quadevel.android.ui.screens.contact;

import androidx.lifecycle.ViewModel;

public final class ContactViewModel_HiltModules {
  private ContactViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(ContactViewModel vm);
  }
}
