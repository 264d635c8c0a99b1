// Stands in for the HTTP library's header list: ordered name/value pairs, names kept as given.
package unnamed;

import java.util.List;

public final class HeaderList {
    public final String[] namesAndValues;

    public HeaderList(List<String> namesAndValues) {
        this.namesAndValues = namesAndValues.toArray(new String[0]);
    }

    public final int size() {
        return this.namesAndValues.length / 2;
    }

    public final String name(int index) {
        return this.namesAndValues[index * 2];
    }

    public final String value(int index) {
        return this.namesAndValues[index * 2 + 1];
    }
}
