package ch.quadevel.android.ui.screens.warnings;

import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.utils.PreferencesHelper;

import q9.c_2;

import r9.a_2;

/**
 * Builds a WarningsViewModel from three a_2 instances. Keep the argument order the same across the
 * constructor, create and newInstance.
 */
public final class WarningsViewModel_Factory implements c_2 {
  private final a_2 restRepositoryProvider;

  private final a_2 tileStreamProvider;

  private final a_2 preferencesHelperProvider;

  public WarningsViewModel_Factory(a_2 restRepositoryProvider,
      a_2 tileStreamProvider,
      a_2 preferencesHelperProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.tileStreamProvider = tileStreamProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public WarningsViewModel get() {
    // Every get() asks each a_2 again, left to right, and casts the result. A wrong type throws
    // ClassCastException.
    return newInstance((RestRepository) restRepositoryProvider.get(), (MyTileStreamProvider) tileStreamProvider.get(), (PreferencesHelper) preferencesHelperProvider.get());
  }

  public static WarningsViewModel_Factory create(a_2 restRepositoryProvider,
      a_2 tileStreamProvider,
      a_2 preferencesHelperProvider) {
    return new WarningsViewModel_Factory(restRepositoryProvider, tileStreamProvider, preferencesHelperProvider);
  }

  /**
   * Static path for callers that already hold the dependencies.
   */
  public static WarningsViewModel newInstance(RestRepository restRepository,
      MyTileStreamProvider tileStreamProvider, PreferencesHelper preferencesHelper) {
    return new WarningsViewModel(restRepository, tileStreamProvider, preferencesHelper);
  }
}
