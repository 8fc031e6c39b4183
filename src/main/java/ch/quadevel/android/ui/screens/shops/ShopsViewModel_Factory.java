/*
 * Creates ShopsViewModel instances for Dagger from three providers. create only stores them. Each
 * get() queries each provider once, casts the results and passes them to newInstance, which calls
 * the ShopsViewModel constructor.
 */
package ch.quadevel.android.ui.screens.shops;

import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShopsViewModel_Factory implements Factory {
  private final Provider restRepositoryProvider;

  private final Provider tileStreamProvider;

  private final Provider preferencesHelperProvider;

  public ShopsViewModel_Factory(Provider restRepositoryProvider,
      Provider tileStreamProvider,
      Provider preferencesHelperProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.tileStreamProvider = tileStreamProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ShopsViewModel get() {
    // The argument order here is repository, tile stream, preferences, which differs from the
    // radar factory. A changed constructor signature must be matched in both get() and
    // newInstance.
    return newInstance((RestRepository) restRepositoryProvider.get(),
        (MyTileStreamProvider) tileStreamProvider.get(),
        (PreferencesHelper) preferencesHelperProvider.get());
  }

  public static ShopsViewModel_Factory create(Provider restRepositoryProvider,
      Provider tileStreamProvider,
      Provider preferencesHelperProvider) {
    return new ShopsViewModel_Factory(restRepositoryProvider, tileStreamProvider, preferencesHelperProvider);
  }

  public static ShopsViewModel newInstance(RestRepository restRepository,
      MyTileStreamProvider tileStreamProvider, PreferencesHelper preferencesHelper) {
    // A new view model is built on every call; nothing is cached.
    return new ShopsViewModel(restRepository, tileStreamProvider, preferencesHelper);
  }
}
