/*
 * Builds a new RestRepositoryImp on each get() by reading four providers (a REST data source, a
 * database repository, a preferences helper and an Android Context) and passing their values in
 * that order to newInstance. create only stores the providers, so nothing is resolved until get()
 * runs.
 */
package ch.quadevel.android.repository;

import android.content.Context;

import ch.quadevel.android.datasource.RestDataSource;
import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Injection factory for RestRepositoryImp. The providers are all raw Providers, so argument order
 * is checked only by the casts in get().
 */
public final class RestRepositoryImp_Factory implements Factory {
  private final Provider restDataSourceProvider;

  /**
   * Cast at use to the DbRepository interface rather than a concrete class, so any implementation
   * the provider returns passes the cast.
   */
  private final Provider dbRepositoryProvider;

  private final Provider preferencesProvider;

  private final Provider contextProvider;

  public RestRepositoryImp_Factory(Provider restDataSourceProvider,
      Provider dbRepositoryProvider,
      Provider preferencesProvider, Provider contextProvider) {
    this.restDataSourceProvider = restDataSourceProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestRepositoryImp get() {
    // Each provider is read once per call, so each RestRepositoryImp holds whatever Context the
    // provider gives at that moment.
    return newInstance((RestDataSource) restDataSourceProvider.get(), (DbRepository) dbRepositoryProvider.get(), (PreferencesHelper) preferencesProvider.get(), (Context) contextProvider.get());
  }

  public static RestRepositoryImp_Factory create(Provider restDataSourceProvider,
      Provider dbRepositoryProvider,
      Provider preferencesProvider, Provider contextProvider) {
    return new RestRepositoryImp_Factory(restDataSourceProvider, dbRepositoryProvider, preferencesProvider, contextProvider);
  }

  public static RestRepositoryImp newInstance(RestDataSource restDataSource,
      DbRepository dbRepository, PreferencesHelper preferences, Context context) {
    return new RestRepositoryImp(restDataSource, dbRepository, preferences, context);
  }
}
