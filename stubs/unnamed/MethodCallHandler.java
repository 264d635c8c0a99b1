// Stands in for the Flutter embedding's MethodChannel.MethodCallHandler.
package unnamed;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodChannelResult2 result);
}
