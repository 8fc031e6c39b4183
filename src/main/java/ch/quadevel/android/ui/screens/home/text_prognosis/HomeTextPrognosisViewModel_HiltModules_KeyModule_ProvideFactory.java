/*
 * Serves KeyModule.provide as a Dagger Factory of Boolean: get boxes the result of the static
 * provide, which delegates to HomeTextPrognosisViewModel_HiltModules.KeyModule and so is always
 * true.
 */
package ch.quadevel.android.ui.screens.home.text_prognosis;

import dagger.internal.Factory;

public final class HomeTextPrognosisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeTextPrognosisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return HomeTextPrognosisViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, so every create call returns this one object.
     */
    private static final HomeTextPrognosisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeTextPrognosisViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static HomeTextPrognosisViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
