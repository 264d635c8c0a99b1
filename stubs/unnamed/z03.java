// Stands in for the media library's extractors factory: h() gives a new set of extractors.
package unnamed;

public interface z03 {
    gg0[] h();
}
