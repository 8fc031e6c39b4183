package ch.quadevel.android.ui.screens.temperature_overview;

import ch.quadevel.android.repository.DbRepository;
import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a TemperatureOverviewViewModel from four Provider instances. Keep the argument order the same
 * across the constructor, create and newInstance.
 */
public final class TemperatureOverviewViewModel_Factory implements Factory {
  private final Provider dbRepositoryProvider;

  private final Provider restRepositoryProvider;

  private final Provider tileStreamProvider;

  private final Provider preferencesHelperProvider;

  public TemperatureOverviewViewModel_Factory(Provider dbRepositoryProvider,
      Provider restRepositoryProvider,
      Provider tileStreamProvider,
      Provider preferencesHelperProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.restRepositoryProvider = restRepositoryProvider;
    this.tileStreamProvider = tileStreamProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public TemperatureOverviewViewModel get() {
    // Each get() asks every Provider again, left to right, and casts the result. A wrong type throws
    // ClassCastException here.
    return newInstance((DbRepository) dbRepositoryProvider.get(), (RestRepository) restRepositoryProvider.get(), (MyTileStreamProvider) tileStreamProvider.get(), (PreferencesHelper) preferencesHelperProvider.get());
  }

  public static TemperatureOverviewViewModel_Factory create(
      Provider dbRepositoryProvider,
      Provider restRepositoryProvider,
      Provider tileStreamProvider,
      Provider preferencesHelperProvider) {
    return new TemperatureOverviewViewModel_Factory(dbRepositoryProvider, restRepositoryProvider, tileStreamProvider, preferencesHelperProvider);
  }

  /**
   * Static path that skips the Provider lookups, for callers that already hold the dependencies.
   */
  public static TemperatureOverviewViewModel newInstance(DbRepository dbRepository,
      RestRepository restRepository, MyTileStreamProvider tileStreamProvider,
      PreferencesHelper preferencesHelper) {
    return new TemperatureOverviewViewModel(dbRepository, restRepository, tileStreamProvider, preferencesHelper);
  }
}
