/*
 * Factory that builds a SplashScreenViewModel from a RestRepository and a PreferencesHelper taken
 * from providers.
 */
package ch.quadevel.android;

import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
    private final Provider preferencesHelperProvider;
    private final Provider restRepositoryProvider;

    @Override
    public SplashScreenViewModel get() {
        // Both providers are queried on every get(), and newInstance calls the constructor, so
        // each call yields a new view model.
        return newInstance((RestRepository) this.restRepositoryProvider.get(), (PreferencesHelper) this.preferencesHelperProvider.get());
    }

    /**
     * Parameters come in repository-then-preferences order, matching newInstance and the view
     * model constructor, although the fields are declared the other way round.
     */
    public SplashScreenViewModel_Factory(Provider restRepositoryProvider, Provider preferencesHelperProvider) {
        this.restRepositoryProvider = restRepositoryProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static SplashScreenViewModel_Factory create(Provider restRepositoryProvider, Provider preferencesHelperProvider) {
        return new SplashScreenViewModel_Factory(restRepositoryProvider, preferencesHelperProvider);
    }

    public static SplashScreenViewModel newInstance(RestRepository restRepository, PreferencesHelper preferencesHelper) {
        return new SplashScreenViewModel(restRepository, preferencesHelper);
    }
}
