// Stand-in for the Flutter embedding's method call under its short name: method name and arguments.
package unnamed;

public final class em1 {
    public final String method;
    public final Object arguments;

    public em1(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
