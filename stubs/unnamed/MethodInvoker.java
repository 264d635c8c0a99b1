// Stands in for the Flutter method channel's invokeMethod as the foreground-task plugin calls it.
package unnamed;

public interface MethodInvoker {
    void invoke(String method, Object arguments, MethodChannelResult2 reply);
}
