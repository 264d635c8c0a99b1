/*
 * Detects and reads a raw AC-3 stream. sniff peeks ahead without consuming anything to confirm the
 * format. init registers one track and declares the stream unseekable. read pulls fixed-size
 * chunks into readBuffer and hands them to ac3Reader, which does the frame parsing. seek and read
 * share baseTimestampSet, so the reader's clock restarts at zero on the first read after
 * construction or after a seek.
 */
package unnamed;

public final class Ac3Extractor implements StreamExtractor {

    public final Ac3Reader ac3Reader = new Ac3Reader("audio/ac3");

    /**
     * Reused for every read. Its capacity matches the 2786-byte request in read, so a full read
     * always fits.
     */
    public final Event readBuffer = new Event(2786);

    /**
     * Stays false until the first read after construction or seek; that read zeroes the reader's
     * timestamp once and sets it.
     */
    public boolean baseTimestampSet;

    @Override
    public final boolean sniff(ExtractorSource input) {
        Event scratch = new Event(10);
        int startPosition = 0;
        PeekableSource source = (PeekableSource) input;
        // skip any leading ID3 tags
        while (true) {
            byte[] headerBytes = scratch.data;
            source.peekFully(headerBytes, 0, 10, false);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int payloadSize = scratch.readSynchSafeInt();
            // Each tag spans its 10-byte header plus the synchsafe payload size, so startPosition
            // ends at the first byte after all tags.
            startPosition += payloadSize + 10;
            source.advancePeekPosition(payloadSize, false);
        }
        source.peekPosition = 0;
        source.advancePeekPosition(startPosition, false);
        int headerPosition = startPosition;
        int validFrameCount = 0;
        while (true) {
            source.peekFully(scratch.data, 0, 6, false);
            scratch.setPosition(0);
            // AC-3 sync word
            if (scratch.readUnsignedShort() != 2935) {
                // Peeking restarts from offset 0 and is then advanced by the absolute candidate
                // offset, rather than stepping on from the failed peek.
                source.peekPosition = 0;
                headerPosition++;
                // Gives up once the scan has moved 8192 bytes past the tags without finding a run
                // of four frames.
                if (headerPosition - startPosition < 8192) {
                    source.advancePeekPosition(headerPosition, false);
                    validFrameCount = 0;
                } else {
                    return false;
                }
            } else {
                validFrameCount++;
                if (validFrameCount >= 4) {
                    return true;
                }
                byte[] frameHeader = scratch.data;
                int frameSize = -1;
                if (frameHeader.length >= 6) {
                    // The top five bits of byte 5 choose the size formula. Above 10, bytes 2 and 3
                    // give an 11-bit count: for example, 0x01 and 0x7F give (256+127+1)*2 = 768
                    // bytes.
                    int audioSamplingRateCode = (frameHeader[5] & 248) >> 3;
                    if (audioSamplingRateCode > 10) {
                        frameSize = (((frameHeader[2] & 7) << 8) | (frameHeader[3] & 255)) + 1;
                        frameSize *= 2;
                    } else {
                        byte b = frameHeader[4];
                        frameSize = MediaUtil.getMp3FrameSize((b & 192) >> 6, b & 63);
                    }
                }
                if (frameSize != -1) {
                    // Six header bytes were already peeked, so only the rest of the frame is
                    // skipped, landing on where the next sync word should be.
                    source.advancePeekPosition(frameSize - 6, false);
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public final void init(ExtractorSink extractorOutput) {
        CompletionCallback trackOutput = new CompletionCallback(0, 1);
        this.ac3Reader.createTracks(extractorOutput, trackOutput);
        extractorOutput.endTracks();
        extractorOutput.seekMap(new UnseekableMap(-9223372036854775807L));
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Makes the next read restart the reader's timestamp at zero.
        this.baseTimestampSet = false;
        this.ac3Reader.seek();
    }

    @Override
    public final void release() {
    }

    @Override
    public final int read(ExtractorSource input, FlacFrameHolder flacFrameHolder) throws InputReadException, SampleException, FormatParseException, StreamStateException, BufferException, ExtractionException {
        Event event = this.readBuffer;
        int bytesRead = input.read(event.data, 0, 2786);
        // Returns -1 at end of input; the 0 returned below tells the caller more data may follow.
        if (bytesRead == -1) {
            return -1;
        }
        event.setPosition(0);
        event.setLimit(bytesRead);
        if (!this.baseTimestampSet) {
            this.ac3Reader.timeUs = 0L;
            this.baseTimestampSet = true;
        }
        this.ac3Reader.consume(event);
        return 0;
    }
}
