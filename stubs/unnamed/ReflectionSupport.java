// Stands in for the JSON library's reflection helper under the name ReflectiveAdapter reads;
// one class holds it (ReflectionHelper).
package unnamed;

public final class ReflectionSupport extends ReflectionHelper {
}
