// Stand-in for the kotlin library's mutable object holder that a lambda writes into (q is the value).
package unnamed;

public final class pb2 {
    public Object q;
}
