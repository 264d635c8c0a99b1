/*
 * Records an HTTP video stream into a directory as numbered segment files, a JSON list of segment
 * records and a VOD HLS playlist built from that list. downloadStream fetches the configured URL
 * and looks at the start of the body to choose a path. A playlist goes to processPlaylist, which
 * follows a master playlist to one media playlist, reloads it, and fetches new segments, keys and
 * init sections through downloadToFile. A raw MPEG-TS body goes to recordRawTransportStream, which
 * cuts it into parts of about ten seconds. Requests and copy loops call checkCanContinue, which
 * ends the capture on a stop flag, the stop callback, the end time or low free space. The
 * constructor restores the shared segments array and nextPartIndex from disk, and changes to
 * segments are followed by writeManifest, which rewrites both files and reports to onSaved.
 */
package unnamed;

import android.util.AtomicFile;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * directory, config and callbacks are fixed at construction, while segments, nextPartIndex,
 * lastError and stopped change during a capture.
 */
public final class HlsRecorder {

    /**
     * Holds every segment, key, init, fragments.json and recording.m3u8 file; checkCanContinue
     * measures its free space.
     */
    public final File directory;

    /**
     * Capture settings read by key: endMs (a wall-clock stop time in ms compared with
     * System.currentTimeMillis), streamUrl, an optional headers object of string values, and
     * whatever ClientSettings.fromConfig reads.
     */
    public final JSONObject config;

    /**
     * Polled on every checkCanContinue call; a true result cancels the capture just like the
     * stopped flag.
     */
    public final StopCondition shouldStop;

    /**
     * Invoked after each completed writeManifest with the path from getOutputPath and the byte
     * total from totalMediaBytes.
     */
    public final Function2 onSaved;

    /**
     * Built once per recorder with the config's client settings and a timeout value of 15; every
     * request in openRequest goes through it.
     */
    public final HttpClient httpClient;

    /**
     * fragments.json holds the segments array as JSON text, written through AtomicFile so a reader
     * sees either the old or the new complete file.
     */
    public final AtomicFile playlistFile;

    /**
     * Ordered segment records with keys file, duration and discontinuity and, for playlist
     * captures, playlistId, sequence and optionally key, iv and map; loaded from fragments.json
     * and appended by the capture methods.
     */
    public final JSONArray segments;

    /**
     * Next free number for part-, key- and init- file names; each new file takes it and increments
     * it, so names do not repeat within one run.
     */
    public int nextPartIndex;

    /**
     * Short reason code, empty until set; written for storage_full, unsupported_stream and
     * segments_missing, the last without stopping the capture.
     */
    public String lastError;


    /**
     * The call most recently started by openRequest; volatile so other threads see the current
     * value.
     */
    public volatile HttpCall activeCall;

    /**
     * Reset to false at the start of downloadStream; once true, the next checkCanContinue throws
     * CancellationException.
     */
    public volatile boolean stopped;

    /**
     * Earliest time in ms at which checkCanContinue measures free space again.
     */
    public long lastStorageCheckMs;

    /**
     * Restores segments from fragments.json if it exists and sets nextPartIndex one above the
     * highest numbered file already present, so a resumed capture does not overwrite earlier
     * parts.
     */
    public HlsRecorder(File directory_, JSONObject config_, StopCondition shouldStop_, Function2 onSaved_)
            throws IOException, JSONException {
        super();
        this.directory = directory_;
        this.config = config_;
        this.shouldStop = shouldStop_;
        this.onSaved = onSaved_;
        ClientBuilder builder = AppExecutors.shared.newClientBuilder();
        builder.configure(ClientSettings.fromConfig(config_));
        long l = 15L;
        builder.timeout(l);
        this.httpClient = new HttpClient(builder);
        File pf = new File(directory_, "fragments.json");
        this.playlistFile = new AtomicFile(pf);
        this.lastError = "";
        // The directory must exist before fragments.json or any segment file is opened in it.
        directory_.mkdirs();
        JSONArray ja;
        boolean ok = playlistFile.getBaseFile().exists();
        // A missing file means a fresh capture with an empty list; an existing but malformed file
        // makes the JSONArray constructor throw JSONException out of the constructor.
        if (ok) {
            byte[] arr = playlistFile.readFully();
            Charset cs = TextCharsets.DEFAULT;
            String text = new String(arr, cs);
            ja = new JSONArray(text);
        } else {
            ja = new JSONArray();
        }
        this.segments = ja;
        // Starts at -1 so an empty or unlistable directory gives nextPartIndex 0.
        int i = -1;
        File[] fs = directory_.listFiles();
        if (fs != null) {
            ArrayList names = new ArrayList();
            int fLen = fs.length;

            for (int fIndex = 0; fIndex < fLen; fIndex++) {
                File f = fs[fIndex];
                String name = f.getName();
                char dot = (char) 46;
                // Takes the name up to the first dot and drops a leading part-: part-12.ts and a
                // leftover part-12.ts.part both give 12, while key-3.bin and init-4.bin give no
                // number and are not counted.
                String base = StringUtils.substringBefore(name, dot);
                String stem = StringUtils.removePrefix(base, "part-");
                Integer num = StringParser.toIntOrNull(stem);
                if (num != null) {
                    names.add(num);
                }
            }
            // Largest collected number, or null when no name parsed.
            Iterator<Integer> iter = names.iterator();
            Integer maxNum;
            if (!iter.hasNext()) {
                maxNum = null;
            } else {
                Integer best = (Integer) iter.next();
                while (iter.hasNext()) {
                    Integer next = (Integer) iter.next();
                    int cmp = ((Comparable) best).compareTo(next);
                    if (cmp < 0) {
                        best = next;
                    }
                }
                maxNum = best;
            }
            if (maxNum != null) {
                i = maxNum;
            }
        }
        // Example: files part-0.ts and part-7.ts give nextPartIndex 8.
        int next = i + 1;
        this.nextPartIndex = next;
    }

