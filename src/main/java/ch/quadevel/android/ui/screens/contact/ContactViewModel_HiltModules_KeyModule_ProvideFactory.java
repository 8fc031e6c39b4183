/*
 * Dagger factory that exposes the constant from ContactViewModel_HiltModules.KeyModule.provide as
 * a boxed Boolean. create hands back the one INSTANCE kept in the nested InstanceHolder and never
 * builds a new factory. The JVM initialises that holder on its first access.
 */
package ch.quadevel.android.ui.screens.contact;

import dagger.internal.Factory;

public final class ContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ContactViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ContactViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
