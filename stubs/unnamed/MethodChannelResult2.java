// Stands in for the Flutter embedding's method-channel result (MethodChannel.Result): the one reply
// that a method call gets, a value, an error or "not implemented".
package unnamed;

public interface MethodChannelResult2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();

    /** The same as success, under the name some callers use. */
    default void complete(Object result) {
        success(result);
    }
}
