// Stands in for the JSON library's constructor lookup under its short name: o(type, unsafe) gives
// what makes a new empty instance of the type. Collection and map interfaces get the plain JDK
// implementations; other classes their no-argument constructor (unsafe allocation is not offered).
package unnamed;

import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public final class q7 {

    public final iv1 o(t33 typeToken, boolean allowUnsafe) {
        Class type = typeToken.a;
        if (type.isInterface() || java.lang.reflect.Modifier.isAbstract(type.getModifiers())) {
            if (SortedSet.class.isAssignableFrom(type)) {
                return TreeSet::new;
            }
            if (Set.class.isAssignableFrom(type)) {
                return LinkedHashSet::new;
            }
            if (Queue.class.isAssignableFrom(type)) {
                return ArrayDeque::new;
            }
            if (Collection.class.isAssignableFrom(type)) {
                return ArrayList::new;
            }
            if (SortedMap.class.isAssignableFrom(type)) {
                return TreeMap::new;
            }
            if (Map.class.isAssignableFrom(type)) {
                return LinkedHashMap::new;
            }
            return () -> {
                throw new JsonIOException("Unable to create an instance of the abstract type " + type.getName(), null);
            };
        }
        return () -> {
            try {
                Constructor constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new JsonIOException("Unable to create an instance of " + type.getName(), e);
            }
        };
    }
}
