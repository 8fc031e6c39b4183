/*
 * Holds three typed providers and turns them into a WarningsViewModel, either on each get() call
 * or through newInstance directly from ready objects; create is a static alias for the
 * constructor.
 */
package ch.quadevel.android.ui.screens.warnings;

import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WarningsViewModel from three providers. Keep the argument order the same across the
 * constructor, create and newInstance.
 */
public final class WarningsViewModel_Factory implements Factory<WarningsViewModel> {
  /**
   * Stored as given; a null provider is not caught here and fails only when get() calls it.
   */
  private final Provider<RestRepository> restRepositoryProvider;

  private final Provider<MyTileStreamProvider> tileStreamProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public WarningsViewModel_Factory(Provider<RestRepository> restRepositoryProvider,
      Provider<MyTileStreamProvider> tileStreamProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.tileStreamProvider = tileStreamProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * The casts repeat the generic types of the fields, so with correctly typed providers they
   * always succeed.
   */
  @Override
  public WarningsViewModel get() {
    // Every get() asks each provider again, left to right, and builds a new view model.
    return newInstance((RestRepository) restRepositoryProvider.get(), (MyTileStreamProvider) tileStreamProvider.get(), (PreferencesHelper) preferencesHelperProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike the key-module factories, there is no shared
   * instance.
   */
  public static WarningsViewModel_Factory create(Provider<RestRepository> restRepositoryProvider,
      Provider<MyTileStreamProvider> tileStreamProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new WarningsViewModel_Factory(restRepositoryProvider, tileStreamProvider, preferencesHelperProvider);
  }

  /**
   * Argument order is rest repository, tile stream provider, preferences helper, matching get().
   */
  public static WarningsViewModel newInstance(RestRepository restRepository,
      MyTileStreamProvider tileStreamProvider, PreferencesHelper preferencesHelper) {
    return new WarningsViewModel(restRepository, tileStreamProvider, preferencesHelper);
  }
}
