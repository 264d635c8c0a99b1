package unnamed;

import java.util.List;

/**
 * One decoded subtitle sample on its way to the track output: its cues (payload), how long they
 * show (metadata, in microseconds) and when they start (timeUs, C.TIME_UNSET when the sample
 * carries no time of its own).
 */
public final class Sample {
    public final List payload;
    public final long metadata;
    public final long timeUs;

    public Sample(List payload, long timeUs, long metadata) {
        this.payload = payload;
        this.timeUs = timeUs;
        this.metadata = metadata;
    }
}
