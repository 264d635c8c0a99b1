// Stands in for the media library's track selection parameters builder.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SelectionOverrideBuilder {
    public boolean exceedCapabilitiesIfNecessary;
    public boolean tunnelingEnabled;
    public boolean selectUndeterminedTextLanguage;
    public List preferredTextLanguages;
    public List preferredAudioMimeTypes;
    public final ArrayList overrides;
    public final Set disabledTrackTypes;

    public SelectionOverrideBuilder() {
        this.exceedCapabilitiesIfNecessary = true;
        this.preferredTextLanguages = FrozenArrayList.EMPTY;
        this.preferredAudioMimeTypes = FrozenArrayList.EMPTY;
        this.overrides = new ArrayList();
        this.disabledTrackTypes = new HashSet();
    }

    public SelectionOverrideBuilder(SelectionCommand parameters) {
        this.exceedCapabilitiesIfNecessary = parameters.exceedCapabilitiesIfNecessary;
        this.tunnelingEnabled = parameters.tunnelingEnabled;
        this.selectUndeterminedTextLanguage = parameters.selectUndeterminedTextLanguage;
        this.preferredTextLanguages = parameters.preferredTextLanguages;
        this.preferredAudioMimeTypes = parameters.preferredAudioMimeTypes;
        this.overrides = new ArrayList(parameters.overrides);
        this.disabledTrackTypes = new HashSet(parameters.disabledTrackTypes);
    }

    /** An override replaces any earlier override of groups of the same type. */
    public final void addOverride(TrackOverride override) {
        // Unlike the library's addOverride, which replaces only the override for the same track
        // group, this drops every override of that track type, as the library's setOverrideForType
        // does.
        Iterator iterator = this.overrides.iterator();
        while (iterator.hasNext()) {
            if (((TrackOverride) iterator.next()).group.type == override.group.type) {
                iterator.remove();
            }
        }
        this.overrides.add(override);
    }

    public final void add(TrackOverride override) {
        addOverride(override);
    }

    public final void clearOverrides() {
        this.overrides.clear();
    }

    public final void setTrackTypeDisabled(int trackType, boolean disabled) {
        if (disabled) {
            this.disabledTrackTypes.add(trackType);
        } else {
            this.disabledTrackTypes.remove(trackType);
        }
    }

    public final SelectionCommand build() {
        return new SelectionCommand(this);
    }
}
