package unnamed;

/** Resume is enabled once the stream named here is seen playing. */
public final class PendingResumeState {
    public String name;
    public boolean enabled;
}
