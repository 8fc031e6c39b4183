/*
 * Declares the single hook through which a component injects a MessagingService's fields.
 */
package ch.quadevel.android.utils;

public interface MessagingService_GeneratedInjector {
    void injectMessagingService(MessagingService messagingService);
}
