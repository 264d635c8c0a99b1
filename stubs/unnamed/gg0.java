// Stands in for the media library's extractor (a container-format reader). The engine is a plain
// stand-in that decodes nothing, so no member of an extractor is called.
package unnamed;

public interface gg0 {
}
