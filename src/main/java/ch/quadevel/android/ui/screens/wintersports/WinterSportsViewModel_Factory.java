/*
 * Dagger factory that builds a WinterSportsViewModel from a RestRepository pulled from the stored
 * provider on each get, so every call yields a new view model. create wraps a provider in a
 * factory, and newInstance builds the model directly from a repository.
 */
package ch.quadevel.android.ui.screens.wintersports;

import ch.quadevel.android.repository.RestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinterSportsViewModel_Factory implements Factory {
    private final Provider restRepositoryProvider;

    public WinterSportsViewModel_Factory(Provider restRepositoryProvider) {
        this.restRepositoryProvider = restRepositoryProvider;
    }

    @Override
    public WinterSportsViewModel get() {
        // The provider is untyped, so its result is cast, and anything other than a RestRepository
        // throws ClassCastException here.
        return newInstance((RestRepository) this.restRepositoryProvider.get());
    }

    public static WinterSportsViewModel_Factory create(Provider restRepositoryProvider) {
        return new WinterSportsViewModel_Factory(restRepositoryProvider);
    }

    public static WinterSportsViewModel newInstance(RestRepository restRepository) {
        return new WinterSportsViewModel(restRepository);
    }
}
