package unnamed;

/**
 * What the adaptive load controller has learned in one session: the buffer marks it plays to, the
 * caps it refreshes from memory and bandwidth, and the stall history that raises the marks.
 */
public final class EstimatorState {
    public final boolean modeFlag;
    public final int maxCapMs;
    public final int minCapMs;
    public final int constrainedCapMs;
    public final int stepMs;
    public int capMs;
    public int highMarkMs;
    public int lowMarkMs;
    public boolean constrained;
    public Long lastPositionMs;
    public Long lastRealtimeMs;
    public Long lastBufferedMs;
    public Long lastBufferedAtMs;
    public Long rebufferStartMs;
    public boolean hasProgressed;
    public long stableMs;
    public long drainMs;
    public boolean escalated;
    public boolean rebufferReported;
    public boolean enabled;
    public long delayMs;
    public final SampleQueue samples;

    public EstimatorState(int maxBufferMs, boolean modeFlag) {
        this.modeFlag = modeFlag;
        this.maxCapMs = maxBufferMs;
        // Live (mode flag on) starts lean: a 1 s floor and a 15 s target; on demand keeps 2 s and 30 s.
        this.minCapMs = modeFlag ? 1000 : 2000;
        this.constrainedCapMs = Math.min(maxBufferMs, modeFlag ? 10000 : 20000);
        this.stepMs = modeFlag ? 2000 : 5000;
        this.capMs = maxBufferMs;
        this.highMarkMs = Math.min(maxBufferMs, modeFlag ? 15000 : 30000);
        this.lowMarkMs = Math.min(this.highMarkMs, this.minCapMs);
        this.samples = new SampleQueue();
    }

    /**
     * Counts one rebuffer per stall. Three stalls within two minutes escalate at once, without
     * waiting for the stall to last 3 s.
     */
    public final void recordRebuffer(long nowMs) {
        if (this.rebufferReported) {
            return;
        }
        this.rebufferReported = true;
        while (!this.samples.isEmpty() && nowMs - this.samples.peekFirst() > 120000L) {
            this.samples.pollFirst();
        }
        this.samples.addLast(nowMs);
        if (this.samples.size() >= 3) {
            this.samples.clear();
            escalate(nowMs);
        }
    }

    /**
     * Raises the marks one step, within the cap, and adds a second of live delay (at most 10 s).
     * Returns false when both marks already sit at the cap.
     */
    public final boolean escalate(long nowMs) {
        int high = Math.min(this.capMs, this.highMarkMs + this.stepMs);
        int low = Math.min(high, this.lowMarkMs + 1000);
        boolean raised = high != this.highMarkMs || low != this.lowMarkMs;
        this.highMarkMs = Math.max(this.highMarkMs, high);
        this.lowMarkMs = Math.max(this.lowMarkMs, low);
        if (this.modeFlag) {
            this.enabled = true;
            this.delayMs = Math.min(10000L, this.delayMs + 1000L);
        }
        return raised;
    }
}
