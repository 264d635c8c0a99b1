// Stand-in for the Flutter method channel's result (host side): b replies success, c not
// implemented, d an error. success, notImplemented and error are the same calls by name.
package unnamed;

public interface km1 {
    void b(Object value);

    void c();

    void d(String code, String message, Object details);

    default void success(Object value) {
        b(value);
    }

    default void notImplemented() {
        c();
    }

    default void error(String code, String message, Object details) {
        d(code, message, details);
    }
}
