// Stands in for the media-router library's route selector: the control categories a discovery asks
// for, kept in a bundle under "controlCategories". Cast finds no device, so it only filters nothing.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class RouteSelector {
    public static final RouteSelector EMPTY = new RouteSelector(new Bundle(), new ArrayList<>());

    public final Bundle bundle;
    public List<String> entries;

    public RouteSelector(Bundle bundle, List<String> entries) {
        this.bundle = bundle;
        this.entries = entries;
    }

    public static RouteSelector fromBundle(Bundle bundle) {
        return bundle != null ? new RouteSelector(bundle, null) : null;
    }

    /** Reads the categories from the bundle when they are not held yet. */
    public final void ensureEntries() {
        if (this.entries == null) {
            ArrayList<String> categories = this.bundle.getStringArrayList("controlCategories");
            this.entries = categories != null ? categories : new ArrayList<>();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RouteSelector)) {
            return false;
        }
        RouteSelector other = (RouteSelector) obj;
        ensureEntries();
        other.ensureEntries();
        return this.entries.equals(other.entries);
    }

    @Override
    public final int hashCode() {
        ensureEntries();
        return this.entries.hashCode();
    }

    @Override
    public final String toString() {
        ensureEntries();
        return "MediaRouteSelector{ controlCategories=" + this.entries + " }";
    }
}
