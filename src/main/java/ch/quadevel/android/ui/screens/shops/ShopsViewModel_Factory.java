package ch.quadevel.android.ui.screens.shops;

import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.utils.PreferencesHelper;

import q9.c_2;
import r9.a_2;

/**
 * Builds a ShopsViewModel, and reads all three providers again on every get call.
 */
public final class ShopsViewModel_Factory implements c_2 {
  private final a_2 restRepositoryProvider;

  private final a_2 tileStreamProvider;

  private final a_2 preferencesHelperProvider;

  public ShopsViewModel_Factory(a_2 restRepositoryProvider,
      a_2 tileStreamProvider,
      a_2 preferencesHelperProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.tileStreamProvider = tileStreamProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ShopsViewModel get() {
    // The provider order here is repository, tile stream, preferences, unlike the radar factory,
    // and each cast depends on that order.
    return newInstance((RestRepository) restRepositoryProvider.get(),
        (MyTileStreamProvider) tileStreamProvider.get(),
        (PreferencesHelper) preferencesHelperProvider.get());
  }

  public static ShopsViewModel_Factory create(a_2 restRepositoryProvider,
      a_2 tileStreamProvider,
      a_2 preferencesHelperProvider) {
    return new ShopsViewModel_Factory(restRepositoryProvider, tileStreamProvider, preferencesHelperProvider);
  }

  public static ShopsViewModel newInstance(RestRepository restRepository,
      MyTileStreamProvider tileStreamProvider, PreferencesHelper preferencesHelper) {
    return new ShopsViewModel(restRepository, tileStreamProvider, preferencesHelper);
  }
}
