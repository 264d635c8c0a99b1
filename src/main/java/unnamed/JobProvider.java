package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Gives the recording job for what the player shows now (a JSONObject with sourceId, title,
 * accountInfoUrl, ...), or null when nothing can be recorded.
 */
public interface JobProvider extends Function0 {
}
