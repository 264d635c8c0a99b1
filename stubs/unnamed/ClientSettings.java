// Stands in for the HTTP client settings read from a recording job. A job's headers go on each
// request, so the client keeps the shared client's settings.
package unnamed;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ClientSettings {
    public static Function1 fromConfig(JSONObject config) {
        return builder -> builder;
    }
}
