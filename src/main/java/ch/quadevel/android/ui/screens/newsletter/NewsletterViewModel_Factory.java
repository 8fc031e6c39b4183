/*
 * Builds NewsletterViewModel instances for Dagger: the factory keeps a Provider of RestRepository,
 * and each get() takes a repository from it and passes it to newInstance, which calls the
 * constructor; create only wraps a provider.
 */
package ch.quadevel.android.ui.screens.newsletter;

import ch.quadevel.android.repository.RestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsletterViewModel_Factory implements Factory<NewsletterViewModel> {
  private final Provider<RestRepository> restRepositoryProvider;

  public NewsletterViewModel_Factory(Provider<RestRepository> restRepositoryProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public NewsletterViewModel get() {
    // Each call builds a new view model.
    return newInstance(restRepositoryProvider.get());
  }

  public static NewsletterViewModel_Factory create(
      Provider<RestRepository> restRepositoryProvider) {
    return new NewsletterViewModel_Factory(restRepositoryProvider);
  }

  public static NewsletterViewModel newInstance(RestRepository restRepository) {
    return new NewsletterViewModel(restRepository);
  }
}
