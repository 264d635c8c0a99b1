// Stands in for the billing library's logging and result helpers under their short name: a is the
// number of processors, e reads the billing result that a store activity returns in its intent, h
// and i write warnings.
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class lm3 {
    public static final int a = Runtime.getRuntime().availableProcessors();

    /** The result in the intent's extras; a missing intent or bad response code is an internal error (6). */
    public static di e(String tag, Intent intent) {
        if (intent == null) {
            h(tag, "Got null intent!");
            return new di(6, 0, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        int responseCode = 6;
        if (extras == null) {
            h(tag, "Unexpected null bundle received!");
        } else {
            Object code = extras.get("RESPONSE_CODE");
            if (code == null) {
                responseCode = 0;
            } else if (code instanceof Integer) {
                responseCode = ((Integer) code).intValue();
            } else {
                h(tag, "Unexpected type for bundle response code: ".concat(code.getClass().getName()));
            }
        }
        Object message = extras == null ? null : extras.get("DEBUG_MESSAGE");
        return new di(responseCode, 0, message instanceof String ? (String) message : "");
    }

    public static void h(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void i(String tag, String message, Throwable error) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, error);
        }
    }
}
