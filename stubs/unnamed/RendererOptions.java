// Stands in for the media library's renderers factory: the decoder choices the app asks for.
package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Only holds the choices and builds no renderers, unlike the library's renderers factory.
 */
public final class RendererOptions {
    public final Context context;
    public final boolean softwareAudio;
    public final boolean disablePassthrough;
    public final boolean softwareVideo;
    public final Set deniedDecoders;
    public final String passthroughMode;
    public final boolean forceStereo;

    public RendererOptions(Context context, boolean softwareAudio, boolean disablePassthrough, boolean softwareVideo,
            Set deniedDecoders, String passthroughMode, boolean forceStereo) {
        this.context = context;
        this.softwareAudio = softwareAudio;
        this.disablePassthrough = disablePassthrough;
        this.softwareVideo = softwareVideo;
        this.deniedDecoders = deniedDecoders;
        this.passthroughMode = passthroughMode;
        this.forceStereo = forceStereo;
    }
}
