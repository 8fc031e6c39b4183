/*
 * Provides MoreMenuItemDao objects as a Dagger Factory: a DbDataSource from the injected provider
 * is passed to the module's moreMenuItemDao method, and a null result is rejected.
 */
package ch.quadevel.android.di;

import ch.quadevel.android.datasource.DbDataSource;
import ch.quadevel.android.models.db.MoreMenuItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_MoreMenuItemDaoFactory implements Factory<MoreMenuItemDao> {
  private final DataSourceModule module;

  private final Provider<DbDataSource> dbProvider;

  public DataSourceModule_MoreMenuItemDaoFactory(DataSourceModule module,
      Provider<DbDataSource> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MoreMenuItemDao get() {
    // No instance is cached here; every call goes through the provider and the module method
    // again.
    return moreMenuItemDao(module, dbProvider.get());
  }

  public static DataSourceModule_MoreMenuItemDaoFactory create(DataSourceModule module,
      Provider<DbDataSource> dbProvider) {
    return new DataSourceModule_MoreMenuItemDaoFactory(module, dbProvider);
  }

  public static MoreMenuItemDao moreMenuItemDao(DataSourceModule instance,
      DbDataSource db) {
    MoreMenuItemDao dao = instance.moreMenuItemDao(db);
    // Guards against the module returning null by throwing NullPointerException before the DAO is
    // handed out.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
