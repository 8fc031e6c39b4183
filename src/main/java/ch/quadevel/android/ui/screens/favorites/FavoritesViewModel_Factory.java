/*
 * Dagger factory that builds FavoritesViewModel from two providers. On every get() it asks the
 * DbRepository and RestRepository providers for a value and passes both to the constructor,
 * yielding a new view model per call. create wraps the providers, and newInstance builds a view
 * model from repositories the caller already holds.
 */
package ch.quadevel.android.ui.screens.favorites;

import ch.quadevel.android.repository.DbRepository;
import ch.quadevel.android.repository.RestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
    private final Provider<DbRepository> dbRepositoryProvider;
    private final Provider<RestRepository> restRepositoryProvider;

    public FavoritesViewModel_Factory(Provider<DbRepository> dbRepositoryProvider, Provider<RestRepository> restRepositoryProvider) {
        this.dbRepositoryProvider = dbRepositoryProvider;
        this.restRepositoryProvider = restRepositoryProvider;
    }

    @Override
    public FavoritesViewModel get() {
        // The database provider is queried before the REST provider, matching the constructor's
        // parameter order.
        return newInstance(this.dbRepositoryProvider.get(), this.restRepositoryProvider.get());
    }

    public static FavoritesViewModel_Factory create(Provider<DbRepository> dbRepositoryProvider, Provider<RestRepository> restRepositoryProvider) {
        return new FavoritesViewModel_Factory(dbRepositoryProvider, restRepositoryProvider);
    }

    public static FavoritesViewModel newInstance(DbRepository dbRepository, RestRepository restRepository) {
        return new FavoritesViewModel(dbRepository, restRepository);
    }
}
