/*
 * Immutable event pairing a region id with whether it is now subscribed (true) or unsubscribed
 * (false); WarnRepository posts it after a successful request.
 */
package app.core.shared.events;

/**
 * A region was subscribed or unsubscribed.
 */
public class WarnSubscribeUpdateEvent {

    private final String regionId;
    private final boolean subscribed;

    public WarnSubscribeUpdateEvent(String regionId, boolean subscribed) {
        this.regionId = regionId;
        this.subscribed = subscribed;
    }

    public String getRegionId() {
        return regionId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
