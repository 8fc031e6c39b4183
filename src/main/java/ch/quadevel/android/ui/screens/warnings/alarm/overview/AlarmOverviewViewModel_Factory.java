/*
 * Builds AlarmOverviewViewModel instances for Dagger by asking the held RestRepository provider
 * for a repository and passing it to the constructor; create wraps a provider in a new factory,
 * and newInstance takes the repository directly.
 */
package ch.quadevel.android.ui.screens.warnings.alarm.overview;

import ch.quadevel.android.repository.RestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmOverviewViewModel_Factory implements Factory<AlarmOverviewViewModel> {
  private final Provider<RestRepository> restRepositoryProvider;

  public AlarmOverviewViewModel_Factory(Provider<RestRepository> restRepositoryProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public AlarmOverviewViewModel get() {
    // Each call builds a fresh view model and fetches the repository anew.
    return newInstance(restRepositoryProvider.get());
  }

  public static AlarmOverviewViewModel_Factory create(
      Provider<RestRepository> restRepositoryProvider) {
    return new AlarmOverviewViewModel_Factory(restRepositoryProvider);
  }

  public static AlarmOverviewViewModel newInstance(RestRepository restRepository) {
    return new AlarmOverviewViewModel(restRepository);
  }
}
