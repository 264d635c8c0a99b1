// Stands in for the Firebase app as a component container (outside service): its name and options
// make its instance key, and its components are looked up by type.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AppContainer {
    public final String name;
    public final Object options;
    public final Map<Class, Object> components = new HashMap<>();

    public AppContainer(String name, Object options) {
        this.name = name;
        this.options = options;
    }

    public final String getInstanceKey() {
        return this.name + "+" + this.options;
    }
}
