// Stands in for the component library's component: what it provides, what it depends on, how it is
// instantiated and the factory that builds it.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ComponentRegistration {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final Object factory;
    public final Set publishedEvents;

    public ComponentRegistration(String name, Set providedInterfaces, Set dependencies, int instantiation, int type,
            Object factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = Collections.unmodifiableSet(publishedEvents);
    }
}
