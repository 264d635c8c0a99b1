/*
 * Provides the tuning values and shared state markers for a semaphore. The spin limit and segment
 * size are read by getIntProperty under their named keys, with 100 and 16 passed as the defaults.
 * PERMIT, TAKEN, BROKEN and CANCELLED are single shared instances.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = PreferenceUtil.getIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 12);
    public static final LabelKind PERMIT = new LabelKind("PERMIT", 3);
    public static final LabelKind TAKEN = new LabelKind("TAKEN", 3);
    public static final LabelKind BROKEN = new LabelKind("BROKEN", 3);
    public static final LabelKind CANCELLED = new LabelKind("CANCELLED", 3);
    public static final int SEGMENT_SIZE = PreferenceUtil.getIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 12);
}
