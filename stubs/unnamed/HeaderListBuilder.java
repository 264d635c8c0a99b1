// Stands in for the HTTP library's header list builder: collects name/value pairs in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HeaderListBuilder {
    public final List<String> namesAndValues = new ArrayList<>();

    public final HeaderListBuilder add(String name, String value) {
        this.namesAndValues.add(name);
        this.namesAndValues.add(value.trim());
        return this;
    }

    public final HeaderList build() {
        return new HeaderList(this.namesAndValues);
    }
}
