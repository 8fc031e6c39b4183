package app.core.shared.events;

/**
 * A subscribe (request type 0) or unsubscribe (request type 1) request for a region failed.
 */
public class WarnSubscribeErrorEvent {

    public static final int TYPE_SUBSCRIBE = 0;
    public static final int TYPE_UNSUBSCRIBE = 1;

    private final int requestType;
    private final String regionId;

    public WarnSubscribeErrorEvent(int requestType, String regionId) {
        this.requestType = requestType;
        this.regionId = regionId;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getRegionId() {
        return regionId;
    }
}
