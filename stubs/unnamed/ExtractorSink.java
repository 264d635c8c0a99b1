// Stands in for the media library's extractor output: the extractor asks it for one sample output a
// track, says when the tracks are all known, and hands it the seek map.
package unnamed;

public interface ExtractorSink {
    SampleOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
