// Stands in for the media library's playback thread. It decodes nothing: it reads what a source offers (an HLS
// master playlist's variants and renditions, a media playlist's length) and hands that to the player, and it
// answers the release message.
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Unlike the library's playback thread, nothing is buffered or rendered here: load probes the
 * source once on the playback looper, then posts the tracks and duration, or the error, back
 * through the player's application handler, tagged with the caller's generation.
 */
public final class InternalPlayer implements Handler.Callback {
    public final ExoPlaybackEngine player;
    public final HandlerThread playbackThread;
    public final Looper playbackLooper;
    public final MessageHandler handler;
    public boolean released;

    public InternalPlayer(ExoPlaybackEngine player) {
        this.player = player;
        this.playbackThread = new HandlerThread("ExoPlayer:Playback", -16);
        this.playbackThread.start();
        this.playbackLooper = this.playbackThread.getLooper();
        this.handler = new MessageHandler(new Handler(this.playbackLooper, this));
    }

    /** The index of the period in the new timeline, or -1 when it is gone. */
    public static int resolveSubsequentPeriod(TimelineWindow window, TimelineWindow period, int repeatMode,
            boolean shuffleModeEnabled, Object oldPeriodUid, MediaTimeline oldTimeline, MediaTimeline newTimeline) {
        // Only the old uid is looked up. The window, period, repeat mode, shuffle flag and old
        // timeline are ignored, so when the uid is gone this gives -1 at once instead of searching
        // the later periods of the old timeline as the library does.
        return newTimeline.getIndexOfPeriod(oldPeriodUid);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Only code 7 signals the release holder and quits the looper. Codes 13 and 20 are
        // accepted and do nothing, and any other code returns false, whereas the library's
        // playback thread acts on its whole message set.
        switch (message.what) {
            case 7:
                ((ReleaseSignal) message.obj).release();
                this.playbackLooper.quitSafely();
                return true;
            case 13:
            case 20:
                return true;
            default:
                return false;
        }
    }

    /** Reads the source on the playback thread; the result goes back to the player's own thread. */
    public final void load(PlaybackSource source, Map headers, int generation) {
        this.handler.post(() -> {
            long startMs = SystemClock.elapsedRealtime();
            try {
                Object[] result = probe(source, headers);
                this.player.bandwidthMeter.onTransfer((Long) result[2], SystemClock.elapsedRealtime() - startMs);
                this.player.applicationHandler.post(() ->
                        this.player.onSourceLoaded(generation, (TrackGroupMeta[]) result[0], (Long) result[1]));
            } catch (f12 error) {
                this.player.applicationHandler.post(() -> this.player.onSourceError(generation, error));
            }
        });
    }

