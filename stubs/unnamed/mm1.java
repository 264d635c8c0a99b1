// Stands in for the Flutter embedding's method-call result: b success, c not implemented, d error.
package unnamed;

public interface mm1 {
    void b(Object result);

    void c();

    void d(String code, String message, Object details);
}
