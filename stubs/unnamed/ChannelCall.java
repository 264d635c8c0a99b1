// Stands in for the Flutter embedding's MethodCall under the name the watch-next task casts to.
package unnamed;

public class ChannelCall extends ChannelMethodCall {
    public ChannelCall(String method, Object arguments) {
        super(method, arguments);
    }
}
