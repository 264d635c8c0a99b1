package unnamed;

/** A source's remembered setting: whether retries are allowed for it. */
public final class CachedTrack {
    public final boolean enabled;

    public CachedTrack(boolean enabled) {
        this.enabled = enabled;
    }
}
