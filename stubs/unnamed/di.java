// Stands in for the billing library's result of a call, under its short names: a the response
// code, b the sub-response code (0 when none), c the debug message.
package unnamed;

public final class di {
    public final int a;
    public final int b;
    public final String c;

    public di(int a, int b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
