package unnamed;

import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The player's log buffer: player_logs.json in directory, which MainActivity sets to the app's
 * files directory. Entries that the player logs are appended to the file on the player-log-writer
 * thread; debug entries only while debuggable. Reads, writes and deletes hold lock.
 */
public final class PlayerLogStorage {
    public static final Object lock = new Object();
    public static volatile String directory;
    public static volatile boolean debuggable;
    /** Entries logged and not yet written. */
    public static final List<PlayerLogEntry> pending = new ArrayList<>();
    public static final ExecutorService writer = Executors.newSingleThreadExecutor(new ThreadFactoryByType(2));

    private PlayerLogStorage() {
    }

    public static void add(String level, String tag, String message) {
        if ("debug".equals(level) && !debuggable) {
            return;
        }
        synchronized (pending) {
            pending.add(new PlayerLogEntry(System.currentTimeMillis(), level, tag, message));
        }
        writer.execute(PlayerLogStorage::saveToFile);
    }

    /** Appends the pending entries to the file's; a file that can't be read starts anew. */
    public static void saveToFile() {
        // Until the directory is set, entries stay pending for a later save.
        if (directory == null) {
            return;
        }
        List<PlayerLogEntry> entries;
        synchronized (pending) {
            entries = new ArrayList<>(pending);
            pending.clear();
        }
        synchronized (lock) {
            String dir = directory;
            if (dir == null || entries.isEmpty()) {
                return;
            }
            File file = new File(dir, "player_logs.json");
            JSONArray array;
            try {
                array = file.exists() ? new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONArray();
            } catch (Exception e) {
                array = new JSONArray();
            }
            try {
                for (PlayerLogEntry entry : entries) {
                    array.put(new JSONObject().put("timestampMs", entry.timestamp).put("level", entry.level)
                            .put("tag", entry.tag).put("message", entry.message));
                }
                Files.write(file.toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                Log.w("PlayerLogBuffer", "saveToFile failed: " + e.getMessage());
            }
        }
    }
}
