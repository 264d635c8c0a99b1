// Stands in for Kotlin's throwing helpers: log() ends the current step with an IOException that
// carries the failure code, fail() reports a broken protocol or range, the others end iteration.
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.NoSuchElementException;

public final class CipherSpec {
    public final int kind;

    public CipherSpec(int kind) {
        this.kind = kind;
    }

    public static void log(String failure) {
        throw sneaky(new IOException(failure));
    }

    public static void fail(String message) {
        throw sneaky(new ProtocolException(message));
    }

    public static void fail() {
        throw new NoSuchElementException();
    }

    public static void j() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void report(Throwable error) {
        throw new RuntimeException(error);
    }

    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
