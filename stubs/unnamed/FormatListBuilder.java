// Stands in for the media library's immutable list builder.
package unnamed;

import java.util.ArrayList;

public final class FormatListBuilder {
    public final ArrayList items = new ArrayList();

    public final void add(Object item) {
        this.items.add(item);
    }

    public final FrozenArrayList build() {
        return new FrozenArrayList(this.items.toArray());
    }
}
