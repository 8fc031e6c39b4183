package ch.quadevel.android.repository;

import ch.quadevel.android.models.AdjustItemDao;
import ch.quadevel.android.models.db.FavoriteItemDao;
import ch.quadevel.android.models.db.MoreMenuItemDao;
import ch.quadevel.android.utils.PreferencesHelper;

import q9.c_2;

import r9.a_2;

/**
 * Injection factory for DbRepositoryImp. All four providers share the type a_2, so swapping two
 * constructor arguments still compiles and only fails at the casts in get().
 */
public final class DbRepositoryImp_Factory implements c_2 {
  private final a_2 moreMenuItemDaoProvider;

  private final a_2 favoriteItemDaoProvider;

  private final a_2 preferencesHelperProvider;

  private final a_2 adjustItemDaoProvider;

  public DbRepositoryImp_Factory(a_2 moreMenuItemDaoProvider,
      a_2 favoriteItemDaoProvider,
      a_2 preferencesHelperProvider,
      a_2 adjustItemDaoProvider) {
    this.moreMenuItemDaoProvider = moreMenuItemDaoProvider;
    this.favoriteItemDaoProvider = favoriteItemDaoProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.adjustItemDaoProvider = adjustItemDaoProvider;
  }

  /**
   * Queries every provider on each call and builds a new DbRepositoryImp every time. Whether the
   * DAOs and helper are shared depends only on the providers.
   */
  @Override
  public DbRepositoryImp get() {
    // Each cast throws ClassCastException if a provider yields another type.
    return newInstance((MoreMenuItemDao) moreMenuItemDaoProvider.get(), (FavoriteItemDao) favoriteItemDaoProvider.get(), (PreferencesHelper) preferencesHelperProvider.get(), (AdjustItemDao) adjustItemDaoProvider.get());
  }

  public static DbRepositoryImp_Factory create(a_2 moreMenuItemDaoProvider,
      a_2 favoriteItemDaoProvider,
      a_2 preferencesHelperProvider,
      a_2 adjustItemDaoProvider) {
    return new DbRepositoryImp_Factory(moreMenuItemDaoProvider, favoriteItemDaoProvider, preferencesHelperProvider, adjustItemDaoProvider);
  }

  /**
   * Parameter order here must match the DbRepositoryImp constructor.
   */
  public static DbRepositoryImp newInstance(MoreMenuItemDao moreMenuItemDao,
      FavoriteItemDao favoriteItemDao, PreferencesHelper preferencesHelper,
      AdjustItemDao adjustItemDao) {
    return new DbRepositoryImp(moreMenuItemDao, favoriteItemDao, preferencesHelper, adjustItemDao);
  }
}
