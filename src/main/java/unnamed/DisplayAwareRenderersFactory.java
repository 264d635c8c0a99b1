package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The player's choice of decoders: decoders that failed are left out, and audio or video can be
 * forced to software decoding.
 */
public final class DisplayAwareRenderersFactory {
    /** Names of decoders that failed to start; they are not offered again. */
    public final Set failedDecoderNames = ConcurrentHashMap.newKeySet();
    public boolean forceSoftwareAudio;
    public boolean forceSoftwareVideo;
}
