// Stands in for the coroutine library's context keys: the job and the dispatcher of a context.
package unnamed;

public final class ProgressPayload {
    public static final Object JOB_KEY = new Object();
    public static final Object DISPATCHER_KEY = new Object();
    // The payload of an item change that asks the zapping list to redraw only a row's programme title
    // and progress bar.
    public static final Object PROGRESS = new Object();
    // The protobuf enum verifiers that ProtoMessage3's schema names for its type and mode fields.
    public static final FieldVerifier TYPE_VERIFIER = FieldVerifier.INSTANCE;
    public static final FieldVerifier MODE_VERIFIER = FieldVerifier.INSTANCE;
}
