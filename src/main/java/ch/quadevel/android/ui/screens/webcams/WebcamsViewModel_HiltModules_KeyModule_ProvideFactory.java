/*
 * Exposes the webcams KeyModule's Boolean through Dagger's Factory interface; get and the static
 * provide both delegate to KeyModule.provide, so the value is always true.
 */
package ch.quadevel.android.ui.screens.webcams;

import dagger.internal.Factory;

public final class WebcamsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebcamsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The one instance sits in InstanceHolder, so it is built on first use and every call returns
    // it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebcamsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final WebcamsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebcamsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
