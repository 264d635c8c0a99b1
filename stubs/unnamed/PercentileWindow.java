// Stand-in for the media library's sliding percentile window (library internal): weighted samples.
package unnamed;

import java.util.ArrayList;

public final class PercentileWindow {
    public final int maxWeight;
    public final ArrayList samples = new ArrayList();
    public int lastSampleIndex = -1;
    public int nextSampleIndex;
    public int totalWeight;

    public PercentileWindow(int maxWeight) {
        this.maxWeight = maxWeight;
    }
}
