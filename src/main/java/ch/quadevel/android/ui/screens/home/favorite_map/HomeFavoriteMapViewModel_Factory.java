/*
 * Builds HomeFavoriteMapViewModel instances for the dependency-injection graph. The factory keeps
 * four javax.inject providers; each get() pulls one value from each, in the order database
 * repository, REST repository, tile stream provider, preferences helper, and passes them to
 * newInstance, which calls the constructor. create() is the static way to build a factory from the
 * four providers.
 */
package ch.quadevel.android.ui.screens.home.favorite_map;

import ch.quadevel.android.repository.DbRepository;
import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeFavoriteMapViewModel_Factory implements Factory<HomeFavoriteMapViewModel> {
  /**
   * Providers are raw types, so a provider yielding the wrong type is not caught when the factory
   * is built but fails with ClassCastException in get().
   */
  private final Provider dbRepositoryProvider;

  private final Provider restRepositoryProvider;

  private final Provider tileStreamProvider;

  private final Provider preferencesHelperProvider;

  public HomeFavoriteMapViewModel_Factory(Provider dbRepositoryProvider,
      Provider restRepositoryProvider, Provider tileStreamProvider,
      Provider preferencesHelperProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.restRepositoryProvider = restRepositoryProvider;
    this.tileStreamProvider = tileStreamProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * This method caches nothing; whether the dependencies are shared or new on each call depends
   * only on how the providers themselves are scoped.
   */
  @Override
  public HomeFavoriteMapViewModel get() {
    return newInstance((DbRepository) dbRepositoryProvider.get(), (RestRepository) restRepositoryProvider.get(), (MyTileStreamProvider) tileStreamProvider.get(), (PreferencesHelper) preferencesHelperProvider.get());
  }

  public static HomeFavoriteMapViewModel_Factory create(
      Provider dbRepositoryProvider, Provider restRepositoryProvider,
      Provider tileStreamProvider, Provider preferencesHelperProvider) {
    return new HomeFavoriteMapViewModel_Factory(dbRepositoryProvider, restRepositoryProvider, tileStreamProvider, preferencesHelperProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model directly, without
   * going through providers.
   */
  public static HomeFavoriteMapViewModel newInstance(DbRepository dbRepository,
      RestRepository restRepository, MyTileStreamProvider tileStreamProvider,
      PreferencesHelper prefs) {
    return new HomeFavoriteMapViewModel(dbRepository, restRepository, tileStreamProvider, prefs);
  }
}
