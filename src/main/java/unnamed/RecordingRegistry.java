package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Remembered per-source settings, by source key. */
public final class RecordingRegistry {
    public final Map sources = new LinkedHashMap();
}
