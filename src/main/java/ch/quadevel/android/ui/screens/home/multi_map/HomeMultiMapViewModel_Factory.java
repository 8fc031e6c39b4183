/*
 * Supplies HomeMultiMapViewModel instances for dependency injection: each get() asks the tile
 * stream provider and then the preferences helper provider for a value and passes both to
 * newInstance, which calls the constructor. create() wraps two providers in a new factory.
 */
package ch.quadevel.android.ui.screens.home.multi_map;

import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeMultiMapViewModel_Factory implements Factory<HomeMultiMapViewModel> {
  /**
   * The providers are raw types, so get() casts each result, and a provider of the wrong type
   * fails there with ClassCastException rather than at construction.
   */
  private final Provider tileStreamProvider;

  private final Provider preferencesHelperProvider;

  public HomeMultiMapViewModel_Factory(Provider tileStreamProvider,
      Provider preferencesHelperProvider) {
    this.tileStreamProvider = tileStreamProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public HomeMultiMapViewModel get() {
    return newInstance((MyTileStreamProvider) tileStreamProvider.get(), (PreferencesHelper) preferencesHelperProvider.get());
  }

  public static HomeMultiMapViewModel_Factory create(Provider tileStreamProvider,
      Provider preferencesHelperProvider) {
    return new HomeMultiMapViewModel_Factory(tileStreamProvider, preferencesHelperProvider);
  }

  public static HomeMultiMapViewModel newInstance(MyTileStreamProvider tileStreamProvider,
      PreferencesHelper prefs) {
    return new HomeMultiMapViewModel(tileStreamProvider, prefs);
  }
}
