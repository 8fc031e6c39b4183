package ch.quadevel.android.ui.screens.home;

import ch.quadevel.android.repository.DbRepository;
import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.utils.PreferencesHelper;

/**
 * Builds a HomeViewModel from three held sources. Nothing is cached, so every get() call yields a
 * separate view model instance.
 */
public final class HomeViewModel_Factory implements q9.c_2 {
    private final r9.a_2 restRepositoryProvider;

    private final r9.a_2 preferencesHelperProvider;

    private final r9.a_2 dbRepositoryProvider;

    public HomeViewModel_Factory(r9.a_2 restRepositoryProvider,
            r9.a_2 preferencesHelperProvider,
            r9.a_2 dbRepositoryProvider) {
        this.restRepositoryProvider = restRepositoryProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.dbRepositoryProvider = dbRepositoryProvider;
    }

    @Override
    public HomeViewModel get() {
        // Each call pulls a fresh value from every source and casts it. A source returning the
        // wrong type throws ClassCastException here, not at construction.
        return newInstance((RestRepository) restRepositoryProvider.get(),
                (PreferencesHelper) preferencesHelperProvider.get(), (DbRepository) dbRepositoryProvider.get());
    }

    public static HomeViewModel_Factory create(
            r9.a_2 restRepositoryProvider,
            r9.a_2 preferencesHelperProvider,
            r9.a_2 dbRepositoryProvider) {
        return new HomeViewModel_Factory(restRepositoryProvider, preferencesHelperProvider, dbRepositoryProvider);
    }

    public static HomeViewModel newInstance(RestRepository restRepository, PreferencesHelper preferencesHelper,
            DbRepository dbRepository) {
        return new HomeViewModel(restRepository, preferencesHelper, dbRepository);
    }
}
