/*
 * Fills a MessagingService's restRepository field from a provider. The Object overload casts its
 * argument and delegates to the typed overload. That overload fetches a RestRepository from the
 * provider on every call and writes it through injectRestRepository.
 */
package ch.quadevel.android.utils;

import ch.quadevel.android.repository.RestRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingService_MembersInjector implements MembersInjector {
    private final Provider restRepositoryProvider;

    public MessagingService_MembersInjector(Provider restRepositoryProvider) {
        this.restRepositoryProvider = restRepositoryProvider;
    }

    public static MembersInjector create(Provider restRepositoryProvider) {
        return new MessagingService_MembersInjector(restRepositoryProvider);
    }

    public static void injectRestRepository(MessagingService messagingService, RestRepository restRepository) {
        // Plain field assignment, so a later injection replaces any earlier value.
        messagingService.restRepository = restRepository;
    }

    public void injectMembers(Object instance) {
        injectMembers((MessagingService) instance);
    }

    public void injectMembers(MessagingService messagingService) {
        injectRestRepository(messagingService, (RestRepository) this.restRepositoryProvider.get());
    }
}
