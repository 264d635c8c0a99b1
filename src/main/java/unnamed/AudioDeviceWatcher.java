/*
 * Passes audio device add and remove callbacks to the owning route monitor so it refreshes its
 * device list. On removal, a selected device that appears in the removed array is cleared before
 * the refresh, so the monitor does not keep a device that has gone.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceWatcher extends AudioDeviceCallback {
    public final AudioRouteMonitor owner;
    
    public AudioDeviceWatcher(AudioRouteMonitor owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        owner.refreshDevices();
    }
    
    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        AudioRouteMonitor owner = this.owner;
        if (ArraySearch.contains(removedDevices, (AudioDeviceInfo) owner.selectedDevice)) {
            owner.selectedDevice = null;
        }
        owner.refreshDevices();
    }
}
