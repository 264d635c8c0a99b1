// Stand-in for Kotlin's pair builder (library internal): k0(value, key) is the pair key to value.
// Also the JSON library's type helper: C(context, rawType, supertype) is the generic form of
// supertype as context (whose raw class is rawType) extends it, its type variables resolved.
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;

public final class vf {
    public static Pair k0(Object value, Object key) {
        return new Pair(key, value);
    }

    public static Type C(Type context, Class rawType, Class supertype) {
        if (rawType == supertype) {
            return context;
        }
        List<Type> parents = new ArrayList<>(Arrays.asList(rawType.getGenericInterfaces()));
        if (rawType.getGenericSuperclass() != null) {
            parents.add(rawType.getGenericSuperclass());
        }
        for (Type parent : parents) {
            Class parentClass = TypeReference.rawTypeOf(parent);
            if (supertype.isAssignableFrom(parentClass)) {
                return C(resolve(parent, context, rawType), parentClass, supertype);
            }
        }
        return supertype;
    }

    /** The type with rawType's type variables replaced by context's type arguments. */
    public static Type resolve(Type type, Type context, Class rawType) {
        if (type instanceof TypeVariable) {
            TypeVariable[] variables = rawType.getTypeParameters();
            for (int i = 0; i < variables.length; i++) {
                if (variables[i].equals(type) && context instanceof ParameterizedType) {
                    return ((ParameterizedType) context).getActualTypeArguments()[i];
                }
            }
            return type;
        }
        if (!(type instanceof ParameterizedType)) {
            return type;
        }
        ParameterizedType parameterized = (ParameterizedType) type;
        Type[] arguments = parameterized.getActualTypeArguments().clone();
        for (int i = 0; i < arguments.length; i++) {
            arguments[i] = resolve(arguments[i], context, rawType);
        }
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return arguments.clone();
            }

            @Override
            public Type getRawType() {
                return parameterized.getRawType();
            }

            @Override
            public Type getOwnerType() {
                return parameterized.getOwnerType();
            }

            @Override
            public boolean equals(Object obj) {
                return obj instanceof ParameterizedType && getRawType().equals(((ParameterizedType) obj).getRawType())
                        && Arrays.equals(arguments, ((ParameterizedType) obj).getActualTypeArguments());
            }

            @Override
            public int hashCode() {
                return Arrays.hashCode(arguments) ^ getRawType().hashCode();
            }

            @Override
            public String toString() {
                StringBuilder name = new StringBuilder(getRawType().getTypeName()).append('<');
                for (int i = 0; i < arguments.length; i++) {
                    name.append(i == 0 ? "" : ", ").append(arguments[i].getTypeName());
                }
                return name.append('>').toString();
            }
        };
    }

    /** WorkManager's cancel of one work spec under its short name: the served WorkManager cancels the work with that id. */
    public static void d(androidx.work.impl.WorkManagerImpl workManager, String workSpecId) {
        workManager.cancelWorkById(java.util.UUID.fromString(workSpecId));
    }

    /** The coroutine library's runBlocking under its short name: runs block to its end on this thread. */
    public static Object b0(kotlin.jvm.functions.Function2 block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
