// Stand-in for a pair of results (library internal): an HTTP status code and its parsed body.
package unnamed;

public final class ResultPair {
    public final Object first;
    public final Object second;

    public ResultPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
