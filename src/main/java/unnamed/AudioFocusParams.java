/*
 * Bundles the arguments of an audio focus request into an immutable value with field-based
 * equality. On API 26 and later the constructor also builds a platform AudioFocusRequest from
 * them. Below API 26 it keeps no request and wraps the listener instead, so callers read
 * focusRequest or focusListener depending on the platform level.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusParams {
    public final AudioManager.OnAudioFocusChangeListener focusListener;
    public final int focusGain;
    public final Handler handler;
    public final AudioAttributesSource audioAttributes;
    public final Object focusRequest;
    public final boolean willPauseWhenDucked;

    public AudioFocusParams(int i, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler, AudioAttributesSource audioAttributesSource, boolean z, boolean z2) {
        this.focusGain = i;
        this.handler = handler;
        this.audioAttributes = audioAttributesSource;
        this.willPauseWhenDucked = z;
        // Below API 26 the listener is wrapped together with the handler. From API 26 the raw
        // listener is kept, because the AudioFocusRequest built below takes the handler directly.
        int i2 = Build.VERSION.SDK_INT;
        if (i2 < 26) {
            this.focusListener = new HandlerAudioFocusListener(onAudioFocusChangeListener, handler);
        } else {
            this.focusListener = onAudioFocusChangeListener;
        }
        if (i2 >= 26) {
            // The delayed-gain flag z2 only reaches this builder and is not stored, so it plays no
            // part in equals or hashCode.
            this.focusRequest = new AudioFocusRequest.Builder(i).setAudioAttributes(audioAttributesSource.toPlatformAttributes()).setWillPauseWhenDucked(z).setOnAudioFocusChangeListener(onAudioFocusChangeListener, handler).setAcceptsDelayedFocusGain(z2).build();
        } else {
            this.focusRequest = null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioFocusParams)) {
            return false;
        }
        AudioFocusParams audioFocusParams = (AudioFocusParams) obj;
        // focusRequest is left out of the comparison, and handler is compared with equals
        // directly, so it must be non-null here.
        return this.focusGain == audioFocusParams.focusGain && this.willPauseWhenDucked == audioFocusParams.willPauseWhenDucked && Objects.equals(this.focusListener, audioFocusParams.focusListener) && this.handler.equals(audioFocusParams.handler) && Objects.equals(this.audioAttributes, audioFocusParams.audioAttributes);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.focusGain), this.focusListener, this.handler, this.audioAttributes, Boolean.valueOf(this.willPauseWhenDucked));
    }
}
