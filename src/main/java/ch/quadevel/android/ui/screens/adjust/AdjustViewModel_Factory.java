package ch.quadevel.android.ui.screens.adjust;

import ch.quadevel.android.repository.DbRepository;

import r9.a_2;

/**
 * Each get builds a new AdjustViewModel, using a repository taken from the provider on that call.
 */
public final class AdjustViewModel_Factory implements q9.c_2 {
    private final a_2 dbRepositoryProvider;

    public AdjustViewModel_Factory(a_2 dbRepositoryProvider) {
        this.dbRepositoryProvider = dbRepositoryProvider;
    }

    public static AdjustViewModel_Factory create(a_2 dbRepositoryProvider) {
        return new AdjustViewModel_Factory(dbRepositoryProvider);
    }

    public static AdjustViewModel newInstance(DbRepository dbRepository) {
        return new AdjustViewModel(dbRepository);
    }

    @Override
    public AdjustViewModel get() {
        return newInstance((DbRepository) this.dbRepositoryProvider.get());
    }
}
