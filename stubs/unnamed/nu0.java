package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * Stand-in for the JSON library's entry object: c(type) asks its factories in order for the type's
 * adapter and keeps the first one found.
 */
public final class nu0 {
    public final List<n23> factories = new ArrayList<>();
    public final Map<Object, m23> adapters = new ConcurrentHashMap<>();

    public nu0(List<n23> factories) {
        this.factories.addAll(factories);
    }

    public final m23 c(t33 typeToken) {
        Object key = typeToken.b;
        m23 cached = this.adapters.get(key);
        if (cached != null) {
            return cached;
        }
        for (n23 factory : this.factories) {
            m23 adapter = factory.create(this, typeToken);
            if (adapter != null) {
                this.adapters.put(key, adapter);
                return adapter;
            }
        }
        throw new IllegalArgumentException("JSON cannot handle " + key);
    }
}
