// Stands in for one of the media library's extractors; it decodes nothing (see gg0).
package unnamed;

public final class wv1 implements gg0 {
}
