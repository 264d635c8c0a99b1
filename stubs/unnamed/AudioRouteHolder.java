// Stands in for the media engine's audio route tracker: it lists the output devices and hands a
// changed route to its listener.
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class AudioRouteHolder {
    public final Context context;
    public final Function1 listener;
    public Object config;
    public Object device;
    public Object route;

    public AudioRouteHolder(Context context, AudioConfig config, Function1 listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    public final List<AudioDeviceInfo> getDevices() {
        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        return Arrays.asList(audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    public final void publish(Object newRoute) {
        if (!Objects.equals(newRoute, this.route)) {
            this.route = newRoute;
            if (this.listener != null) {
                this.listener.invoke(newRoute);
            }
        }
    }
}
