// Stands in for the media router's dynamic controller dialog (cast is not served here, so it lists
// no route): the context its volume rows take their theme from, the listener that all their sliders
// share, and the volume kept for each muted route id.
package unnamed;

import android.content.Context;
import android.widget.SeekBar;

import java.util.HashMap;

public class VolumeOwner {
    public final Context context;
    public final SeekBar.OnSeekBarChangeListener volumeListener;
    public final HashMap pendingVolumes = new HashMap();

    public VolumeOwner(Context context, SeekBar.OnSeekBarChangeListener volumeListener) {
        this.context = context;
        this.volumeListener = volumeListener;
    }
}
