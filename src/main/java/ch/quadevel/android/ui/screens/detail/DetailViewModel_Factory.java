/*
 * Dagger factory that assembles a DetailViewModel from three providers: RestRepository,
 * DbRepository and PreferencesHelper. get() pulls one object from each provider on every call, in
 * that order, and passes them to newInstance, which calls the constructor directly. create only
 * stores the providers, and nothing is fetched until get runs.
 */
package ch.quadevel.android.ui.screens.detail;

import ch.quadevel.android.repository.DbRepository;
import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailViewModel_Factory implements Factory {
  private final Provider restRepositoryProvider;

  private final Provider dbRepositoryProvider;

  private final Provider preferencesHelperProvider;

  public DetailViewModel_Factory(Provider restRepositoryProvider,
      Provider dbRepositoryProvider,
      Provider preferencesHelperProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DetailViewModel get() {
    // Each cast must match what its provider returns. A provider bound to the wrong type fails
    // here with ClassCastException, not when the factory is created.
    return newInstance((RestRepository) restRepositoryProvider.get(), (DbRepository) dbRepositoryProvider.get(),
        (PreferencesHelper) preferencesHelperProvider.get());
  }

  public static DetailViewModel_Factory create(Provider restRepositoryProvider,
      Provider dbRepositoryProvider,
      Provider preferencesHelperProvider) {
    return new DetailViewModel_Factory(restRepositoryProvider, dbRepositoryProvider, preferencesHelperProvider);
  }

  /**
   * Builds the view model without a factory instance when all three dependencies are already at
   * hand.
   */
  public static DetailViewModel newInstance(RestRepository restRepository,
      DbRepository dbRepository, PreferencesHelper preferencesHelper) {
    return new DetailViewModel(restRepository, dbRepository, preferencesHelper);
  }
}
