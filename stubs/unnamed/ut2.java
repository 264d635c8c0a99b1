// Stand-in for the media session's callback relay (library internal): messages 1 to 4 run g, h, i and j.
package unnamed;

public final class ut2 {
    public final Step g;
    public final Step h;
    public final Step i;
    public final Step j;

    public ut2(Step g, Step h, Step i, Step j) {
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public interface Step {
        void a();
    }
}
