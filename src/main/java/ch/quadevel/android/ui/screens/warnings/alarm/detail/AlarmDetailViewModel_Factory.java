/*
 * Builds AlarmDetailViewModel instances for Dagger by asking the held RestRepository provider for
 * a repository and passing it to the constructor; create wraps a provider in a new factory, and
 * newInstance takes the repository directly.
 */
package ch.quadevel.android.ui.screens.warnings.alarm.detail;

import ch.quadevel.android.repository.RestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmDetailViewModel_Factory implements Factory<AlarmDetailViewModel> {
  private final Provider<RestRepository> restRepositoryProvider;

  public AlarmDetailViewModel_Factory(Provider<RestRepository> restRepositoryProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public AlarmDetailViewModel get() {
    // Each call builds a fresh view model and fetches the repository anew.
    return newInstance(restRepositoryProvider.get());
  }

  public static AlarmDetailViewModel_Factory create(
      Provider<RestRepository> restRepositoryProvider) {
    return new AlarmDetailViewModel_Factory(restRepositoryProvider);
  }

  public static AlarmDetailViewModel newInstance(RestRepository restRepository) {
    return new AlarmDetailViewModel(restRepository);
  }
}
