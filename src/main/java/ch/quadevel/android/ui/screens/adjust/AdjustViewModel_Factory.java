/*
 * Dagger factory that builds an AdjustViewModel from a provider of DbRepository, creating a new
 * view model on each get.
 */
package ch.quadevel.android.ui.screens.adjust;

import ch.quadevel.android.repository.DbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustViewModel_Factory implements Factory {
    private final Provider dbRepositoryProvider;

    public AdjustViewModel_Factory(Provider dbRepositoryProvider) {
        this.dbRepositoryProvider = dbRepositoryProvider;
    }

    public static AdjustViewModel_Factory create(Provider dbRepositoryProvider) {
        return new AdjustViewModel_Factory(dbRepositoryProvider);
    }

    /**
     * Static path for when a DbRepository is already at hand; it skips the provider.
     */
    public static AdjustViewModel newInstance(DbRepository dbRepository) {
        return new AdjustViewModel(dbRepository);
    }

    @Override
    public AdjustViewModel get() {
        // Asks the provider on every get, so each view model receives whatever repository the
        // provider returns at that moment.
        return newInstance((DbRepository) this.dbRepositoryProvider.get());
    }
}