    /**
     * Returns the whole body as text, or null when there is no body or source, or when the body is
     * larger than 2097152 bytes (2 MiB).
     */
    public static String readBodyText(HttpResponse response) {
        ResponseContent body = response.body;
        if (body != null) {
            ByteSource source = body.source();
            if (source != null) {
                // One byte over the limit shows whether the playlist is too large
                source.request(2097153L);
                long maxAllowedSize = 2097152L;
                // request tries to buffer 2097153 bytes; a buffered size above 2097152 means more
                // than the limit arrived, so the text is not read.
                if (source.buffer().size <= maxAllowedSize) {
                    return source.readText();
                }
                CipherSpec.log("playlist_too_large");
                return null;
            }
        }
        CipherSpec.log("empty_body");
        return null;
    }

    /**
     * Copies the body into output.part and renames it to output only after the whole body is
     * copied; the finally block removes the .part file after any failure and does nothing after a
     * successful rename.
     */
    public static void downloadToFile(HlsRecorder hlsRecorder, String url, File output, String range, int flags)
            throws IOException, JSONException {
        // Flag 4 drops any range and flag 8 raises the size limit: callers pass 4 for keys (no
        // range, at most 16 bytes), 12 for init sections (no range, 128 MiB) and 8 for media
        // segments (range kept, 128 MiB).
        if ((flags & 4) != 0) {
            range = null;
        }
        // 134217728 bytes is 128 MiB; without flag 8 only 16 bytes are allowed, the size of an
        // AES-128 key.
        long maxBytes = (flags & 8) != 0 ? 134217728L : 16L;
        File partial = new File(output.getPath() + ".part");
        try {
            HttpResponse response = hlsRecorder.openRequest(url, range);
            try {
                ResponseContent responseBody = response.body;
                if (responseBody == null) {
                    throw new IOException("empty_body");
                }
                InputStream input = responseBody.source().inputStream();
                FileOutputStream out = new FileOutputStream(partial);
                try {
                    byte[] buffer = new byte[65536];
                    long copied = 0L;
                    while (true) {
                        // Checked before every read, so a stop, the end time or a full disk aborts
                        // a long transfer within one 64 KiB chunk.
                        hlsRecorder.checkCanContinue();
                        int chunk = input.read(buffer);
                        if (chunk < 0) {
                            break;
                        }
                        copied += (long) chunk;
                        // Checked before writing, so the .part file never grows past maxBytes.
                        if (copied > maxBytes) {
                            throw new IOException("segment_too_large");
                        }
                        out.write(buffer, 0, chunk);
                    }
                } catch (Throwable th) {
                    // Closes the file with th as the primary exception and rethrows; the outer
                    // catch does the same for the response.
                    Closeables.closeWithSuppressed(out, th);
                    throw th;
                }
                out.close();
            } catch (Throwable th) {
                Closeables.closeWithSuppressed(response, th);
                throw th;
            }
            response.close();
            // A failed rename leaves output unchanged, and the finally block discards the copied
            // data.
            if (!partial.renameTo(output)) {
                throw new IOException("file_publish_failed");
            }
        } finally {
            partial.delete();
        }
    }

    /**
     * Throws CancellationException when stopped is set, shouldStop returns true, or the current
     * time has reached endMs; a config without endMs makes getLong throw JSONException instead.
     */
    public final void checkCanContinue() throws JSONException {
        long now = System.currentTimeMillis();
        if (stopped || (Boolean) shouldStop.invoke() || now >= config.getLong("endMs")) {
            CipherSpec.log("capture_stopped");
            throw new CancellationException("capture_stopped");
        }
        // Free space is checked at most every 500 ms
        if (now >= lastStorageCheckMs) {
            // The next check is scheduled before measuring, so the 500 ms spacing holds even when
            // the check below throws.
            lastStorageCheckMs = now + 500L;
            long usable = directory.getUsableSpace();
            long min = 8388608L;
            // 8388608 bytes is 8 MiB; below that lastError becomes storage_full and an
            // IllegalStateException stops the capture.
            if (usable < min) {
                lastError = "storage_full";
                CipherSpec.log("storage_full");
                throw new IllegalStateException("storage_full");
            }
        }
    }

