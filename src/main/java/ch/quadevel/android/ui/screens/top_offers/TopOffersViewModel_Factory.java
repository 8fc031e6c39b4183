package ch.quadevel.android.ui.screens.top_offers;

import ch.quadevel.android.repository.RestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a TopOffersViewModel. get() asks the Provider each time and casts its result to
 * RestRepository.
 */
public final class TopOffersViewModel_Factory implements Factory {
  private final Provider restRepositoryProvider;

  public TopOffersViewModel_Factory(Provider restRepositoryProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public TopOffersViewModel get() {
    return newInstance((RestRepository) restRepositoryProvider.get());
  }

  public static TopOffersViewModel_Factory create(Provider restRepositoryProvider) {
    return new TopOffersViewModel_Factory(restRepositoryProvider);
  }

  /**
   * Skips the Provider lookup, for callers that already hold the repository.
   */
  public static TopOffersViewModel newInstance(RestRepository restRepository) {
    return new TopOffersViewModel(restRepository);
  }
}
