// Stands in for the media library's flag holder: tells whether its flag is set.
package unnamed;

public interface FlagSource {
    boolean isSet();
}
