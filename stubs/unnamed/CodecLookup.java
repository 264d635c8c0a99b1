// Stands in for the media library's codec lookup: the platform decoders (MediaCodecList) that
// handle a MIME type, keeping only those with secure or tunneled playback when asked for.
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class CodecLookup {

    /**
     * Unlike the library, which caches results, this stub queries MediaCodecList on every call.
     */
    public static List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) {
        ArrayList decoders = new ArrayList();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (!type.equalsIgnoreCase(mimeType)) {
                    continue;
                }
                MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type);
                // When secure is false, the library also skips decoders that require secure
                // playback; this stub keeps them.
                if (secure && !capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) {
                    continue;
                }
                if (tunneling && !capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)) {
                    continue;
                }
                boolean detached = Build.VERSION.SDK_INT >= 35
                        && capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_DetachedSurface);
                decoders.add(new DecoderInfo(info.getName(), mimeType, detached));
            }
        }
        return decoders;
    }
}
