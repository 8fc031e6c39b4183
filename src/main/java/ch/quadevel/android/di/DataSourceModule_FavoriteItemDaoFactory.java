/*
 * Yields FavoriteItemDao objects as a Dagger Factory: the DbDataSource comes from the injected
 * provider, goes to the module's favoriteItemDao method, and the result must not be null.
 */
package ch.quadevel.android.di;

import ch.quadevel.android.datasource.DbDataSource;
import ch.quadevel.android.models.db.FavoriteItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_FavoriteItemDaoFactory implements Factory<FavoriteItemDao> {
  private final DataSourceModule module;

  private final Provider<DbDataSource> dbProvider;

  public DataSourceModule_FavoriteItemDaoFactory(DataSourceModule module,
      Provider<DbDataSource> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FavoriteItemDao get() {
    // Each get asks the provider for the database anew, so reuse of one database instance relies
    // on that provider's scoping.
    return favoriteItemDao(module, dbProvider.get());
  }

  public static DataSourceModule_FavoriteItemDaoFactory create(DataSourceModule module,
      Provider<DbDataSource> dbProvider) {
    return new DataSourceModule_FavoriteItemDaoFactory(module, dbProvider);
  }

  public static FavoriteItemDao favoriteItemDao(DataSourceModule instance,
      DbDataSource db) {
    FavoriteItemDao dao = instance.favoriteItemDao(db);
    // Fails fast with NullPointerException when the module returns null instead of a DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
