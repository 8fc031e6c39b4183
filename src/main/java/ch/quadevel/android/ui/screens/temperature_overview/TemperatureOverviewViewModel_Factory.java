package ch.quadevel.android.ui.screens.temperature_overview;

import ch.quadevel.android.repository.DbRepository;
import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.utils.PreferencesHelper;

import q9.c_2;

import r9.a_2;

/**
 * Builds a TemperatureOverviewViewModel from four a_2 instances. Keep the argument order the same
 * across the constructor, create and newInstance.
 */
public final class TemperatureOverviewViewModel_Factory implements c_2 {
  private final a_2 dbRepositoryProvider;

  private final a_2 restRepositoryProvider;

  private final a_2 tileStreamProvider;

  private final a_2 preferencesHelperProvider;

  public TemperatureOverviewViewModel_Factory(a_2 dbRepositoryProvider,
      a_2 restRepositoryProvider,
      a_2 tileStreamProvider,
      a_2 preferencesHelperProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.restRepositoryProvider = restRepositoryProvider;
    this.tileStreamProvider = tileStreamProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public TemperatureOverviewViewModel get() {
    // Each get() asks every a_2 again, left to right, and casts the result. A wrong type throws
    // ClassCastException here.
    return newInstance((DbRepository) dbRepositoryProvider.get(), (RestRepository) restRepositoryProvider.get(), (MyTileStreamProvider) tileStreamProvider.get(), (PreferencesHelper) preferencesHelperProvider.get());
  }

  public static TemperatureOverviewViewModel_Factory create(
      a_2 dbRepositoryProvider,
      a_2 restRepositoryProvider,
      a_2 tileStreamProvider,
      a_2 preferencesHelperProvider) {
    return new TemperatureOverviewViewModel_Factory(dbRepositoryProvider, restRepositoryProvider, tileStreamProvider, preferencesHelperProvider);
  }

  /**
   * Static path that skips the a_2 lookups, for callers that already hold the dependencies.
   */
  public static TemperatureOverviewViewModel newInstance(DbRepository dbRepository,
      RestRepository restRepository, MyTileStreamProvider tileStreamProvider,
      PreferencesHelper preferencesHelper) {
    return new TemperatureOverviewViewModel(dbRepository, restRepository, tileStreamProvider, preferencesHelper);
  }
}
