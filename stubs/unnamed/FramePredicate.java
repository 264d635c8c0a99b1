// Stands in for the media library's frame filter: tells whether a frame passes.
package unnamed;

public interface FramePredicate {
    boolean test(MediaFrame frame);
}
