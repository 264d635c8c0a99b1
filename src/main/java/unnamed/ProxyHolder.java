package unnamed;

import java.util.LinkedHashSet;

/**
 * A three-slot holder in the forms the player uses: the last audio (primary) and video
 * (secondary) formats of a URL (tertiary); a scheduler and canceller with the set of their pending
 * tasks; an HTTP data source factory with its user agent (tertiary); a user agent, options and
 * headers for a raw stream.
 */
public final class ProxyHolder extends OpenSubtitlesClient {
    public Object queue;
    public Object preferences;

    public ProxyHolder(int slots, boolean filled) {
    }

    public ProxyHolder(DelayScheduler scheduler, StateListener canceller) {
        this.primary = scheduler;
        this.secondary = canceller;
        this.tertiary = new LinkedHashSet();
    }

    public ProxyHolder(Object upstream) {
        this.primary = upstream;
    }

    public ProxyHolder(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
