package unnamed;

/**
 * Follows the tables of an MPEG transport stream as HlsRecorder copies it (kind 27): it keeps the
 * last PAT and PMT packets, so each new part can start with them, and the PID of the stream whose
 * random access points a part may start at (the video stream, else the first audio stream).
 */
public final class ScreenshotHandler {
    public final int kind;
    public final boolean strict;
    public Object patPacket;
    public Object pmtPacket;
    public Object streamPid;
    public int pmtPid = -1;
    // A background worker's timeout (BackgroundWorker.i): whether it is scheduled (AtomicBoolean), the
    // Handler it is posted on and the DelayedTask posted.
    public Object scheduled;
    public Object handler;
    public Object task;
    // The image loader's builder (CacheFactory): the Context it was made with.
    public Object context;
    // The four parts of a media cache key, in the order QuadKey takes them.
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    // A plugin's message channel to the Dart side (TaskStoppedFlutterApi): the messenger, the
    // channel's name and its codec (messages travel as objects, so the codec is kept unused).
    public Object messenger;
    public Object channelName;
    public Object codec;

    public ScreenshotHandler(int kind, boolean strict) {
        this.kind = kind;
        this.strict = strict;
    }

    public ScreenshotHandler(FlutterMessenger messenger, String channelName, MessageCodec codec, Object taskQueue) {
        this(0, false);
        this.messenger = messenger;
        this.channelName = channelName;
        this.codec = codec;
    }

    /** Sends message to the Dart side of the channel, as a call named after the channel; reply gets its answer. */
    public final void send(java.util.List message, ReplyHandler reply) {
        String name = (String) this.channelName;
        ((FlutterMessenger) this.messenger).send(name, new MethodCall(name, message), reply);
    }

    public static int pid(byte[] packet) {
        return ((packet[1] & 0x1F) << 8) | (packet[2] & 0xFF);
    }

    /**
     * Offset of the section in a packet that starts one (payload_unit_start set), or -1.
     */
    public static int sectionStart(byte[] packet) {
        if ((packet[1] & 0x40) == 0) {
            return -1;
        }
        int offset = 4;
        int adaptation = (packet[3] >> 4) & 0x3;
        if (adaptation == 2) {
            return -1;
        }
        if (adaptation == 3) {
            offset += 1 + (packet[4] & 0xFF);
        }
        if (offset >= packet.length) {
            return -1;
        }
        offset += 1 + (packet[offset] & 0xFF);
        return offset + 8 <= packet.length ? offset : -1;
    }

    public final void inspect(byte[] packet) {
        int pid = pid(packet);
        if (pid != 0 && pid != this.pmtPid) {
            return;
        }
        int start = sectionStart(packet);
        if (start < 0) {
            return;
        }
        int sectionLength = ((packet[start + 1] & 0x0F) << 8) | (packet[start + 2] & 0xFF);
        // The section ends before its 4-byte CRC; only what lies inside this packet is read.
        int end = Math.min(start + 3 + sectionLength - 4, packet.length);
        if (pid == 0) {
            for (int i = start + 8; i + 4 <= end; i += 4) {
                int program = ((packet[i] & 0xFF) << 8) | (packet[i + 1] & 0xFF);
                if (program != 0) {
                    this.pmtPid = ((packet[i + 2] & 0x1F) << 8) | (packet[i + 3] & 0xFF);
                    this.patPacket = packet.clone();
                    break;
                }
            }
            return;
        }
        if (start + 12 > packet.length) {
            return;
        }
        this.pmtPacket = packet.clone();
        int programInfoLength = ((packet[start + 10] & 0x0F) << 8) | (packet[start + 11] & 0xFF);
        Integer video = null;
        Integer audio = null;
        for (int i = start + 12 + programInfoLength; i + 5 <= end; ) {
            int streamType = packet[i] & 0xFF;
            int elementaryPid = ((packet[i + 1] & 0x1F) << 8) | (packet[i + 2] & 0xFF);
            int infoLength = ((packet[i + 3] & 0x0F) << 8) | (packet[i + 4] & 0xFF);
            if (video == null && (streamType == 0x01 || streamType == 0x02 || streamType == 0x10
                    || streamType == 0x1B || streamType == 0x24)) {
                video = elementaryPid;
            } else if (audio == null && (streamType == 0x03 || streamType == 0x04 || streamType == 0x0F
                    || streamType == 0x11 || streamType == 0x81 || streamType == 0x87)) {
                audio = elementaryPid;
            }
            i += 5 + infoLength;
        }
        this.streamPid = video != null ? video : audio;
    }

    /**
     * The suspending step that a resumed ContinuationState goes back into: it ends with the value the
     * state was resumed with, and a failure is thrown.
     */
    public final Object execute(ContinuationState state) {
        Results.requireValue(state.result);
        return state.result;
    }
}
