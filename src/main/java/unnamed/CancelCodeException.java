/*
 * A cancellation exception carrying an integer code set by the thrower.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelCodeException extends CancellationException {

    public final int code;

    public CancelCodeException(int code) {
        this.code = code;
    }
}
