/*
 * Dagger factory that builds a ContactViewModel from a provider of RestRepository. get() asks the
 * provider for a repository on each call and passes it to newInstance, so every call yields a
 * fresh view model. create only wraps the provider and fetches nothing.
 */
package ch.quadevel.android.ui.screens.contact;

import ch.quadevel.android.repository.RestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewModel_Factory implements Factory {
  private final Provider restRepositoryProvider;

  public ContactViewModel_Factory(Provider restRepositoryProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public ContactViewModel get() {
    // The provider's result is cast to RestRepository here, so a provider bound to another type
    // fails on this call rather than in create.
    return newInstance((RestRepository) restRepositoryProvider.get());
  }

  public static ContactViewModel_Factory create(
      Provider restRepositoryProvider) {
    return new ContactViewModel_Factory(restRepositoryProvider);
  }

  public static ContactViewModel newInstance(RestRepository restRepository) {
    return new ContactViewModel(restRepository);
  }
}
