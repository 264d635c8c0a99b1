// Stands in for the media library's track selection parameters.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SelectionCommand {
    public final boolean exceedCapabilitiesIfNecessary;
    public final boolean tunnelingEnabled;
    public final boolean selectUndeterminedTextLanguage;
    public final List preferredTextLanguages;
    public final List preferredAudioMimeTypes;
    public final List overrides;
    public final Set disabledTrackTypes;

    public SelectionCommand(SelectionOverrideBuilder builder) {
        this.exceedCapabilitiesIfNecessary = builder.exceedCapabilitiesIfNecessary;
        this.tunnelingEnabled = builder.tunnelingEnabled;
        this.selectUndeterminedTextLanguage = builder.selectUndeterminedTextLanguage;
        this.preferredTextLanguages = builder.preferredTextLanguages;
        this.preferredAudioMimeTypes = builder.preferredAudioMimeTypes;
        // These are mutable copies, whereas the library holds overrides as an immutable map keyed
        // by track group and disabled types as an immutable set.
        this.overrides = new ArrayList(builder.overrides);
        this.disabledTrackTypes = new HashSet(builder.disabledTrackTypes);
    }
}
