// Stands in for the media library's callback of a sequenceable loader, told when its source is prepared.
package unnamed;

public interface SequenceableLoaderCallback {
    void onSourcePrepared(SequenceableLoader loader);
}
