// Stands in for the Flutter embedding's MethodCall: a method name and its arguments.
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public class ChannelMethodCall {
    public final String method;
    public final Object arguments;

    public ChannelMethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument of a map or JSON object; null for other arguments. */
    public final Object argument(String key) {
        if (this.arguments instanceof Map) {
            return ((Map) this.arguments).get(key);
        }
        if (this.arguments instanceof JSONObject) {
            return ((JSONObject) this.arguments).opt(key);
        }
        return null;
    }
}
