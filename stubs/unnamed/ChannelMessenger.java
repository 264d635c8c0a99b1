// Stands in for the Flutter embedding's BinaryMessenger. Method calls travel as objects, not encoded.
package unnamed;

public interface ChannelMessenger {
    /** Sets, or with null removes, the native handler of a channel. */
    void setMethodCallHandler(String channel, MethodCallHandler handler);

    /** Sends a call from native code to the Dart side of a channel; reply may be null. */
    void send(String channel, MethodCall call, MethodChannelResult2 reply);
}
