/*
 * Stores a labelled value together with an exception built at construction, whose stack trace has
 * its two innermost frames removed, and acts on it later when evaluate runs. Depending on the kind
 * derived from level, evaluate throws that stored exception, logs the label and value at debug
 * level under the tag "bn2", or does nothing, and otherwise returns null. recover ignores both
 * arguments and returns the same instance.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class DeferredError extends PreferenceUtil {

    public final String label;
    /**
     * Created in the constructor, so its stack trace records where this object was built, not
     * where evaluate is later called.
     */
    public final ValueException error;
    public final int level;
    public final Object value;

    public DeferredError(Object value, String label, ConstructorMarker constructorMarker, int level) {

        super();
        if (level == 0) {
            throw null;
        } else {
            this.value = value;
            this.label = label;
            this.level = level;
            ValueException exception = new ValueException(new StringBuilder(label).append(" value: ").append(value).toString());
            StackTraceElement[] stackTrace = exception.getStackTrace();
            stackTrace.getClass();
            // Отбрасываем два верхних кадра стека.
            int kept = stackTrace.length - 2;
            // Keeps all but the top two frames: a 10-frame trace gives 8, so frames 2 to 9
            // survive. A trace with fewer than two frames clamps to zero and ends up empty.
            if (kept < 0) {
                kept = 0;
            }
            int count = kept;
            Collection frames = null;
            if (count < 0) {
                Checks.fail(StringConcat.concat("Requested element count ", count, " is less than zero."));
                throw null;
            } else {
                if (count == 0) {
                    frames = EmptyList.INSTANCE;
                } else {
                    int i = stackTrace.length;
                    if (count >= i) {
                        frames = SetUtils.asList(stackTrace);
                    } else if (count == 1) {
                        frames = MediaTypes.singletonList(stackTrace[i - 1]);
                    } else {
                        // Copies the last count frames, which is the path for traces of four or
                        // more frames.
                        Collection tail = Arrays.asList(SetUtils.copyOfRange(stackTrace, i - count, i));
                        tail.getClass();
                        frames = tail;
                    }
                }
                exception.setStackTrace((StackTraceElement[]) frames.toArray(new StackTraceElement[0]));
                this.error = exception;
            }
        }
    }

    @Override
    public Object evaluate() {
        try {
            // The constructor refuses level 0, so the kind here always comes from a nonzero level.
            switch (StringConcat.kindOf(this.level)) {
                case 0:
                    throw this.error;
                case 1:
                    Log.d("bn2", new StringBuilder(this.label).append(" value: ").append(this.value).toString());
                    break;
                case 2:
                    break;
                default:
                    ErrorUtils.unreachable();
            }
            return null;
        } catch (Throwable x) {
            // rethrow lets the stored exception, checked or not, leave evaluate without wrapping
            // and without a throws clause.
            throw rethrow(x);
        }
    }

    @Override
    public PreferenceUtil recover(String str, Function1 function1) {
        return this;
    }

    /**
     * The unchecked cast to an inferred T throws any Throwable as-is; the RuntimeException return
     * type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
