// Stand-in for the Flutter restoration channel's state (host side): the restoration data last sent.
package unnamed;

public final class q6 {
    public byte[] f;
}
