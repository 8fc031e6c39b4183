/*
 * Builds HomeViewModel instances for Dagger, holding one Provider per constructor dependency and
 * calling each provider again on every get(). The static create method wraps three providers in a
 * new factory. newInstance is the one place the view model's constructor is called, so get() and
 * direct callers build it the same way.
 */
package ch.quadevel.android.ui.screens.home;

import ch.quadevel.android.repository.DbRepository;
import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    /**
     * The providers are raw types, so the casts in get() are the only check that each one supplies
     * the expected dependency.
     */
    private final Provider restRepositoryProvider;

    private final Provider preferencesHelperProvider;

    private final Provider dbRepositoryProvider;

    public HomeViewModel_Factory(Provider restRepositoryProvider,
            Provider preferencesHelperProvider,
            Provider dbRepositoryProvider) {
        this.restRepositoryProvider = restRepositoryProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.dbRepositoryProvider = dbRepositoryProvider;
    }

    @Override
    public HomeViewModel get() {
        // Providers are queried in the order rest repository, preferences helper, database
        // repository, matching newInstance's parameter order; a wrong supplier fails here with
        // ClassCastException.
        return newInstance((RestRepository) restRepositoryProvider.get(),
                (PreferencesHelper) preferencesHelperProvider.get(), (DbRepository) dbRepositoryProvider.get());
    }

    public static HomeViewModel_Factory create(
            Provider restRepositoryProvider,
            Provider preferencesHelperProvider,
            Provider dbRepositoryProvider) {
        return new HomeViewModel_Factory(restRepositoryProvider, preferencesHelperProvider, dbRepositoryProvider);
    }

    public static HomeViewModel newInstance(RestRepository restRepository, PreferencesHelper preferencesHelper,
            DbRepository dbRepository) {
        return new HomeViewModel(restRepository, preferencesHelper, dbRepository);
    }
}
