package ch.quadevel.android.utils;

import ch.quadevel.android.repository.RestRepository;

public final class MessagingService_MembersInjector implements g9.a_2 {
    private final r9.a_2 restRepositoryProvider;

    public MessagingService_MembersInjector(r9.a_2 restRepositoryProvider) {
        this.restRepositoryProvider = restRepositoryProvider;
    }

    public static g9.a_2 create(r9.a_2 restRepositoryProvider) {
        return new MessagingService_MembersInjector(restRepositoryProvider);
    }

    /**
     * This writes the field directly, so restRepository must not be private to MessagingService.
     */
    public static void injectRestRepository(MessagingService messagingService, RestRepository restRepository) {
        messagingService.restRepository = restRepository;
    }

    /**
     * The untyped overload casts its argument. Anything other than a MessagingService throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((MessagingService) instance);
    }

    /**
     * The provider is read on every call, and any earlier value is overwritten.
     */
    public void injectMembers(MessagingService messagingService) {
        injectRestRepository(messagingService, (RestRepository) this.restRepositoryProvider.get());
    }
}
