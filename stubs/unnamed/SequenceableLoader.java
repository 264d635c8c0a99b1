// Stands in for the media library's loader that loads in sequence (a media period is one).
package unnamed;

public interface SequenceableLoader {
}
