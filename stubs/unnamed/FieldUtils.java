// Stands in for the JSON library's reflection helper that names a field in error messages.
package unnamed;

import java.lang.reflect.Field;

public final class FieldUtils {
    public static String describe(Field field, boolean simpleName) {
        Class type = field.getDeclaringClass();
        return (simpleName ? type.getSimpleName() : type.getName()) + "#" + field.getName();
    }
}
