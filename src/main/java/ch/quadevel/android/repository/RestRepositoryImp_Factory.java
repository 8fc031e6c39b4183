package ch.quadevel.android.repository;

import android.content.Context;

import ch.quadevel.android.datasource.RestDataSource;
import ch.quadevel.android.utils.PreferencesHelper;

import q9.c_2;

import r9.a_2;

/**
 * Injection factory for RestRepositoryImp. The providers are all a_2, so argument order is checked
 * only by the casts in get().
 */
public final class RestRepositoryImp_Factory implements c_2 {
  private final a_2 restDataSourceProvider;

  private final a_2 dbRepositoryProvider;

  private final a_2 preferencesProvider;

  private final a_2 contextProvider;

  public RestRepositoryImp_Factory(a_2 restDataSourceProvider,
      a_2 dbRepositoryProvider,
      a_2 preferencesProvider, a_2 contextProvider) {
    this.restDataSourceProvider = restDataSourceProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestRepositoryImp get() {
    // The database provider is cast to the DbRepository interface, so any implementation is
    // accepted. A wrong type fails here with ClassCastException.
    return newInstance((RestDataSource) restDataSourceProvider.get(), (DbRepository) dbRepositoryProvider.get(), (PreferencesHelper) preferencesProvider.get(), (Context) contextProvider.get());
  }

  public static RestRepositoryImp_Factory create(a_2 restDataSourceProvider,
      a_2 dbRepositoryProvider,
      a_2 preferencesProvider, a_2 contextProvider) {
    return new RestRepositoryImp_Factory(restDataSourceProvider, dbRepositoryProvider, preferencesProvider, contextProvider);
  }

  /**
   * Order must match the RestRepositoryImp constructor: data source, database repository,
   * preferences, context.
   */
  public static RestRepositoryImp newInstance(RestDataSource restDataSource,
      DbRepository dbRepository, PreferencesHelper preferences, Context context) {
    return new RestRepositoryImp(restDataSource, dbRepository, preferences, context);
  }
}
