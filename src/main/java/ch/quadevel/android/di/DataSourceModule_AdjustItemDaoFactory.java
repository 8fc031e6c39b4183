/*
 * Supplies AdjustItemDao instances as a Dagger Factory by taking a DbDataSource from the injected
 * provider, passing it to the module's adjustItemDao method and refusing a null result.
 */
package ch.quadevel.android.di;

import ch.quadevel.android.datasource.DbDataSource;
import ch.quadevel.android.models.AdjustItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_AdjustItemDaoFactory implements Factory<AdjustItemDao> {
  private final DataSourceModule module;

  private final Provider<DbDataSource> dbProvider;

  public DataSourceModule_AdjustItemDaoFactory(DataSourceModule module, Provider<DbDataSource> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AdjustItemDao get() {
    // The database is fetched from the provider on every call, so whether one DbDataSource is
    // shared depends on that provider's scope, not on this class.
    return adjustItemDao(module, dbProvider.get());
  }

  public static DataSourceModule_AdjustItemDaoFactory create(DataSourceModule module,
      Provider<DbDataSource> dbProvider) {
    return new DataSourceModule_AdjustItemDaoFactory(module, dbProvider);
  }

  public static AdjustItemDao adjustItemDao(DataSourceModule instance,
      DbDataSource db) {
    AdjustItemDao dao = instance.adjustItemDao(db);
    // Throws NullPointerException if the module method returned null, so no caller ever receives a
    // null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
