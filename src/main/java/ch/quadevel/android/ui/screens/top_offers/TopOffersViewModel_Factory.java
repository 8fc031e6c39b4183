package ch.quadevel.android.ui.screens.top_offers;

import ch.quadevel.android.repository.RestRepository;

import q9.c_2;

import r9.a_2;

/**
 * Builds a TopOffersViewModel. get() asks the a_2 each time and casts its result to
 * RestRepository.
 */
public final class TopOffersViewModel_Factory implements c_2 {
  private final a_2 restRepositoryProvider;

  public TopOffersViewModel_Factory(a_2 restRepositoryProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public TopOffersViewModel get() {
    return newInstance((RestRepository) restRepositoryProvider.get());
  }

  public static TopOffersViewModel_Factory create(a_2 restRepositoryProvider) {
    return new TopOffersViewModel_Factory(restRepositoryProvider);
  }

  /**
   * Skips the a_2 lookup, for callers that already hold the repository.
   */
  public static TopOffersViewModel newInstance(RestRepository restRepository) {
    return new TopOffersViewModel(restRepository);
  }
}
