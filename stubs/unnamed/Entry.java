// Stands in for the media library's metadata entry type that chapters and frames implement.
package unnamed;

public interface Entry {
}
