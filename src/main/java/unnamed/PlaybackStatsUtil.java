package unnamed;

import java.util.LinkedHashMap;

/** Turns tag pairs into an ordered map; a later pair with the same key wins. */
public final class PlaybackStatsUtil {
    public static LinkedHashMap toLinkedMap(ApiResponse[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (ApiResponse pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
