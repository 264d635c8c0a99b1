// Stands in for the JSON library's reflection helper: names a field, method or constructor for
// error messages, and holds the shared helper that access errors are reported through.
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionHelper {
    public static final CommonUtils HELPER = new CommonUtils();

    public static String getAccessibleObjectDescription(AccessibleObject object, boolean uppercaseFirstLetter) {
        String description;
        if (object instanceof Field) {
            Field field = (Field) object;
            description = "field '" + field.getDeclaringClass().getName() + "#" + field.getName() + "'";
        } else if (object instanceof Method) {
            Method method = (Method) object;
            description = "method '" + method.getDeclaringClass().getName() + "#" + method.getName() + parameters(method.getParameterTypes()) + "'";
        } else if (object instanceof Constructor) {
            Constructor<?> constructor = (Constructor<?>) object;
            description = "constructor '" + constructor.getDeclaringClass().getName() + parameters(constructor.getParameterTypes()) + "'";
        } else {
            description = "<unknown AccessibleObject> " + object;
        }
        if (uppercaseFirstLetter && Character.isLowerCase(description.charAt(0))) {
            description = Character.toUpperCase(description.charAt(0)) + description.substring(1);
        }
        return description;
    }

    private static String parameters(Class<?>[] types) {
        StringBuilder builder = new StringBuilder("(");
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(types[i].getSimpleName());
        }
        return builder.append(')').toString();
    }
}
