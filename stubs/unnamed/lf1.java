// Stands in for the media library's request metadata of a media item under its short name; C is the
// empty one, which a timeline's class set-up touches.
package unnamed;

public final class lf1 {
    public static final lf1 C = new lf1();
}
