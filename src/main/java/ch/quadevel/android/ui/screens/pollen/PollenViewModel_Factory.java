package ch.quadevel.android.ui.screens.pollen;

import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.utils.PreferencesHelper;

import q9.c_2;

import r9.a_2;

/**
 * Builds a PollenViewModel by calling each of its three providers' get() once per get() call on
 * this factory.
 */
public final class PollenViewModel_Factory implements c_2<PollenViewModel> {
  private final a_2<RestRepository> restRepositoryProvider;

  private final a_2<MyTileStreamProvider> tileStreamProvider;

  private final a_2<PreferencesHelper> preferencesHelperProvider;

  public PollenViewModel_Factory(a_2<RestRepository> restRepositoryProvider,
      a_2<MyTileStreamProvider> tileStreamProvider,
      a_2<PreferencesHelper> preferencesHelperProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.tileStreamProvider = tileStreamProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public PollenViewModel get() {
    // Providers are queried in constructor-argument order: repository, then tile stream, then
    // preferences.
    return newInstance(restRepositoryProvider.get(), tileStreamProvider.get(), preferencesHelperProvider.get());
  }

  public static PollenViewModel_Factory create(a_2<RestRepository> restRepositoryProvider,
      a_2<MyTileStreamProvider> tileStreamProvider,
      a_2<PreferencesHelper> preferencesHelperProvider) {
    return new PollenViewModel_Factory(restRepositoryProvider, tileStreamProvider, preferencesHelperProvider);
  }

  /**
   * Builds from ready instances, bypassing the providers. The argument order must match the
   * PollenViewModel constructor.
   */
  public static PollenViewModel newInstance(RestRepository restRepository,
      MyTileStreamProvider tileStreamProvider, PreferencesHelper preferencesHelper) {
    return new PollenViewModel(restRepository, tileStreamProvider, preferencesHelper);
  }
}
