// Stands in for the Kotlin runtime's range clamp.
package unnamed;

public final class MathUtils {
    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
