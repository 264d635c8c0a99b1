// Stands in for the media engine's audio route resolution: the route is the chosen output
// device while it is still connected, else the first connected output, else null.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import java.util.List;

public final class AudioRouteResolver {
    public static Object resolve(Context context, Intent intent, AudioConfig config, AudioDeviceInfo device,
            List<AudioDeviceInfo> devices) {
        if (device != null) {
            for (AudioDeviceInfo candidate : devices) {
                if (candidate.getId() == device.getId()) {
                    return candidate;
                }
            }
        }
        return devices.isEmpty() ? null : devices.get(0);
    }
}
