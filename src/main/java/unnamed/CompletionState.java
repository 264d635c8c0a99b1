package unnamed;

/**
 * Records a failure cause together with a handled flag held as a volatile int. The offset of that
 * field is looked up once through UnsafeAccess at class load. toString prints the runtime class's
 * simple name followed by the cause in brackets.
 */
public class CompletionState {
    public final Throwable cause;
    /**
     * The static block looks this field up by its exact name, so renaming it makes class
     * initialization fail.
     */
    private volatile int _handled$volatile;
    public static final long HANDLED_OFFSET;

    public CompletionState(Throwable throwable, boolean bl) {
        this.cause = throwable;
        // The boolean is stored as 1 for true and 0 for false.
        this._handled$volatile = bl ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append((Object)this.getClass().getSimpleName());
        stringBuilder.append((char)'[');
        stringBuilder.append(this.cause);
        stringBuilder.append((char)']');
        return stringBuilder.toString();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        try {
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CompletionState.class.getDeclaredField("_handled$volatile"));
        }
        catch (Throwable throwable) {
            // Rethrows the checked lookup exception from the static initializer without wrapping
            // it.
            throw CompletionState.sneakyThrow(throwable);
        }
    }
}
