package app.common.core.events;

/**
 * The warning types were loaded (or failed to load).
 */
public class WarnTypesLoadedEvent {

    private final boolean success;

    public WarnTypesLoadedEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
