package ch.quadevel.android.ui.screens.wintersports;

import ch.quadevel.android.repository.RestRepository;

import q9.c_2;

import r9.a_2;

public final class WinterSportsViewModel_Factory implements c_2 {
    private final a_2 restRepositoryProvider;

    public WinterSportsViewModel_Factory(a_2 restRepositoryProvider) {
        this.restRepositoryProvider = restRepositoryProvider;
    }

    @Override
    public WinterSportsViewModel get() {
        return newInstance((RestRepository) this.restRepositoryProvider.get());
    }

    public static WinterSportsViewModel_Factory create(a_2 restRepositoryProvider) {
        return new WinterSportsViewModel_Factory(restRepositoryProvider);
    }

    public static WinterSportsViewModel newInstance(RestRepository restRepository) {
        return new WinterSportsViewModel(restRepository);
    }
}
