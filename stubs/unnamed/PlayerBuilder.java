// Stands in for the media library's player builder: the parts and settings a player is built from.
package unnamed;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    public boolean buildCalled;
    public ValueProvider renderersFactorySupplier;
    public ValueProvider mediaSourceFactorySupplier;
    public ValueProvider trackSelectorSupplier;
    public ValueProvider loadControlSupplier;
    public ValueProvider bandwidthMeterSupplier;
    public CompositeFactory livePlaybackSpeedControl;
    public AudioSetting audioAttributes;
    public boolean handleAudioFocus;
    public boolean handleAudioBecomingNoisy;
    public int wakeMode;
    public boolean wakeModeSet;
    public long releaseTimeoutMs = 500L;
    public int maxQueueSize;
    public int maxPendingSize;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
