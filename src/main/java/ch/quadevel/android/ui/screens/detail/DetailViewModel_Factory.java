package ch.quadevel.android.ui.screens.detail;

import ch.quadevel.android.repository.DbRepository;
import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.utils.PreferencesHelper;

import factories.Factory;

/**
 * Builds a new DetailViewModel on each get, reading one value from each of the three providers.
 */
public final class DetailViewModel_Factory implements Factory {
  private final providers.Provider restRepositoryProvider;

  private final providers.Provider dbRepositoryProvider;

  private final providers.Provider preferencesHelperProvider;

  public DetailViewModel_Factory(providers.Provider restRepositoryProvider,
      providers.Provider dbRepositoryProvider,
      providers.Provider preferencesHelperProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DetailViewModel get() {
    // Providers are read in constructor argument order: REST repository, database repository, then
    // preferences helper; a wrong type fails with ClassCastException.
    return newInstance((RestRepository) restRepositoryProvider.get(), (DbRepository) dbRepositoryProvider.get(),
        (PreferencesHelper) preferencesHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static DetailViewModel_Factory create(providers.Provider restRepositoryProvider,
      providers.Provider dbRepositoryProvider,
      providers.Provider preferencesHelperProvider) {
    return new DetailViewModel_Factory(restRepositoryProvider, dbRepositoryProvider, preferencesHelperProvider);
  }

  public static DetailViewModel newInstance(RestRepository restRepository,
      DbRepository dbRepository, PreferencesHelper preferencesHelper) {
    return new DetailViewModel(restRepository, dbRepository, preferencesHelper);
  }
}
