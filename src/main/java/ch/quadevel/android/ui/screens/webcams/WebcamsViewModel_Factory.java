/*
 * Constructs WebcamsViewModel from four dependencies, a tile stream provider, a preferences
 * helper, a GetWebcams and a SavedStateHandle, each reached through its own Provider. get pulls
 * one value from every provider and hands them to newInstance, which calls the constructor in that
 * fixed order, while create only wraps the four providers in a new factory.
 */
package ch.quadevel.android.ui.screens.webcams;

import ch.quadevel.android.repository.GetWebcams;
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.utils.PreferencesHelper;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebcamsViewModel_Factory implements Factory<WebcamsViewModel> {
  private final Provider<MyTileStreamProvider> tileStreamProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<GetWebcams> getWebcamsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WebcamsViewModel_Factory(Provider<MyTileStreamProvider> tileStreamProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GetWebcams> getWebcamsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.tileStreamProvider = tileStreamProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.getWebcamsProvider = getWebcamsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WebcamsViewModel get() {
    // Each call asks all four providers again and builds a new view model, so this factory keeps
    // no instance; the arguments must stay in the constructor's parameter order.
    return newInstance(tileStreamProvider.get(), preferencesHelperProvider.get(), getWebcamsProvider.get(), savedStateHandleProvider.get());
  }

  public static WebcamsViewModel_Factory create(
      Provider<MyTileStreamProvider> tileStreamProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GetWebcams> getWebcamsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WebcamsViewModel_Factory(tileStreamProvider, preferencesHelperProvider, getWebcamsProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model without providers.
   */
  public static WebcamsViewModel newInstance(MyTileStreamProvider tileStreamProvider,
      PreferencesHelper preferencesHelper, GetWebcams getWebcams,
      SavedStateHandle savedStateHandle) {
    return new WebcamsViewModel(tileStreamProvider, preferencesHelper, getWebcams, savedStateHandle);
  }
}
