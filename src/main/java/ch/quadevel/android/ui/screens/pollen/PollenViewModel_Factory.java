/*
 * Builds PollenViewModel instances for Dagger from three providers, one per constructor
 * dependency.
 */
package ch.quadevel.android.ui.screens.pollen;

import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollenViewModel_Factory implements Factory<PollenViewModel> {
  private final Provider<RestRepository> restRepositoryProvider;

  private final Provider<MyTileStreamProvider> tileStreamProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PollenViewModel_Factory(Provider<RestRepository> restRepositoryProvider,
      Provider<MyTileStreamProvider> tileStreamProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.tileStreamProvider = tileStreamProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public PollenViewModel get() {
    // Each get() asks every provider again and constructs a new view model; Java evaluates
    // arguments left to right, so the repository is fetched first, then the tile provider, then
    // the preferences.
    return newInstance(restRepositoryProvider.get(), tileStreamProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Only wraps the providers; nothing is fetched until get() is called.
   */
  public static PollenViewModel_Factory create(Provider<RestRepository> restRepositoryProvider,
      Provider<MyTileStreamProvider> tileStreamProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PollenViewModel_Factory(restRepositoryProvider, tileStreamProvider, preferencesHelperProvider);
  }

  /**
   * Constructs from already-resolved values without touching any provider.
   */
  public static PollenViewModel newInstance(RestRepository restRepository,
      MyTileStreamProvider tileStreamProvider, PreferencesHelper preferencesHelper) {
    return new PollenViewModel(restRepository, tileStreamProvider, preferencesHelper);
  }
}
