// Stand-in for kotlin.Pair as the app's code names it: the two values are also read as key and
// value, code and body, and position and duration.
package unnamed;

public final class ApiResponse extends Pair {
    public final Object key;
    public final Object value;
    public final Object code;
    public final Object body;
    public final Object position;
    public final Object duration;

    public ApiResponse(Object first, Object second) {
        super(first, second);
        this.key = first;
        this.value = second;
        this.code = first;
        this.body = second;
        this.position = first;
        this.duration = second;
    }
}
