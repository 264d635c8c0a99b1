/*
 * A Throwable holding just a message. fillInStackTrace returns itself, so no stack trace is
 * recorded.
 */
package unnamed;

class LightweightException extends Throwable {
    public LightweightException(String str) {
        super(str);
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        return this;
    }
}
