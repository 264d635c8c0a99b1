/*
 * Runs RecordingService's start path and HlsRecorder against a loopback HttpServer whose replies
 * come from the bodies map and whose requests are logged as path plus X-Token value. The first
 * test puts the statics in the state of a running start, runs ActionTask directly, and checks the
 * starting broadcast, that only account info was requested, and that the slot is released and the
 * service stopped. The second test records through a master playlist into one folder twice,
 * checking which segments are kept, the written VOD playlist, the resume after a gap, and the
 * refusal of a non-playlist body. activeRecordingId and instance are static, so they are reset
 * after each test.
 */
package com.dorromex.dorromex.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.ActionTask;
import unnamed.HlsRecorder;
import unnamed.SwitchProvider;

/** A loopback server stands in for the HLS source, the account info and the recording API. */
@RunWith(RobolectricTestRunner.class)
public final class RecordingServiceTest {
    /**
     * Started fresh before each test and stopped after it.
     */
    private HttpServer server;
    private String base;
    /**
     * Concurrent collections, because the handler reads bodies and appends to requests on the
     * server's threads while the test thread reads them.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; base is built from the one actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // A request without an X-Token header is logged with "null", as in "/low/s11.ts null".
            requests.add(path + " " + exchange.getRequestHeaders().getFirst("X-Token"));
            String body = bodies.get(path);
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            // Only .m3u8 paths get the HLS MIME type; anything else, such as /page, is sent as
            // text/plain.
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "text/plain");
            // A path missing from bodies gets 404 with -1, meaning no body; otherwise 200 with the
            // exact byte length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The statics outlive the service object and would leak into the next test.
        RecordingService.activeRecordingId = null;
        RecordingService.instance = null;
    }

    @Test
    public void recordingWithoutSignedInAccountIsRefusedBeforeAnyStreamRequest() throws Exception {
        RecordingService service = Robolectric.buildService(RecordingService.class).create().get();
        ConnectivityManager connectivity = service.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network reports internet over Wi-Fi, so the service sees a usable connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Two connections allowed and one in use leaves one free, which is why capacityAvailable
        // is true below.
        bodies.put("/account", "{\"user_info\":{\"max_connections\":\"2\",\"active_cons\":\"1\"}}");
        bodies.put("/live.m3u8", "#EXTM3U\n#EXTINF:4.0,\ns1.ts\n");
        long now = System.currentTimeMillis();
        // The window began a second ago and ends in a minute; the X-Token header t1 should appear
        // on the account request.
        JSONObject job = new JSONObject().put("id", "job-2").put("sourceId", "src-1").put("profileId", "p1")
                .put("title", "News").put("streamUrl", base + "/live.m3u8").put("accountInfoUrl", base + "/account")
                .put("headers", new JSONObject().put("X-Token", "t1")).put("recordingApiBaseUrl", base + "/api")
                .put("physicalDeviceId", "tv1").put("authGeneration", 0L).put("startMs", now - 1000).put("endMs", now + 60000);
        // The state handleStart leaves before it hands the job to the recording executor.
        RecordingService.instance = service;
        RecordingService.activeRecordingId = "job-2";

        // Runs synchronously on the test thread instead of on the recording executor.
        new ActionTask(service, 23, job).run();
        // Delivers broadcasts and other work posted to the main looper during the run.
        ShadowLooper.idleMainLooper();

        Intent starting = null;
        // The last matching broadcast is kept.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.dorromex.dorromex.RECORDING_STARTING".equals(intent.getAction())) {
                starting = intent;
            }
        }
        assertEquals("job-2", starting.getStringExtra("jobId"));
        assertTrue(starting.getBooleanExtra("capacityAvailable", false));
        // The account info gets the job's headers; with no saved sign-in the entitlement check
        // sends nothing to the recording API and the stream is never fetched.
        assertTrue(requests.contains("/account t1"));
        // Every logged path must be /account, so neither /api nor /live.m3u8 was requested.
        for (String request : requests) {
            assertTrue(request, request.startsWith("/account "));
        }
        assertFalse(new File(service.getFilesDir(), "recordings/job-2/part-0.ts").exists());
        // The active slot and instance are cleared and the service stops itself.
        assertNull(RecordingService.activeRecordingId);
        assertNull(RecordingService.instance);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void recorderKeepsTheNewestSegmentsAndResumesAfterAGap() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "recordings/job-3");
        JSONObject job = new JSONObject().put("streamUrl", base + "/master.m3u8")
                .put("endMs", System.currentTimeMillis() + 60000);
        // Holds the latest callback's playlist path and media byte count.
        Object[] saved = new Object[2];
        Function2 onSaved = (path, bytes) -> {
            saved[0] = path;
            saved[1] = bytes;
            return null;
        };
        // The variant's relative URI resolves against the master's URL to /low/media.m3u8.
        bodies.put("/master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow/media.m3u8\n");
        bodies.put("/low/media.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:10\n"
                + "#EXTINF:4.0,\ns10.ts\n#EXTINF:4.0,\ns11.ts\n#EXTINF:3.5,\ns12.ts\n#EXT-X-ENDLIST\n");
        // Bodies "seg10" to "seg15", 5 bytes each, so byte totals count the saved parts.
        for (int i = 10; i <= 15; i++) {
            bodies.put("/low/s" + i + ".ts", "seg" + i);
        }
        assertTrue(new HlsRecorder(dir, job, new SwitchProvider(11), onSaved).downloadStream());
        // Near the live edge only the newest listed segment is fetched.
        assertEquals("seg12", read(new File(dir, "part-0.ts")));
        assertFalse(requests.contains("/low/s11.ts null"));
        // The callback receives the recording playlist's path and, after one part, 5 bytes, the
        // length of "seg12".
        assertEquals(new File(dir, "recording.m3u8").getAbsolutePath(), saved[0]);
        assertEquals(5L, saved[1]);
        // A VOD playlist with the source's target duration 4 and the single 3.5 s part, closed by
        // ENDLIST.
        assertEquals("#EXTM3U\n#EXT-X-VERSION:6\n#EXT-X-TARGETDURATION:4\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                + "#EXT-X-KEY:METHOD=NONE\n#EXTINF:3.5,\npart-0.ts\n#EXT-X-ENDLIST\n", read(new File(dir, "recording.m3u8")));

        // A new recorder on the same folder resumes after sequence 12; 13 has left the window.
        bodies.put("/low/media.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:14\n"
                + "#EXTINF:4.0,\ns14.ts\n#EXTINF:6.01,\ns15.ts\n#EXT-X-ENDLIST\n");
        HlsRecorder resumed = new HlsRecorder(dir, job, new SwitchProvider(11), onSaved);
        resumed.downloadStream();
        // The gap is recorded in lastError while the segments still listed are saved.
        assertEquals("segments_missing", resumed.lastError);
        // Part numbering continues from the earlier run: part-1 and part-2 follow part-0.
        assertEquals("seg14", read(new File(dir, "part-1.ts")));
        assertEquals("seg15", read(new File(dir, "part-2.ts")));
        // Three parts of 5 bytes each give 15.
        assertEquals(15L, resumed.totalMediaBytes());
        String playlist = read(new File(dir, "recording.m3u8"));
        // 7 is the ceiling of the longest part, 6.01 s, which the earlier 4 no longer covers.
        assertTrue(playlist, playlist.contains("#EXT-X-TARGETDURATION:7\n"));
        // A discontinuity marks the gap before part-1, and each part gets its own key line.
        assertTrue(playlist, playlist.contains("#EXT-X-DISCONTINUITY\n#EXT-X-KEY:METHOD=NONE\n#EXTINF:4.0,\npart-1.ts\n"
                + "#EXT-X-KEY:METHOD=NONE\n#EXTINF:6.01,\npart-2.ts\n"));

        // A text body that is not a playlist is refused.
        bodies.put("/page", "hello");
        // A separate folder, job-4, and a copy of the job pointing at /page, served as text/plain
        // "hello".
        HlsRecorder text = new HlsRecorder(new File(dir.getParentFile(), "job-4"),
                new JSONObject(job.toString()).put("streamUrl", base + "/page"), new SwitchProvider(11), onSaved);
        try {
            // Must throw IOException; reaching fail() means the body was accepted.
            text.downloadStream();
            fail();
        } catch (IOException e) {
            assertEquals("unsupported_stream", text.lastError);
        }
    }

    private static String read(File file) throws IOException {
        // Reads the whole file as UTF-8 text for exact comparison.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
