// Stands in for a library object whose s() gives the holder of the list b that PlaybackErrorFilter
// mode 0 copies.
package unnamed;

import java.util.List;

public class qf1 {
    public final List b;

    public qf1(List b) {
        this.b = b;
    }

    public qf1 s() {
        return this;
    }
}
