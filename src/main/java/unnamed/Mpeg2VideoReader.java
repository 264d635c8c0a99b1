/*
 * Parses an MPEG-2 video elementary stream chunk by chunk. consume writes every byte as sample
 * data, then scans for start codes. While no format has been output, it captures the sequence
 * header and first extension to build the track format and frame duration. Picture and sequence
 * start codes mark sample boundaries, and each sample gets its metadata when the next boundary
 * arrives or at end of input. Its time comes from packetStarted, or else from the previous time
 * plus one frame. Optional user data units are collected and passed to seiReader. createTracks
 * must run before consume or packetFinished.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements StreamReader {
    /**
     * Indexed by the frame-rate code from the header minus one, so codes 1 to 8 map here; any
     * other code leaves the frame duration at 0.
     */
    public static final double[] FRAME_RATES = {23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d};

    public final String language;
    /**
     * Carries partial start-code prefix state between consume calls so that a code split across
     * chunks is still found; seek clears it.
     */
    public final boolean[] prefixFlags;
    public final CodecDataBuffer sequenceHeader;
    public String formatId;
    public SampleOutput trackOutput;
    public long bytesSeen;
    public boolean lastWasPicture;
    public final UserDataReader seiReader;
    /**
     * The timestamp from packetStarted for the next sample, or the unset marker when none is
     * pending.
     */
    public long pendingTimestamp;
    public long frameDurationUs;
    public boolean hasOutputFormat;
    public final NalBuffer userDataReader;
    public final Event userDataBuffer;
    /**
     * The value of bytesSeen at which the current sample begins.
     */
    public long previousPictureStartUs;
    public boolean seenGroupStart;
    public boolean started;
    /**
     * The time assigned to the current sample; it stays at the unset marker until a timestamp
     * arrives.
     */
    public long pendingTimeUs;

    public Mpeg2VideoReader(UserDataReader seiReader, String language) {
        this.seiReader = seiReader;
        this.language = language;
        this.prefixFlags = new boolean[4];
        this.sequenceHeader = new CodecDataBuffer();
        this.sequenceHeader.data = new byte[128];
        if (seiReader != null) {
            this.userDataReader = new NalBuffer(178);
            this.userDataBuffer = new Event();
        } else {
            this.userDataReader = null;
            this.userDataBuffer = null;
        }
        // -9223372036854775807 is used as the unset-time marker throughout this class.
        this.pendingTimestamp = -9223372036854775807L;
        this.pendingTimeUs = -9223372036854775807L;
    }

    @Override
    public void consume(Event data) {
        // Throws NullPointerException if createTracks has not run.
        this.trackOutput.getClass();
        int offset = data.position;
        int limit = data.limit;
        byte[] bArr = data.data;
        this.bytesSeen += data.bytesLeft();
        // All input is written as sample data at once. Sample boundaries are placed afterwards as
        // offsets counted back from bytesSeen.
        this.trackOutput.writeSampleData(data.bytesLeft(), data);
        while (true) {
            int startCodeOffset = NalUnits.findNalUnit(bArr, offset, limit, this.prefixFlags);
            // With no further start code in this chunk, the rest is buffered for the header and
            // user data until more input arrives.
            if (startCodeOffset == limit) {
                if (!this.hasOutputFormat) {
                    this.sequenceHeader.append(bArr, offset, limit);
                }
                NalBuffer userData = this.userDataReader;
                if (userData != null) {
                    userData.append(bArr, offset, limit);
                    return;
                }
                return;
            }
            int startCodeValue = data.data[startCodeOffset + 3] & 255;
            float f = 1.0f;
            // This is negative when the start-code prefix began in an earlier chunk. Its magnitude
            // is the number of prefix bytes already appended there, which are trimmed from the
            // header below.
            int lengthToStartCode = startCodeOffset - offset;
            if (!this.hasOutputFormat) {
                if (lengthToStartCode > 0) {
                    this.sequenceHeader.append(bArr, offset, startCodeOffset);
                }
                CodecDataBuffer header = this.sequenceHeader;
                int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
                if (header.filling) {
                    int headerLength = header.length - bytesAlreadyPassed;
                    header.length = headerLength;
                    // The first extension start code after the header keeps the capture going and
                    // records where the extension begins. Any other start code ends the capture,
                    // and the header is parsed.
                    if (header.extensionOffset == 0 && startCodeValue == 181) {
                        header.extensionOffset = headerLength;
                        header.append(CodecDataBuffer.START_CODE, 0, 3);
                    } else {
                        header.filling = false;
                        String str = this.formatId;
                        str.getClass();
                        // csd begins with the 3-byte prefix and the start-code byte, so the header
                        // fields start at index 4.
                        byte[] csd = Arrays.copyOf((byte[]) header.data, header.length);
                        int firstByte = csd[4] & 255;
                        byte b = csd[5];
                        // Width and height are 12 bits each. For example, bytes 0x2D, 0x01 and
                        // 0xE0 at indexes 4 to 6 give width 45<<4 = 720 and height 0xE0 | 1<<8 =
                        // 480.
                        int width = (firstByte << 4) | ((b & 255) >> 4);
                        int thirdByte = csd[6] & 255;
                        int height = thirdByte | ((b & 15) << 8);
                        // Codes 2, 3 and 4 give display ratios of 4/3, 16/9 and 121/100, which are
                        // turned into a pixel ratio; other codes keep 1. For example, 720x480 with
                        // code 2 gives 480*4/(720*3), about 0.889.
                        int aspectRatioCode = (csd[7] & 240) >> 4;
                        if (aspectRatioCode == 2) {
                            f = (height * 4) / (float) (width * 3);
                        } else if (aspectRatioCode == 3) {
                            f = (height * 16) / (float) (width * 9);
                        } else if (aspectRatioCode == 4) {
                            f = (height * 121) / (float) (width * 100);
                        }
                        TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
                        formatBuilder.id = str;
                        formatBuilder.containerMimeType = MimeTypeUtil.normalize(this.language);
                        formatBuilder.sampleMimeType = MimeTypeUtil.normalize("video/mpeg2");
                        formatBuilder.width = width;
                        formatBuilder.height = height;
                        formatBuilder.pixelWidthHeightRatio = f;
                        formatBuilder.initializationData = Collections.singletonList(csd);
                        TrackFormat format = new TrackFormat(formatBuilder);
                        int frameRateIndex = (csd[7] & 15) - 1;
                        long j = 0;
                        if (frameRateIndex >= 0) {
                            double[] frameRates = FRAME_RATES;
                            if (frameRateIndex < frameRates.length) {
                                double d = frameRates[frameRateIndex];
                                // This byte is read at the recorded extension position. Two
                                // numerator bits and five denominator bits scale the rate when
                                // they differ. An unscaled 25 fps gives 1000000/25 = 40000 µs per
                                // frame.
                                int extensionByte = csd[header.extensionOffset + 9] & 255;
                                int numerator = (extensionByte & 96) >> 5;
                                int denominator = extensionByte & 31;
                                if (numerator != denominator) {
                                    d *= (numerator + 1.0d) / (denominator + 1.0d);
                                }
                                j = (long) (1000000.0d / d);
                            }
                        }
                        Pair pairCreate = Pair.create(format, j);
                        this.trackOutput.setFormat((TrackFormat) pairCreate.first);
                        this.frameDurationUs = ((Long) pairCreate.second).longValue();
                        this.hasOutputFormat = true;
                    }
                } else {
                    // When not capturing, start code 179 turns capture on before the prefix is
                    // appended, so the header opens with that prefix.
                    if (startCodeValue == 179) {
                        header.filling = true;
                    }
                    header.append(CodecDataBuffer.START_CODE, 0, 3);
                }
            }
            NalBuffer userData = this.userDataReader;
            if (userData != null) {
                int bytesAlreadyPassed;
                if (lengthToStartCode > 0) {
                    userData.append(bArr, offset, startCodeOffset);
                    bytesAlreadyPassed = 0;
                } else {
                    bytesAlreadyPassed = -lengthToStartCode;
                }
                // end returns true when a buffered unit is complete. The unit is then unescaped
                // and passed to seiReader with the current sample time.
                if (userData.end(bytesAlreadyPassed)) {
                    byte[] nalData = (byte[]) userData.data;
                    int unescapedLength = NalUnits.unescape(userData.length, nalData);
                    String label = MediaUtil.label;
                    byte[] unescapedData = (byte[]) userData.data;
                    Event buffer = this.userDataBuffer;
                    buffer.reset(unescapedLength, unescapedData);
                    this.seiReader.consume(this.pendingTimeUs, buffer);
                }
                // A new user data unit is started only for start code 178 with this prefix byte.
                if (startCodeValue == 178 && data.data[startCodeOffset + 2] == 1) {
                    userData.start(startCodeValue);
                }
            }
            // Only codes 0 and 179 are sample boundaries; 184 only sets the flag that is written
            // with the current sample.
            if (startCodeValue != 0 && startCodeValue != 179) {
                if (startCodeValue == 184) {
                    this.seenGroupStart = true;
                }
            } else {
                // The count of bytes from this start code to the end of the chunk, used to place
                // boundaries back from bytesSeen.
                int bytesAfterStartCode = limit - startCodeOffset;
                if (this.lastWasPicture && this.hasOutputFormat) {
                    long timeUs = this.pendingTimeUs;
                    if (timeUs != -9223372036854775807L) {
                        // Closes the previous picture sample. With bytesSeen 10000, a start of
                        // 6000 and 1500 bytes after the code, the size is 2500 and the offset
                        // 1500. Nothing is written until both the format and a time are known.
                        this.trackOutput.writeSampleMetadata(timeUs, this.seenGroupStart ? 1 : 0, ((int) (this.bytesSeen - this.previousPictureStartUs)) - bytesAfterStartCode, bytesAfterStartCode, null);
                    }
                }
                // A new sample begins at the first boundary or after a picture. A header that
                // follows a picture therefore starts a sample, and the next picture joins it.
                if (!this.started || this.lastWasPicture) {
                    this.previousPictureStartUs = this.bytesSeen - bytesAfterStartCode;
                    long nextTimeUs = this.pendingTimestamp;
                    if (nextTimeUs == -9223372036854775807L) {
                        long timeUs = this.pendingTimeUs;
                        // Without a packet timestamp, the time advances by one frame duration from
                        // the previous sample.
                        nextTimeUs = timeUs != -9223372036854775807L ? timeUs + this.frameDurationUs : -9223372036854775807L;
                    }
                    this.pendingTimeUs = nextTimeUs;
                    this.seenGroupStart = false;
                    this.pendingTimestamp = -9223372036854775807L;
                    this.started = true;
                }
                this.lastWasPicture = startCodeValue == 0;
            }
            // The search resumes just past the 3-byte prefix.
            offset = startCodeOffset + 3;
        }
    }

    @Override
    public void seek() {
        // hasOutputFormat and frameDurationUs are not reset, so the format is not set again after
        // a seek.
        NalUnits.clearPrefixFlags(this.prefixFlags);
        CodecDataBuffer header = this.sequenceHeader;
        header.length = 0;
        header.extensionOffset = 0;
        header.filling = false;
        NalBuffer userData = this.userDataReader;
        if (userData != null) {
            userData.reset();
        }
        this.bytesSeen = 0L;
        this.started = false;
        this.pendingTimestamp = -9223372036854775807L;
        this.pendingTimeUs = -9223372036854775807L;
    }

    @Override
    public void packetFinished(boolean isEndOfInput) {
        this.trackOutput.getClass();
        long timeUs = this.pendingTimeUs;
        // The pending picture is written here only at the end of input; before it, the next start
        // code writes it.
        if (isEndOfInput && timeUs != -9223372036854775807L) {
            // The final picture runs to the end of the written data, so its size covers every byte
            // since its start and its offset is 0.
            this.trackOutput.writeSampleMetadata(timeUs, this.seenGroupStart ? 1 : 0, (int) (this.bytesSeen - this.previousPictureStartUs), 0, null);
        }
    }

    @Override
    public void packetStarted(long j, int i) {
        // Held until the next sample boundary takes it as that sample's time.
        this.pendingTimestamp = j;
    }

    @Override
    public void createTracks(ExtractorSink extractorOutput, TrackIdAllocator trackIdGenerator) {
        // formatId and trackId are read from the allocator after the new id is generated.
        // seiReader receives the same allocator for its own tracks.
        trackIdGenerator.generateNewId();
        trackIdGenerator.checkInitialized();
        this.formatId = trackIdGenerator.formatId;
        trackIdGenerator.checkInitialized();
        this.trackOutput = extractorOutput.track(trackIdGenerator.trackId, 2);
        UserDataReader userDataReader = this.seiReader;
        if (userDataReader != null) {
            userDataReader.createTracks(extractorOutput, trackIdGenerator);
        }
    }
}
