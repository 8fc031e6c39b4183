/*
 * Builds DbRepositoryImp objects for dependency injection: create stores four providers, and each
 * get() asks every provider for one value and hands the four, cast to their DAO and helper types,
 * to newInstance in constructor order. Every get() returns a new repository, but whether its DAOs
 * and helper are shared depends on what the providers return. newInstance lets callers that
 * already hold the four dependencies skip the providers.
 */
package ch.quadevel.android.repository;

import ch.quadevel.android.models.AdjustItemDao;
import ch.quadevel.android.models.db.FavoriteItemDao;
import ch.quadevel.android.models.db.MoreMenuItemDao;
import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Injection factory for DbRepositoryImp. All four providers share the raw type Provider, so
 * swapping two constructor arguments still compiles and only fails at the casts in get().
 */
public final class DbRepositoryImp_Factory implements Factory {
  private final Provider moreMenuItemDaoProvider;

  private final Provider favoriteItemDaoProvider;

  private final Provider preferencesHelperProvider;

  private final Provider adjustItemDaoProvider;

  public DbRepositoryImp_Factory(Provider moreMenuItemDaoProvider,
      Provider favoriteItemDaoProvider,
      Provider preferencesHelperProvider,
      Provider adjustItemDaoProvider) {
    this.moreMenuItemDaoProvider = moreMenuItemDaoProvider;
    this.favoriteItemDaoProvider = favoriteItemDaoProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.adjustItemDaoProvider = adjustItemDaoProvider;
  }

  @Override
  public DbRepositoryImp get() {
    // Providers are read left to right, once each per call, so a provider that builds a fresh
    // object each time gives each repository its own copy.
    return newInstance((MoreMenuItemDao) moreMenuItemDaoProvider.get(), (FavoriteItemDao) favoriteItemDaoProvider.get(), (PreferencesHelper) preferencesHelperProvider.get(), (AdjustItemDao) adjustItemDaoProvider.get());
  }

  public static DbRepositoryImp_Factory create(Provider moreMenuItemDaoProvider,
      Provider favoriteItemDaoProvider,
      Provider preferencesHelperProvider,
      Provider adjustItemDaoProvider) {
    return new DbRepositoryImp_Factory(moreMenuItemDaoProvider, favoriteItemDaoProvider, preferencesHelperProvider, adjustItemDaoProvider);
  }

  public static DbRepositoryImp newInstance(MoreMenuItemDao moreMenuItemDao,
      FavoriteItemDao favoriteItemDao, PreferencesHelper preferencesHelper,
      AdjustItemDao adjustItemDao) {
    return new DbRepositoryImp(moreMenuItemDao, favoriteItemDao, preferencesHelper, adjustItemDao);
  }
}
