// Stands in for Kotlin's runtime intrinsics: equality, lateinit access and parallelism checks.
package unnamed;

import java.util.Objects;

public final class RuntimeChecks {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void throwUninitialized(String property) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    /**
     * Adds the lateinit wording, whereas Kotlin's throwUninitializedProperty takes its argument as
     * the full message.
     */
    public static void throwUninitializedProperty(String property) {
        throwUninitialized(property);
    }

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
