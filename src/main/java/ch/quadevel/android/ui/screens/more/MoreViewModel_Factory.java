/*
 * Builds MoreViewModel instances for Dagger: each get() takes a DbRepository from the stored
 * provider and passes it to newInstance, which calls the constructor, while create just wraps a
 * provider in a new factory.
 */
package ch.quadevel.android.ui.screens.more;

import ch.quadevel.android.repository.DbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<DbRepository> dbRepositoryProvider;

  public MoreViewModel_Factory(Provider<DbRepository> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public MoreViewModel get() {
    // Each call builds a new view model.
    return newInstance(dbRepositoryProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<DbRepository> dbRepositoryProvider) {
    return new MoreViewModel_Factory(dbRepositoryProvider);
  }

  public static MoreViewModel newInstance(DbRepository dbRepository) {
    return new MoreViewModel(dbRepository);
  }
}
