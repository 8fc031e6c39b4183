package app.common.core.events;

/**
 * The network connection came up or went down.
 */
public class ConnectionEvent {

    private final boolean connected;

    public ConnectionEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
