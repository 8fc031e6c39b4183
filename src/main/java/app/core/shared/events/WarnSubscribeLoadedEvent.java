package app.core.shared.events;

/**
 * The user's warning subscriptions were loaded (or failed to load).
 */
public class WarnSubscribeLoadedEvent {

    private final boolean success;

    public WarnSubscribeLoadedEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
