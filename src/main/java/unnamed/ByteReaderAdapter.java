package unnamed;

/**
 * Adds no behaviour and passes the request builder's subtitle fields to SubtitleConfig.
 */
public final class ByteReaderAdapter extends SubtitleConfig {
    public ByteReaderAdapter(RequestBuilder requestBuilder) {
        super(requestBuilder.subtitleBuilder());
    }
}
