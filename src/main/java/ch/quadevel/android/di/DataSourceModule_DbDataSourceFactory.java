/*
 * Builds the DbDataSource as a Dagger Factory by handing a Context from the injected provider to
 * the module's dbDataSource method and rejecting a null database.
 */
package ch.quadevel.android.di;

import android.content.Context;

import ch.quadevel.android.datasource.DbDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_DbDataSourceFactory implements Factory<DbDataSource> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_DbDataSourceFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbDataSource get() {
    // The constructor only stores the provider; the Context is pulled here, at the time of each
    // get call, and each call invokes the module method again.
    return dbDataSource(module, contextProvider.get());
  }

  public static DataSourceModule_DbDataSourceFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_DbDataSourceFactory(module, contextProvider);
  }

  public static DbDataSource dbDataSource(DataSourceModule instance, Context context) {
    DbDataSource source = instance.dbDataSource(context);
    // A null from the module method becomes an immediate NullPointerException instead of reaching
    // the DAO factories that depend on this database.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
