// Stand-in name for the result a Flutter method call is answered through (host side): the same
// reply as MethodChannelResult2 and km1.
package unnamed;

public interface Result extends MethodChannelResult2, km1 {
    @Override
    default void success(Object value) {
        b(value);
    }

    @Override
    default void error(String code, String message, Object details) {
        d(code, message, details);
    }

    @Override
    default void notImplemented() {
        c();
    }
}
