/*
 * Builds HomeTextPrognosisViewModel instances for Dagger: the factory keeps a Provider of
 * DbRepository, and each get() asks it for a repository and hands that to newInstance, which calls
 * the view model constructor. create only wraps a provider in a new factory.
 */
package ch.quadevel.android.ui.screens.home.text_prognosis;

import ch.quadevel.android.repository.DbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTextPrognosisViewModel_Factory implements Factory<HomeTextPrognosisViewModel> {
  private final Provider<DbRepository> dbRepositoryProvider;

  public HomeTextPrognosisViewModel_Factory(Provider<DbRepository> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public HomeTextPrognosisViewModel get() {
    // Each call builds a new view model.
    return newInstance(dbRepositoryProvider.get());
  }

  public static HomeTextPrognosisViewModel_Factory create(
      Provider<DbRepository> dbRepositoryProvider) {
    return new HomeTextPrognosisViewModel_Factory(dbRepositoryProvider);
  }

  public static HomeTextPrognosisViewModel newInstance(DbRepository dbRepository) {
    return new HomeTextPrognosisViewModel(dbRepository);
  }
}
