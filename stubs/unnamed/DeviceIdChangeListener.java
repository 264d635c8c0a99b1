// Stands in for the media engine's listener of the activity's (virtual) device id, which audio
// routes by: it keeps the last id the system reported.
package unnamed;

import java.util.function.IntConsumer;

public final class DeviceIdChangeListener implements IntConsumer {
    public final DeviceIdListenerRegistration registration;
    public volatile int deviceId;

    public DeviceIdChangeListener(DeviceIdListenerRegistration registration) {
        this.registration = registration;
    }

    @Override
    public final void accept(int deviceId) {
        this.deviceId = deviceId;
    }
}
