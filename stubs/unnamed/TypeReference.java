// Stands in for the JSON library's type token: a generic type and its raw class, compared by type.
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public class TypeReference {
    public final Type type;
    public final Class rawType;

    public TypeReference(Type type) {
        this.type = type;
        this.rawType = rawTypeOf(type);
    }

    /**
     * Any other Type kind gives Object here; Gson gives Object only for type variables and throws
     * IllegalArgumentException otherwise.
     */
    public static Class rawTypeOf(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawTypeOf(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) {
            return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        }
        // A type variable stands for any class.
        return Object.class;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TypeReference && this.type.equals(((TypeReference) obj).type);
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public String toString() {
        return this.type.getTypeName();
    }
}
