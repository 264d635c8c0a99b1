package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Argument checks, the quality-label height parser, the recording job's request headers and the
 * live player's audio (applyExtras) and subtitle (applyLateExtras) extras.
 */
public final class Preconditions {
    private static final Pattern HEIGHT = Pattern.compile("(\\d{3,4})\\s*[pPiI]\\b|\\d{3,4}\\s*[xX]\\s*(\\d{3,4})");

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void failToCreate(String message, Class modelClass, Exception cause) {
        throw new RuntimeException(message + modelClass, cause);
    }

    public static void failWith(Uri uri, String message) {
        throw new IllegalArgumentException(message + uri);
    }

    /** The height a quality label names ("1080p", "1920x1080", "4K"), or 0. */
    public static int parseHeight(String label) {
        if (label == null) {
            return 0;
        }
        Matcher matcher = HEIGHT.matcher(label);
        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1) != null ? matcher.group(1) : matcher.group(2));
        }
        String upper = label.toUpperCase(Locale.ROOT);
        return upper.contains("8K") ? 4320 : upper.contains("4K") || upper.contains("UHD") ? 2160 : 0;
    }

    /** Sends the job's stream headers with each request, as the recorder does. */
    public static Function1 authInterceptor(JSONObject job) {
        JSONObject headers = job.optJSONObject("headers");
        return request -> {
            HttpRequest result = (HttpRequest) request;
            if (headers != null) {
                for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    try {
                        result = result.withHeader(key, headers.getString(key));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return result;
        };
    }

    public static void applyExtras(Intent intent, Map args) {
        PlayerIntentExtras.putAudioExtras(intent, args);
    }

    public static void applyLateExtras(Intent intent, Map args) {
        PlayerIntentExtras.putSubtitleExtras(intent, args);
    }

    /** Kotlin's cast check to a function type: function must take arity arguments, else ClassCastException. */
    public static void requireArity(int arity, Object function) {
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
