// Stands in for the media library's subtitle track output: each parsed sample of cues is encoded,
// put in the scratch buffer and written as one sample to the track output. The format's offset is
// the subsample offset (Long.MAX_VALUE when none).
package unnamed;

public final class EventWriter {
    public static final class OutputFormat {
        public long offset = Long.MAX_VALUE;
    }

    public final SampleSink output;
    public final Event buffer = new Event();
    public OutputFormat format;

    public EventWriter(SampleSink output, OutputFormat format) {
        this.output = output;
        this.format = format;
    }
}