    /** Returns the track groups, the duration (us, unset for live or unknown) and the bytes read. */
    public static Object[] probe(PlaybackSource source, Map headers) throws f12 {
        Uri uri = source.uri;
        String url = uri.toString();
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.ROOT);
        String mimeType = source.mimeType;
        // HLS is recognised only by this MIME type, or by an .m3u8 path when no MIME type is
        // given. Every other source gets the fixed default groups without its content being
        // inspected.
        boolean hls = "application/x-mpegURL".equalsIgnoreCase(mimeType) || mimeType == null && path.endsWith(".m3u8");
        if (!hls) {
            // A progressive or transport stream: only its presence is checked, its content is not read.
            long bytes = open(url, headers, false).length;
            return new Object[]{defaultGroups(), -9223372036854775807L, bytes};
        }
        byte[] body = open(url, headers, true);
        String text = new String(body, java.nio.charset.StandardCharsets.UTF_8).replace("\uFEFF", "");
        if (!text.trim().startsWith("#EXTM3U")) {
            throw new f12("Source error", new IOException("Input does not start with the #EXTM3U header."), 3002);
        }
        if (!text.contains("#EXT-X-STREAM-INF")) {
            return new Object[]{defaultGroups(), mediaDurationUs(text), (long) body.length};
        }
        ArrayList<String> variantUrls = new ArrayList<>();
        TrackGroupMeta[] groups = parseMaster(text, variantUrls);
        long durationUs = -9223372036854775807L;
        long bytes = body.length;
        if (!variantUrls.isEmpty()) {
            // Only the first listed variant's media playlist is fetched, and only to read its
            // duration. Its size is added to the byte count passed to the bandwidth meter.
            String variantUrl = resolve(url, variantUrls.get(0));
            byte[] media = open(variantUrl, headers, true);
            bytes += media.length;
            durationUs = mediaDurationUs(new String(media, java.nio.charset.StandardCharsets.UTF_8));
        }
        return new Object[]{groups, durationUs, bytes};
    }

    public static String resolve(String base, String reference) {
        return java.net.URI.create(base).resolve(reference.trim()).toString();
    }

    /** A stream with no manifest is taken to carry one H.264 video and one AAC audio track. */
    public static TrackGroupMeta[] defaultGroups() {
        StreamFormat video = new StreamFormat("0", null, null, "video/avc", null, -1, -1, -1.0f, -1, -1, 0, -1, null);
        StreamFormat audio = new StreamFormat("1", null, null, "audio/mp4a-latm", null, -1, -1, -1.0f, -1, -1, 0, -1, null);
        return new TrackGroupMeta[]{
                new TrackGroupMeta("0", 2, new StreamFormat[]{video}),
                new TrackGroupMeta("1", 1, new StreamFormat[]{audio})};
    }

    /** The sum of the segment durations of an ended playlist; a playlist without an end is live (unset). */
    public static long mediaDurationUs(String playlist) {
        // Only #EXTINF values are summed. For example, #EXTINF:9.5, plus #EXTINF:10 in a playlist
        // with #EXT-X-ENDLIST gives 19500000 us.
        if (!playlist.contains("#EXT-X-ENDLIST")) {
            return -9223372036854775807L;
        }
        double seconds = 0.0;
        for (String line : playlist.split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                try {
                    seconds += Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
                } catch (NumberFormatException ignored) {
                    // A malformed duration counts as zero.
                }
            }
        }
        return (long) (seconds * 1000000.0);
    }

    /** One video group of the variants, one audio group per audio rendition (or one), one text group per subtitle rendition. */
    public static TrackGroupMeta[] parseMaster(String playlist, List<String> variantUrls) {
        ArrayList<StreamFormat> video = new ArrayList<>();
        ArrayList<TrackGroupMeta> groups = new ArrayList<>();
        String audioCodec = null;
        String[] lines = playlist.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                Map<String, String> attributes = attributes(line.substring(18));
                String[] resolution = attributes.getOrDefault("RESOLUTION", "").split("x");
                int width = resolution.length == 2 ? parseInt(resolution[0]) : -1;
                int height = resolution.length == 2 ? parseInt(resolution[1]) : -1;
                String videoCodec = null;
                for (String codec : attributes.getOrDefault("CODECS", "").split(",")) {
                    String mime = mimeOf(codec.trim());
                    if (mime != null && mime.startsWith("video/") && videoCodec == null) {
                        videoCodec = codec.trim();
                    } else if (mime != null && mime.startsWith("audio/") && audioCodec == null) {
                        audioCodec = codec.trim();
                    }
                }
                float frameRate = attributes.containsKey("FRAME-RATE") ? (float) parseDouble(attributes.get("FRAME-RATE")) : -1.0f;
                String mime = videoCodec != null ? mimeOf(videoCodec) : "video/avc";
                video.add(new StreamFormat(String.valueOf(video.size()), null, null, mime, videoCodec, width, height,
                        frameRate, -1, -1, 0, parseInt(attributes.getOrDefault("BANDWIDTH", "-1")), null));
                for (int j = i + 1; j < lines.length; j++) {
                    String next = lines[j].trim();
                    if (!next.isEmpty() && !next.startsWith("#")) {
                        variantUrls.add(next);
                        break;
                    }
                }
            }
        }
        groups.add(new TrackGroupMeta("video", 2, video.toArray(new StreamFormat[0])));
        String audioMime = audioCodec != null ? mimeOf(audioCodec) : "audio/mp4a-latm";
        int audioGroups = 0;
        int textGroups = 0;
        for (String raw : lines) {
            String line = raw.trim();
            if (!line.startsWith("#EXT-X-MEDIA:")) {
                continue;
            }
            Map<String, String> attributes = attributes(line.substring(13));
            String type = attributes.getOrDefault("TYPE", "");
            String id = type + ":" + attributes.getOrDefault("GROUP-ID", "") + ":" + attributes.getOrDefault("NAME", "");
            String name = attributes.get("NAME");
            String language = attributes.get("LANGUAGE");
            int roleFlags = "YES".equals(attributes.get("FORCED")) ? 2 : 0;
            if (type.equals("AUDIO")) {
                String channels = attributes.get("CHANNELS");
                int channelCount = channels != null ? parseInt(channels.split("/")[0]) : -1;
                groups.add(new TrackGroupMeta(id, 1, new StreamFormat[]{new StreamFormat(id, name, language,
                        audioMime, audioCodec, -1, -1, -1.0f, channelCount, -1, roleFlags, -1, null)}));
                audioGroups++;
            } else if (type.equals("SUBTITLES")) {
                groups.add(new TrackGroupMeta(id, 3, new StreamFormat[]{new StreamFormat(id, name, language,
                        "text/vtt", null, -1, -1, -1.0f, -1, -1, roleFlags, -1, null)}));
                textGroups++;
            }
        }
        if (audioGroups == 0) {
            groups.add(new TrackGroupMeta("audio", 1, new StreamFormat[]{new StreamFormat("audio", null, null,
                    audioMime, audioCodec, -1, -1, -1.0f, -1, -1, 0, -1, null)}));
        }
        return groups.toArray(new TrackGroupMeta[0]);
    }

    /** The MIME type of an RFC 6381 codec string, or null when unknown. */
    public static String mimeOf(String codec) {
        String c = codec.toLowerCase(Locale.ROOT);
        if (c.startsWith("avc")) return "video/avc";
        if (c.startsWith("hvc1") || c.startsWith("hev1")) return "video/hevc";
        if (c.startsWith("dvh") || c.startsWith("dva")) return "video/dolby-vision";
        if (c.startsWith("av01")) return "video/av01";
        if (c.startsWith("vp09") || c.startsWith("vp9")) return "video/x-vnd.on2.vp9";
        if (c.startsWith("mp4a.40.34") || c.startsWith("mp4a.6b")) return "audio/mpeg";
        if (c.startsWith("mp4a")) return "audio/mp4a-latm";
        if (c.startsWith("ac-3")) return "audio/ac3";
        if (c.startsWith("ec-3")) return "audio/eac3";
        if (c.startsWith("ac-4")) return "audio/ac4";
        if (c.startsWith("opus")) return "audio/opus";
        if (c.startsWith("dtsc")) return "audio/vnd.dts";
        return null;
    }

    public static Map<String, String> attributes(String list) {
        LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
        int i = 0;
        while (i < list.length()) {
            int equals = list.indexOf('=', i);
            if (equals < 0) {
                break;
            }
            String key = list.substring(i, equals).trim();
            int end;
            String value;
            if (equals + 1 < list.length() && list.charAt(equals + 1) == '"') {
                end = list.indexOf('"', equals + 2);
                if (end < 0) {
                    end = list.length();
                }
                value = list.substring(equals + 2, end);
                end = list.indexOf(',', end);
            } else {
                end = list.indexOf(',', equals);
                value = list.substring(equals + 1, end < 0 ? list.length() : end);
            }
            attributes.put(key, value.trim());
            if (end < 0) {
                break;
            }
            i = end + 1;
        }
        return attributes;
    }

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return -1.0;
        }
    }

    /** Reads the whole body when readBody is set, else only opens it; failures become playback errors. */
    public static byte[] open(String url, Map headers, boolean readBody) throws f12 {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            if (headers != null) {
                for (Object entry : headers.entrySet()) {
                    Map.Entry header = (Map.Entry) entry;
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            if (connection instanceof HttpURLConnection) {
                int status = ((HttpURLConnection) connection).getResponseCode();
                if (status < 200 || status > 299) {
                    ((HttpURLConnection) connection).disconnect();
                    throw new f12("Source error", new HttpStatusHolder(status, url), 2004);
                }
            }
            try (InputStream in = connection.getInputStream()) {
                if (!readBody) {
                    return new byte[0];
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                // The cap is checked before each write, so the body can exceed 4 MiB by up to one
                // 8 KiB buffer, and anything after that is left unread.
                while ((read = in.read(buffer)) != -1 && out.size() < 4 * 1024 * 1024) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            }
        } catch (FileNotFoundException e) {
            throw new f12("Source error", e, 2005);
        } catch (UnknownHostException e) {
            throw new f12("Source error", e, 2001);
        } catch (SocketTimeoutException e) {
            throw new f12("Source error", e, 2002);
        } catch (IOException e) {
            throw new f12("Source error", e, 2001);
        } catch (RuntimeException e) {
            throw new f12("Source error", e, 2000);
        }
    }
}
