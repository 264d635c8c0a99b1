// Stands in for a parsed HLS content steering manifest: its pathway clones and the reload URI.
package unnamed;

import android.net.Uri;

public final class SteeringManifest {
    public final ReadOnlyList pathwayClones;
    public final Uri reloadTarget;

    public SteeringManifest(ReadOnlyList pathwayClones, Uri reloadTarget) {
        this.pathwayClones = pathwayClones;
        this.reloadTarget = reloadTarget;
    }
}
