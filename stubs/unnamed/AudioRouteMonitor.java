// Stands in for the media engine's audio output monitor: it keeps the selected output device and,
// on each refresh, resolves the route (AudioRouteResolver) and publishes it through an AudioRouteHolder.
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioRouteMonitor {
    public final AudioRouteHolder routes;
    public Object selectedDevice;

    public AudioRouteMonitor(AudioRouteHolder routes) {
        this.routes = routes;
    }

    public final void refreshDevices() {
        AudioRouteHolder routes = this.routes;
        routes.device = this.selectedDevice;
        routes.publish(AudioRouteResolver.resolve(routes.context, null, (AudioConfig) routes.config,
                (AudioDeviceInfo) this.selectedDevice, routes.getDevices()));
    }
}
