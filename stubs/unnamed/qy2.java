// Stands in for the media engine's timeline under its short name: o counts the windows, h the
// periods; m fills a window, f a period; b finds a period's index by uid (-1 when absent) and l
// gives a period's uid.
package unnamed;

public abstract class qy2 {
    public abstract int b(Object uid);

    public abstract oy2 f(int periodIndex, oy2 period, boolean setIds);

    public abstract int h();

    public abstract Object l(int periodIndex);

    public abstract py2 m(int windowIndex, py2 window, long defaultPositionProjectionUs);

    public abstract int o();
}
