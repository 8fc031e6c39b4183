/*
 * Creates RadarViewModel instances for Dagger from four providers. create only stores the
 * providers. Each get() calls every provider once, casts the results and passes them to
 * newInstance, which calls the RadarViewModel constructor. The constructor takes its arguments in
 * the order repository, preferences, tile stream, loader.
 */
package ch.quadevel.android.ui.screens.radar;

import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RadarViewModel_Factory implements Factory {
  private final Provider restRepositoryProvider;

  private final Provider preferencesHelperProvider;

  private final Provider tileStreamProvider;

  private final Provider radarLoaderProvider;

  public RadarViewModel_Factory(Provider restRepositoryProvider,
      Provider preferencesHelperProvider,
      Provider tileStreamProvider,
      Provider radarLoaderProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.tileStreamProvider = tileStreamProvider;
    this.radarLoaderProvider = radarLoaderProvider;
  }

  @Override
  public RadarViewModel get() {
    // The providers are queried in field order on every call, so each get() builds a new
    // RadarViewModel from whatever the providers return at that moment. A provider that returns
    // the wrong type fails at its cast.
    return newInstance((RestRepository) restRepositoryProvider.get(),
        (PreferencesHelper) preferencesHelperProvider.get(),
        (MyTileStreamProvider) tileStreamProvider.get(),
        (RadarLoader) radarLoaderProvider.get());
  }

  public static RadarViewModel_Factory create(
      Provider restRepositoryProvider,
      Provider preferencesHelperProvider,
      Provider tileStreamProvider,
      Provider radarLoaderProvider) {
    return new RadarViewModel_Factory(restRepositoryProvider, preferencesHelperProvider, tileStreamProvider, radarLoaderProvider);
  }

  public static RadarViewModel newInstance(RestRepository restRepository,
      PreferencesHelper preferencesHelper, MyTileStreamProvider tileStreamProvider,
      RadarLoader radarLoader) {
    return new RadarViewModel(restRepository, preferencesHelper, tileStreamProvider, radarLoader);
  }
}