    /**
     * Sums the sizes of files in directory with extension ts, m4s or bin, which covers part, key
     * and init files; returns 0 when the directory cannot be listed.
     */
    public final long totalMediaBytes() {
        File[] fs = directory.listFiles();
        long total = 0L;
        if (fs == null) {
            return total;
        }

        ArrayList dst = new ArrayList();
        int length = fs.length;

        for (int i = 0; i < length; i++) {
            File f = fs[i];
            Set allowed = SetUtils.toSet(new String[]{"ts", "m4s", "bin"});
            String ext = FileUtils.extension(f);
            boolean keep = allowed.contains(ext);
            if (keep) {
                dst.add(f);
            }
        }
        Iterator<File> files = dst.iterator();
        while (files.hasNext()) {
            File f = files.next();
            long len = f.length();
            total += len;
        }
        return total;
    }

    /**
     * Returns true as soon as one recorded segment's file has a length above zero; returns false
     * for an empty list or when every file is empty or absent, since File.length gives 0 for a
     * missing file.
     */
    public final synchronized boolean hasSegmentData() throws JSONException {
        IndexRange range = RangeUtils.until(0, segments.length());
        if ((range instanceof Collection) && ((Collection) range).isEmpty()) {
            return false;
        }
        IndexIterator iter = (IndexIterator) range.iterator();
        while (iter.hasMore) {
            int i = iter.nextInt();

            JSONObject segment = segments.getJSONObject(i);
            File file = new File(directory, segment.getString("file"));
            if (file.length() > 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * A capture of exactly one segment without a playlistId, as recordRawTransportStream leaves it
     * before its first split, reports that segment file itself; every other case reports
     * recording.m3u8.
     */
    public final String getOutputPath() throws JSONException {
        JSONArray ja = segments;
        JSONObject first = ja.length() == 1 ? ja.getJSONObject(0) : null;
        String name;
        if (first == null) {
            name = "recording.m3u8";
        } else if (first.has("playlistId")) {
            name = "recording.m3u8";
        } else {
            name = first.getString("file");
        }
        File file = new File(directory, name);
        String path = file.getAbsolutePath();
        return path;
    }

    /**
     * Sends a request with the configured headers and an optional byte range after a stop check.
     * Returns the response only if it succeeds, and for a range request only with status 206;
     * otherwise it closes the response, passes a reason code to CipherSpec.log and returns null.
     */
    public final HttpResponse openRequest(String url, String ranges) throws JSONException {
        checkCanContinue();
        // Only http and https URLs pass; for any other scheme Requirements.fail is called.
        Set<String> ss = SetUtils.toSet(new String[]{"http", "https"});

        HttpUrlBuilder hub = new HttpUrlBuilder();
        hub.parse(null, url);
        WebUrl hu = hub.build();

        String su = hu.scheme;

        boolean ok = ss.contains(su);
        if (!ok) {
            Requirements.fail("Failed requirement.");
            return null;
        }

        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url(url);

        // The configured headers are applied after this one.
        requestBuilder.header("User-Agent", "Sample Agent");

        JSONObject headers = config.optJSONObject("headers");
        if (headers != null) {
            Iterator<String> iter = headers.keys();
            for (; iter.hasNext(); ) {
                String key = iter.next();

                String value = headers.getString(key);
                requestBuilder.header(key, value);
            }
        }
        if (ranges != null) {
            String range = "Range";

            // ranges holds only the start-end part: 500-1499 becomes bytes=500-1499.
            String r = "bytes=".concat(ranges);
            requestBuilder.header(range, r);
        }
        HttpClient hc = httpClient;
        HttpRequest rh = requestBuilder.build();
        HttpCall call = new HttpCall(hc, rh);

        // Stored before execute, so the call in progress is visible through activeCall while
        // execute blocks.
        activeCall = call;
        HttpResponse response = call.execute();
        if (response.isSuccessful()) {
            // A byte range request must be answered with 206 Partial Content
            if (ranges != null && response.code != 206) {
                response.close();
                CipherSpec.log("range_not_supported");
                return null;
            }
            return response;
        }
        response.close();
        int code = response.code;
        // The reason code combines the http_ prefix with the status code.
        String msg = Logs.prefixed(code, "http_");
        CipherSpec.log(msg);
        return null;
    }

    /**
     * Rewrites fragments.json from segments, then rebuilds recording.m3u8 and notifies onSaved;
     * synchronized on the recorder, like hasSegmentData.
     */
    public final synchronized void writeManifest() throws IOException, JSONException {
        String manifest = segments.toString();
        Charset cs = TextCharsets.DEFAULT;
        byte[] bytes = manifest.getBytes(cs);

        // On a write error, failWrite discards the new data and the previous fragments.json stays
        // in place.
        FileOutputStream output = playlistFile.startWrite();
        try {
            output.write(bytes);
            playlistFile.finishWrite(output);
        } catch (Exception e) {
            playlistFile.failWrite(output);
            throw e;
        }

        AtomicFile m3u8File = new AtomicFile(new File(directory, "recording.m3u8"));
        IndexRange range = RangeUtils.until(0, segments.length());
        ArrayList<JSONObject> allSegments = new ArrayList<>(CollectionHelper.sizeHint(range));
        IndexIterator rangeIterator = (IndexIterator) range.iterator();

        while (rangeIterator.hasMore) {
            int s = rangeIterator.nextInt();
            JSONObject segment = segments.getJSONObject(s);
            allSegments.add(segment);
        }
        // Only segments that already have data on disk go into the playlist
        ArrayList<JSONObject> writtenSegments = new ArrayList<>();
        // Raw capture records a part before its first bytes arrive; such a zero-length file is
        // left out until data has been flushed to it.
        for (JSONObject segment : allSegments) {
            File segmentFile = new File(directory, segment.getString("file"));
            long length = segmentFile.length();
            if (length > 0L) {
                writtenSegments.add(segment);
            }
        }
        Iterator<JSONObject> iter = writtenSegments.iterator();
        Double maxDuration;
        if (!iter.hasNext()) {
            maxDuration = null;
        } else {
            double best = iter.next().optDouble("duration", 1.0D);

            while (iter.hasNext()) {
                best = Math.max(best, iter.next().optDouble("duration", 1.0D));
            }
            maxDuration = best;
        }
        // TARGETDURATION is the largest listed duration rounded up and at least 1: durations 4.0
        // and 6.2 give 7, and no written segments gives 1.
        int target = (int) Math.ceil(maxDuration != null ? maxDuration.doubleValue() : 1.0D);
        if (target < 1) {
            target = 1;
        }
        StringBuilder manifestBuilder = new StringBuilder();
        // The playlist is always a finished VOD list, so each save is a complete playable file
        // even while recording continues.
        manifestBuilder.append("#EXTM3U\n#EXT-X-VERSION:6\n#EXT-X-TARGETDURATION:" + target
                + "\n#EXT-X-PLAYLIST-TYPE:VOD\n");

        for (JSONObject segment : writtenSegments) {
            boolean discontinuity = segment.optBoolean("discontinuity");
            if (discontinuity) {
                manifestBuilder.append("#EXT-X-DISCONTINUITY\n");
            }
            // Every segment states its own key line, so METHOD=NONE resets a key carried over from
            // an earlier encrypted segment.
            if (segment.has("key")) {
                String value = segment.getString("key");
                String iv = segment.getString("iv");
                // URI names the key file stored beside the playlist, and IV is the stored hex
                // string.
                manifestBuilder.append("#EXT-X-KEY:METHOD=AES-128,URI=\"" + value + "\",IV=" + iv + "\n");
            } else {
                manifestBuilder.append("#EXT-X-KEY:METHOD=NONE\n");
            }
            if (segment.has("map")) {
                String uri = segment.getString("map");
                manifestBuilder.append("#EXT-X-MAP:URI=\"" + uri + "\"\n");
            }

            double duration = segment.optDouble("duration", 1.0D);
            String file = segment.getString("file");

            // File names are relative, so a player resolves them in the playlist's own directory.
            String trackRef = "#EXTINF:" + duration + ",\n" + file + "\n";
            manifestBuilder.append(trackRef);
        }
        String playlistText = manifestBuilder.append("#EXT-X-ENDLIST\n").toString();

        FileOutputStream m3u8Output = m3u8File.startWrite();
        try {
            byte[] playlistBytes = playlistText.getBytes(cs);
            m3u8Output.write(playlistBytes);
            m3u8File.finishWrite(m3u8Output);
        } catch (Exception e) {
            m3u8File.failWrite(m3u8Output);
            throw e;
        }
        // onSaved runs while the recorder's lock is still held.
        String outputPath = getOutputPath();
        long mediaBytes = totalMediaBytes();
        onSaved.invoke(outputPath, mediaBytes);
    }

    /**
     * Starts or resumes a capture of streamUrl. The start of the response decides between playlist
     * recording and raw MPEG-TS recording, and the method returns true for the playlist path once
     * the chosen recorder returns.
     */
    public final boolean downloadStream() throws IOException, InterruptedException, NoSuchAlgorithmException,
            JSONException {
        // Clears an earlier stop so the same recorder can be started again.
        stopped = false;
        String streamUrl = config.getString("streamUrl");
        HttpResponse httpResponse = openRequest(streamUrl, null);
        boolean isPlaylist;
        try {
            ResponseContent responseBody = httpResponse.body;
            if (responseBody == null) {
                throw new IOException("empty_body");
            }
            ByteSource bufferedSource = responseBody.source();

            // Buffers up to seven bytes and checks them through a peek of the buffer, so they stay
            // available to readBodyText or the raw recorder.
            bufferedSource.request(7L);
            // Compares up to the first seven bytes with #EXTM3U, case-sensitive because the last
            // argument is false.
            isPlaylist = StringPrefix.startsWith(bufferedSource.buffer().peek().readString(
                    Math.min(7L, bufferedSource.buffer().size), TextCharsets.DEFAULT), "#EXTM3U", false);
            if (!isPlaylist) {
                String contentType = HttpResponse.header(httpResponse, "Content-Type");
                // Fallback for playlists without the tag at the start: any Content-Type containing
                // mpegurl, ignoring case, such as application/vnd.apple.mpegurl.
                isPlaylist = StringUtils.contains(contentType == null ? "" : contentType, "mpegurl", true);
            }
            if (isPlaylist) {
                String playlistText = readBodyText(httpResponse);
                // The URL of the request behind this response is the base for resolving relative
                // URIs.
                String baseURL = ((WebUrl) httpResponse.request.url).address;
                processPlaylist(baseURL, playlistText);
            } else {
                String contentType = HttpResponse.header(httpResponse, "Content-Type");
                // Text that is not a playlist, such as an HTML page, is rejected before the sync
                // byte check.
                if (StringUtils.contains(contentType != null ? contentType : "", "text/", true)) {
                    lastError = "unsupported_stream";
                    throw new IOException("unsupported_stream");
                }
                // A raw MPEG-TS stream starts with the sync byte 0x47
                if (bufferedSource.buffer().size == 0L || (bufferedSource.buffer().getByte(0L) & 0xFF) != 71) {
                    lastError = "unsupported_stream";
                    throw new IOException("unsupported_stream");
                }
                recordRawTransportStream(bufferedSource);
            }
        } catch (Throwable e) {
            Closeables.closeWithSuppressed(httpResponse, e);
            throw e;
        }
        httpResponse.close();
        return isPlaylist;
    }

    /**
     * Each pass of the outer loop either follows a master playlist's first variant or walks a
     * media playlist. A walk downloads every segment whose sequence is above lastSequence and
     * appends its record to segments. Live playlists are reloaded after a wait until
     * #EXT-X-ENDLIST appears, a stop is requested, or an unsupported feature sets lastError and
     * returns.
     */
    public final void processPlaylist(String url, String body) throws IOException, InterruptedException,
            NoSuchAlgorithmException, JSONException {
        JSONArray segments = this.segments;
        // Existing segments mean this run continues an older recording, so the first new segment
        // is flagged as a discontinuity.
        boolean discontinuityPending = segments.length() > 0;
        String playlistText = body;
        int variantHops = 0;
        boolean sequenceInitialized = false;
        // Long.MIN_VALUE means no sequence yet; it is replaced before any segment is compared.
        long lastSequence = Long.MIN_VALUE;
        String baseUrl = url;
        while (true) {
            checkCanContinue();
            Iterable<String> rawLines = StringUtils.lines(playlistText);
            ArrayList<String> lines = new ArrayList<>(CollectionHelper.sizeHint(rawLines));
            for (String rawLine : rawLines) {
                lines.add(StringUtils.trim(rawLine).toString());
            }
            // variantIndex ends as the index of the first #EXT-X-STREAM-INF line, or -1 when there
            // is none.
            int variantIndex = 0;
            Iterator<String> lineIterator = lines.iterator();
            while (true) {
                if (!lineIterator.hasNext()) {
                    variantIndex = -1;
                    break;
                }
                if (StringPrefix.startsWith(lineIterator.next(), "#EXT-X-STREAM-INF:", false)) {
                    break;
                }
                variantIndex++;
            }
            // A master playlist: follow its first variant
            if (variantIndex >= 0) {
                // More than four hops through master playlists ends the capture, so master
                // playlists that point at each other cannot loop forever.
                if (++variantHops > 4) {
                    CipherSpec.log("playlist_cycle");
                    return;
                }
                LinkedHashMap attributes = StringHandler.parseAttributes(lines.get(variantIndex));
                // A variant with an AUDIO group plays its audio from a separate rendition, which
                // this recorder does not fetch.
                if (attributes.get("AUDIO") != null) {
                    lastError = "unsupported_stream";
                    CipherSpec.log("separate_audio_not_supported");
                    return;
                }
                // The variant URI is the first line after the tag that is neither blank nor a
                // comment.
                Iterator variantIterator = CollectionUtil.drop(lines, variantIndex + 1).iterator();
                String variantUri = null;
                while (variantIterator.hasNext()) {
                    String candidate = (String) variantIterator.next();
                    if (!StringUtils.isBlank(candidate) && !StringPrefix.startsWith(candidate, "#", false)) {
                        variantUri = candidate;
                        break;
                    }
                }
                if (variantUri == null) {
                    CipherSpec.log("missing_variant");
                    return;
                }
                HttpUrlBuilder uBuilder = new HttpUrlBuilder();
                uBuilder.parse(null, baseUrl);
                WebUrl variantUrl = uBuilder.build().resolve(variantUri);
                if (variantUrl == null) {
                    CipherSpec.log("invalid_variant");
                    return;
                }
                // The variant URL becomes the base for later segment, key and map URIs and for
                // reloads.
                baseUrl = variantUrl.address;
                HttpResponse response = openRequest(baseUrl, null);
                try {
                    playlistText = readBodyText(response);
                } catch (Throwable e) {
                    Closeables.closeWithSuppressed(response, e);
                    throw e;
                }
                response.close();
                continue;
            }

            String sequenceLine = null;
            for (String line : lines) {
                if (StringPrefix.startsWith(line, "#EXT-X-MEDIA-SEQUENCE:", false)) {
                    sequenceLine = line;
                    break;
                }
            }
            Long parsedSequence;
            long mediaSequence;
            // A missing or unparsable media sequence counts from 0.
            if (sequenceLine != null
                    && (parsedSequence = StringParser.toLongOrNull(StringUtils.substringAfter(sequenceLine, ':'))) != null) {
                mediaSequence = parsedSequence;
            } else {
                mediaSequence = 0L;
            }

            // playlistId is a SHA-256 digest of the media playlist URL, turned into text by
            // SetUtils.joinToString, so segments stored by an earlier run of the same playlist can
            // be matched on restart.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] urlBytes = baseUrl.getBytes(TextCharsets.DEFAULT);
            byte[] hash = digest.digest(urlBytes);
            String playlistId = SetUtils.joinToString(hash, "", new ThrowableFilter(18), 30);

            // Resume after the newest stored segment of this playlist, or near the live edge
            if (!sequenceInitialized) {
                IndexRange range = RangeUtils.until(0, segments.length());
                ArrayList<JSONObject> storedSegments = new ArrayList<>(CollectionHelper.sizeHint(range));
                IndexIterator rangeIterator = (IndexIterator) range.iterator();
                while (rangeIterator.hasMore) {
                    storedSegments.add(segments.getJSONObject(rangeIterator.nextInt()));
                }
                Long maxSequence = null;
                for (JSONObject stored : storedSegments) {
                    if (ObjectChecks.areEqual(stored.optString("playlistId"), playlistId)) {
                        long sequence = stored.optLong("sequence");
                        if (maxSequence == null || maxSequence < sequence) {
                            maxSequence = sequence;
                        }
                    }
                }
                int mediaLineCount = 0;
                for (String line : lines) {
                    if (!StringUtils.isBlank(line) && (!StringPrefix.startsWith(line, "#", false)
                            && ++mediaLineCount < 0)) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                // With stored segments of this playlist, fetching resumes after the highest stored
                // sequence. Otherwise it starts at the newest segment: sequence 100 with five
                // media lines gives lastSequence 103, so only sequence 104 is fetched.
                lastSequence = maxSequence != null ? maxSequence.longValue() : mediaLineCount + mediaSequence - 2L;
                sequenceInitialized = true;
            }

            Iterator<String> segmentLines = lines.iterator();
            long byteOffset = 0L;
            // Set from discontinuityPending on every pass, so the carried-over flag survives
            // reloads until a segment is actually stored.
            boolean discontinuity = discontinuityPending;
            String mapUri = null;
            Map keyAttributes = null;
            double duration = 0.0D;
            String byteRange = null;
            while (segmentLines.hasNext()) {
                String line = segmentLines.next();
                checkCanContinue();
                // Key, map, discontinuity and byterange tags set state for the media lines that
                // follow; key and map stay in force until replaced.
                if (StringPrefix.startsWith(line, "#EXT-X-KEY:", false)) {
                    LinkedHashMap attributes = StringHandler.parseAttributes(line);
                    String method = (String) attributes.get("METHOD");
                    if (!CollectionUtil.contains(SetUtils.toSet(new String[]{"NONE", "AES-128"}), method)) {
                        lastError = "unsupported_stream";
                        CipherSpec.log("unsupported_encryption");
                        return;
                    }
                    if (ObjectChecks.areEqual(method, "NONE")) {
                        // METHOD=NONE clears the key, so following segments are stored
                        // unencrypted.
                        keyAttributes = null;
                    } else {
                        keyAttributes = attributes;
                    }
                    continue;
                }
                if (StringPrefix.startsWith(line, "#EXT-X-MAP:", false)) {
                    LinkedHashMap attributes = StringHandler.parseAttributes(line);
                    // An init section given as a byte range of a larger file is rejected.
                    if (attributes.get("BYTERANGE") != null) {
                        lastError = "unsupported_stream";
                        CipherSpec.log("map_range_not_supported");
                        return;
                    }
                    mapUri = (String) attributes.get("URI");
                    continue;
                }
                if (line.equals("#EXT-X-DISCONTINUITY")) {
                    discontinuity = true;
                    continue;
                }
                if (StringPrefix.startsWith(line, "#EXT-X-BYTERANGE:", false)) {
                    byteRange = StringUtils.substringAfter(line, ':');
                } else if (StringPrefix.startsWith(line, "#EXTINF:", false)) {
                    // Duration is the text between the colon and the comma, as in
                    // #EXTINF:6.006,title; unparsable text gives 0, which is raised to 0.1 when
                    // the record is stored.
                    String durationText = StringUtils.substringBefore(StringUtils.substringAfter(line, ':'), ',');
                    Double parsedDuration;
                    try {
                        if (NumberText.isNumeric(durationText)) {
                            parsedDuration = Double.parseDouble(durationText);
                        } else {
                            parsedDuration = null;
                        }
                    } catch (NumberFormatException e) {
                        parsedDuration = null;
                    }
                    if (parsedDuration != null) {
                        duration = parsedDuration;
                    } else {
                        duration = 0.0D;
                    }
                } else if (line.length() > 0 && !StringPrefix.startsWith(line, "#", false)) {
                    // Sequence numbers count media lines from mediaSequence, one per line, whether
                    // or not the segment is fetched.
                    long nextSequence = mediaSequence + 1L;
                    String rangeHeader;
                    // BYTERANGE is "length[@offset]"; without an offset the range follows the previous one
                    if (byteRange != null) {
                        List rangeParts = StringUtils.split(byteRange, new char[]{'@'}, 6);
                        long length = Long.parseLong((String) rangeParts.get(0));
                        String offsetText = (String) CollectionUtil.getOrNull(1, rangeParts);
                        if (offsetText != null) {
                            byteOffset = Long.parseLong(offsetText);
                        }
                        long end = byteOffset + length;
                        // Example: 1000@500 gives header 500-1499 and next offset 1500; a
                        // following 2000 with no offset gives 1500-3499.
                        rangeHeader = byteOffset + "-" + (end - 1L);
                        byteOffset = end;
                    } else {
                        rangeHeader = null;
                    }
                    // A byterange applies to one media line only.
                    byteRange = null;
                    // Lines at or below lastSequence were already stored or lie before the
                    // starting point, so they are only counted.
                    if (mediaSequence > lastSequence) {
                        // A jump of more than one, for example from 10 to 13, means segments were
                        // not recorded; the gap is noted in lastError and marked as a
                        // discontinuity on this segment.
                        if (lastSequence != Long.MIN_VALUE && mediaSequence > lastSequence + 1L) {
                            lastError = "segments_missing";
                            discontinuity = true;
                        }
                        HttpUrlBuilder segmentUrlBuilder = new HttpUrlBuilder();
                        segmentUrlBuilder.parse(null, baseUrl);
                        WebUrl segmentUrl = segmentUrlBuilder.build().resolve(line);
                        if (segmentUrl == null) {
                            CipherSpec.log("invalid_segment");
                            return;
                        }
                        String segmentAddress = segmentUrl.address;
                        // Segments with an init section are fMP4 parts named .m4s and the others
                        // MPEG-TS parts named .ts; the part number is taken before any key or init
                        // number.
                        String file = "part-" + nextPartIndex++ + "." + (mapUri != null ? "m4s" : "ts");
                        JSONObject store = new JSONObject().put("file", file).put("duration", Math.max(0.1D, duration))
                                .put("discontinuity", discontinuity).put("playlistId", playlistId)
                                .put("sequence", mediaSequence);
                        File directory = this.directory;
                        if (keyAttributes != null) {
                            HttpUrlBuilder keyUrlBuilder = new HttpUrlBuilder();
                            keyUrlBuilder.parse(null, baseUrl);
                            WebUrl playlistUrl = keyUrlBuilder.build();
                            String keyUri = (String) keyAttributes.get("URI");
                            if (keyUri == null) {
                                keyUri = "";
                            }
                            WebUrl keyUrl = playlistUrl.resolve(keyUri);
                            if (keyUrl == null) {
                                CipherSpec.log("invalid_key");
                                return;
                            }
                            String keyAddress = keyUrl.address;
                            // The key is downloaded again for every stored encrypted segment into
                            // its own file, with flag 4, so no range is sent and at most 16 bytes
                            // are accepted.
                            String key = FileNames.build("key-", nextPartIndex++, ".bin");
                            downloadToFile(this, keyAddress, new File(directory, key), null, 4);
                            // An AES-128 key is exactly 16 bytes, and larger bodies already fail
                            // in downloadToFile; a shorter file leads to Requirements.fail.
                            if (new File(directory, key).length() != 16L) {
                                Requirements.fail("invalid_key_length");
                                return;
                            }
                            JSONObject keyedStore = store.put("key", key);
                            String iv = (String) keyAttributes.get("IV");
                            // Without an explicit IV the media sequence number is used
                            if (iv == null) {
                                // Example: sequence 255 becomes hex ff, padded by
                                // StringUtils.padStart to 32 characters and prefixed with 0x,
                                // matching the 128-bit IV the HLS specification derives from the
                                // sequence number.
                                RadixChecks.checkRadix(16);
                                String hex = Long.toString(mediaSequence, 16);
                                iv = Logs.concat("0x", StringUtils.padStart(32, hex));
                            }
                            keyedStore.put("iv", iv);
                        }
                        if (mapUri != null) {
                            // Each segment with a map gets its own copy of the init section,
                            // fetched with flags 12: no range and a 128 MiB limit.
                            String initFile = FileNames.build("init-", nextPartIndex++, ".bin");
                            HttpUrlBuilder mapUrlBuilder = new HttpUrlBuilder();
                            mapUrlBuilder.parse(null, baseUrl);
                            WebUrl mapUrl = mapUrlBuilder.build().resolve(mapUri);
                            if (mapUrl == null) {
                                CipherSpec.log("invalid_map");
                                return;
                            }
                            downloadToFile(this, mapUrl.address, new File(directory, initFile), null, 12);
                            store.put("map", initFile);
                        }
                        // The segment is fetched last, with its byte range if any; the record is
                        // added and the manifest saved only after that succeeds, so a failed
                        // download leaves no record.
                        downloadToFile(this, segmentAddress, new File(directory, file), rangeHeader, 8);
                        segments.put(store);
                        writeManifest();
                        // After a segment is stored, the pending discontinuity and the gap flag
                        // are cleared.
                        lastSequence = mediaSequence;
                        mediaSequence = nextSequence;
                        discontinuityPending = false;
                        discontinuity = false;
                        continue;
                    }
                    mediaSequence = nextSequence;
                }
            }

            // ENDLIST marks a finished playlist; live playlists fall through to a reload.
            if (lines.contains("#EXT-X-ENDLIST")) {
                return;
            }
            String targetLine = null;
            for (String line : lines) {
                if (StringPrefix.startsWith(line, "#EXT-X-TARGETDURATION:", false)) {
                    targetLine = line;
                    break;
                }
            }
            Long parsedTarget;
            long targetDuration;
            if (targetLine != null
                    && (parsedTarget = StringParser.toLongOrNull(StringUtils.substringAfter(targetLine, ':'))) != null) {
                targetDuration = parsedTarget;
            } else {
                // Defaults to 4 when the tag is missing or unparsable.
                targetDuration = 4L;
            }
            // Reload the live playlist after half the target duration
            long waitMs = RangeUtils.coerceIn(targetDuration * 500L, 500L, 5000L);
            long deadline = System.currentTimeMillis() + waitMs;
            // Sleeps in 200 ms steps so a stop request is noticed during the wait.
            while (System.currentTimeMillis() < deadline) {
                checkCanContinue();
                Thread.sleep(200L);
            }

            // Reloads the same media playlist; lastSequence is kept, so the next pass skips what
            // is already stored.
            HttpResponse response = openRequest(baseUrl, null);
            try {
                playlistText = readBodyText(response);
            } catch (Throwable e) {
                Closeables.closeWithSuppressed(response, e);
                throw e;
            }
            response.close();
        }
    }

    /**
     * Copies an endless raw MPEG-TS body into consecutive .ts parts. After ten seconds, a new part
     * begins at the first random access packet of the tracked stream. Every two seconds the
     * running duration is saved with the manifest.
     */
    public final void recordRawTransportStream(ByteSource source) throws IOException, JSONException {
        // The tracker inspects every packet; its streamPid, patPacket and pmtPacket fields are
        // read at split points.
        ScreenshotHandler tracker = new ScreenshotHandler(27, false);
        JSONObject json = new JSONObject().put("file", "part-" + nextPartIndex++ + ".ts").put("duration", 0.0D);
        JSONArray segments = this.segments;
        // The first part is flagged as a discontinuity only when earlier segments exist.
        json = json.put("discontinuity", segments.length() > 0);
        segments.put(json);

        String fileName = json.getString("file");
        File directory = this.directory;
        File segmentFile = new File(directory, fileName);

        FileOutputStream fileOutput = new FileOutputStream(segmentFile);
        BufferedOutputStream output = new BufferedOutputStream(fileOutput, 8192);

        long segmentStart = System.nanoTime();
        try {
            // The empty part is recorded at once; writeManifest leaves it out of recording.m3u8
            // until it has data.
            writeManifest();
        } catch (Throwable e) {
            Closeables.closeWithSuppressed(output, e);
            throw e;
        }
        long lastFlush = segmentStart;

        try {
            while (true) {
                checkCanContinue();
                // MPEG-TS packets are 188 bytes long
                if (!source.request(188L)) {
                    break;
                }

                byte[] data = source.readBytes(188L);
                // A missing 0x47 sync byte means the stream has lost packet alignment, and the
                // capture ends.
                if (data[0] != 71) {
                    throw new IOException("transport_sync_lost");
                }

                tracker.inspect(data);
                long now = System.nanoTime();
                // Seconds since the current part began.
                double elapsed = (now - segmentStart) / 1E09;

                if (elapsed >= 10.0D) {
                    int pid = ScreenshotHandler.pid(data);
                    Integer streamPid = (Integer) tracker.streamPid;
                    // Split only at a random access point: adaptation field present with the indicator set
                    if (streamPid != null && (pid == streamPid.intValue()
                            && ((data[3] & 0x20) != 0 && ((data[4] & 0xFF) > 0 && (data[5] & 0x40) != 0)))) {
                        // The finished part gets its measured duration before the manifest is
                        // saved.
                        output.close();
                        json.put("duration", elapsed);
                        writeManifest();

                        json = new JSONObject().put("file", "part-" + nextPartIndex++ + ".ts").put("duration", 0.0D)
                                .put("discontinuity", false);
                        segments.put(json);

                        String nextFileName = json.getString("file");
                        File nextFile = new File(directory, nextFileName);
                        FileOutputStream nextOutput = new FileOutputStream(nextFile);
                        output = new BufferedOutputStream(nextOutput, 8192);
                        // PAT and PMT are copied first so the new part can be decoded on its own.
                        byte[] pat = (byte[]) tracker.patPacket;
                        if (pat != null) {
                            output.write(pat);
                        }
                        byte[] pmt = (byte[]) tracker.pmtPacket;
                        if (pmt != null) {
                            output.write(pmt);
                        }
                        segmentStart = now;
                        lastFlush = segmentStart;
                    }
                }

                // The split packet goes into the new part, so each later part starts with PAT and
                // PMT followed by a random access point.
                output.write(data);

                // 2000000000 ns is two seconds between flushes and manifest saves.
                if (now - lastFlush < 2000000000L) {
                    continue;
                }
                json.put("duration", (now - segmentStart) / 1E09);

                output.flush();
                writeManifest();
                lastFlush = now;
            }
        } catch (Throwable e) {
            output.close();
            // On any error, including a stop raised by checkCanContinue, the part is closed and
            // given a final duration of at least 0.1 s before the manifest is saved and the error
            // rethrown.
            json.put("duration", Math.max(0.1, (System.nanoTime() - segmentStart) / 1E09));
            writeManifest();
            throw e;
        }
        output.close();
        // At the normal end of the body, the final save matches the error path.
        json.put("duration", Math.max(0.1, (System.nanoTime() - segmentStart) / 1E09));
        writeManifest();
    }
}
