// Stand-in for the sign-in client's connection result (library internal): a status code with its
// optional resolution and message.
package unnamed;

public final class SignOutEvent {
    public final int code;
    public final Object resolution;
    public final String message;

    public SignOutEvent(int code, Object resolution, String message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }
}
