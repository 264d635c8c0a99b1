/*
 * Keeps two class-keyed maps of adapters, typeFactories and hierarchyFactories. Each registration
 * puts a class into one map and removes it from the other, so a registration here moves a class
 * rather than duplicating it. The constructor seeds String, Boolean and Date into
 * hierarchyFactories.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements TypeAdapterBuilder {
    public static final PrimitiveAdapter nullAdapter = new PrimitiveAdapter(0);
    public static final ValueAdapter stringAdapter = new ValueAdapter(0);
    public static final ValueAdapter booleanAdapter = new ValueAdapter(1);
    public static final DateAdapter dateAdapter = new DateAdapter();
    public final HashMap typeFactories = new HashMap();
    public final HashMap hierarchyFactories = new HashMap();
    public final PrimitiveAdapter defaultAdapter = nullAdapter;
    public boolean serializeNulls = false;

    public TypeAdapterRegistry() {
        hierarchyFactories.put(String.class, stringAdapter);
        typeFactories.remove(String.class);
        hierarchyFactories.put(Boolean.class, booleanAdapter);
        typeFactories.remove(Boolean.class);
        hierarchyFactories.put(Date.class, dateAdapter);
        typeFactories.remove(Date.class);
    }

    /**
     * Puts the adapter in typeFactories and drops any hierarchyFactories entry for the same class,
     * so it replaces a built-in String, Boolean or Date adapter. Returns this for chaining.
     */
    public final TypeAdapterBuilder registerTypeAdapter(Class type, ObjectEncoder adapter) {
        typeFactories.put(type, adapter);
        hierarchyFactories.remove(type);
        return this;
    }
}
