package unnamed;

/**
 * Two named LabelKind constants, NONE and PENDING, each built with 3.
 */
public abstract class SyncStatus {
    public static final LabelKind NONE = new LabelKind("NONE", 3);
    public static final LabelKind PENDING = new LabelKind("PENDING", 3);
}
