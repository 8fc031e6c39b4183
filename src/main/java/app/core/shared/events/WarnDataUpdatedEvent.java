package app.core.shared.events;

/**
 * The warnings per region were loaded (or failed to load).
 */
public class WarnDataUpdatedEvent {

    private final boolean success;

    public WarnDataUpdatedEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSuccessful() {
        return success;
    }
}
