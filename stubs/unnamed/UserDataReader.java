// Stands in for the media engine's user-data reader: the closed-caption bytes (ATSC "GA94" user data)
// that a video stream carries go to one caption track as samples, without being decoded here.
package unnamed;

public final class UserDataReader {
    public static final int USER_DATA_START_CODE = 0x1B2;
    public static final int USER_DATA_IDENTIFIER_GA94 = 0x47413934;
    public static final int USER_DATA_TYPE_CODE_CC = 3;

    public SampleOutput output;

    public void createTracks(ExtractorSink extractorOutput, TrackIdAllocator idGenerator) {
        idGenerator.generateNewId();
        SampleOutput track = extractorOutput.track(idGenerator.trackId, 3);
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.id = idGenerator.formatId;
        builder.sampleMimeType = "application/cea-608";
        track.setFormat(new TrackFormat(builder));
        this.output = track;
    }

    public void consume(long timeUs, Event data) {
        if (this.output == null || data.bytesLeft() < 9) {
            return;
        }
        int startCode = data.readInt();
        int identifier = data.readInt();
        int typeCode = data.readUnsignedByte();
        if (startCode != USER_DATA_START_CODE || identifier != USER_DATA_IDENTIFIER_GA94 || typeCode != USER_DATA_TYPE_CODE_CC
                || data.bytesLeft() < 2) {
            return;
        }
        int ccCount = data.readUnsignedByte() & 0x1F;
        data.skipBytes(1);
        int sampleLength = Math.min(ccCount * 3, data.bytesLeft());
        this.output.sampleData(sampleLength, data);
        this.output.sampleMetadata(timeUs, 1, sampleLength, 0, null);
    }
}
