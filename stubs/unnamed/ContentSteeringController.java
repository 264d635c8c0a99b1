// Stands in for the media library's HLS content steering controller: the pathways it knows, the
// variants and renditions whose URIs it clones onto new pathways, and the steering manifest loads
// in flight (a load's request id is its URI; ActionTask action 1 clears it when the load answers).
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ContentSteeringController {
    public final TrackerRef trackerRef;
    public boolean started;
    public Uri reloadTarget;
    public final HashSet<String> pendingLoads = new HashSet<>();
    public final HashSet<String> knownPathwayIds = new HashSet<>();
    public final List<VariantEntry> variants = new ArrayList<>();
    public final List<VariantEntry> audioGroups = new ArrayList<>();
    public final List<VariantEntry> videoGroups = new ArrayList<>();
    public final List<VariantEntry> subtitleGroups = new ArrayList<>();

    public ContentSteeringController(TrackerRef trackerRef) {
        this.trackerRef = trackerRef;
    }

    /** Queues the next load of reloadTarget; a load of the same URI already queued stays one. */
    public final void scheduleReload(long delayMs) {
        if (this.reloadTarget != null) {
            this.pendingLoads.add(this.reloadTarget.toString());
        }
    }

    public static Uri.Builder applyReplacement(Uri baseUri, UriReplacement replacement) {
        Uri.Builder builder = baseUri.buildUpon();
        if (replacement.host != null) {
            builder.encodedAuthority(replacement.host);
        }
        if (replacement.queryParameters != null) {
            for (Map.Entry<String, String> parameter : replacement.queryParameters.entrySet()) {
                builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
            }
        }
        return builder;
    }

    /** Gives each rendition served on the clone's base pathway its URI on the clone. */
    public static void addClonedUris(PathwayClone clone, List<VariantEntry> renditions, ReadOnlyListBuilder clonedUris,
            ReadOnlyListBuilder baseUris) {
        for (VariantEntry rendition : renditions) {
            Uri baseUri = (Uri) rendition.urisByPathway.get(clone.baseId);
            if (baseUri == null) {
                continue;
            }
            Uri clonedUri = applyReplacement(baseUri, clone.uriReplacement).build();
            rendition.urisByPathway.put(clone.id, clonedUri);
            clonedUris.add(clonedUri);
            baseUris.add(baseUri);
        }
    }
}
