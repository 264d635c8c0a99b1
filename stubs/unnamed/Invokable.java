// Stands in for the no-argument callback a back-press adapter calls (a Kotlin function type).
package unnamed;

public interface Invokable {
    void invoke();
}
