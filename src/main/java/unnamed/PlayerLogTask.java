/*
 * Background task selected by action. Code 0 reads player_logs.json from
 * PlayerLogStorage.directory as a JSON array of entries, turns each into a map through
 * MainActivity.toLogMap, and posts the list to the UI thread. Any other code deletes that file and
 * posts a completion runnable. File access happens under PlayerLogStorage.lock, so it is
 * serialized with other code holding that lock. Failures are logged and reported as an empty list
 * or a normal completion, never thrown.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.dorromex.dorromex.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.collections.EmptyList;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayerLogTask implements Runnable {
    /**
     * 0 loads the log, and any other value clears it.
     */
    public final int action;
    public final MainActivity activity;
    public final ResultWrapper result;

    public PlayerLogTask(MainActivity mainActivity, ResultWrapper resultWrapper, int i) {
        this.action = i;
        this.activity = mainActivity;
        this.result = resultWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                Activity activity = this.activity;
                ResultWrapper resultWrapper = this.result;
                ExecutorService executor = MainActivity.backgroundExecutor;
                Iterable entries;
                // The lock covers only the file access; building maps and posting happen after it
                // is released.
                synchronized (PlayerLogStorage.lock) {
                    String directory = PlayerLogStorage.directory;
                    // No storage directory configured means an empty result without touching the
                    // filesystem.
                    if (directory == null) {
                        entries = EmptyList.INSTANCE;
                    } else {
                        try {
                            File file = new File(directory, "player_logs.json");
                            if (!file.exists()) {
                                entries = EmptyList.INSTANCE;
                            } else {
                                // The whole file is read as UTF-8. Each element needs timestampMs,
                                // level, tag and message; a missing key throws and drops the whole
                                // load to an empty list, since entries is assigned only after the
                                // loop.
                                JSONArray array = new JSONArray(FilesKt.readText(file, Charsets.UTF_8));
                                ArrayList<PlayerLogEntry> loaded = new ArrayList<>(array.length());
                                int length = array.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    loaded.add(new PlayerLogEntry(jsonObject.getLong("timestampMs"),
                                            Objects.requireNonNull(jsonObject.getString("level")),
                                            Objects.requireNonNull(jsonObject.getString("tag")),
                                            Objects.requireNonNull(jsonObject.getString("message"))));
                                }
                                entries = loaded;
                            }
                        } catch (Exception e) {
                            Log.w("PlayerLogBuffer", "loadFromFile failed: " + e.getMessage());
                            entries = EmptyList.INSTANCE;
                        }
                    }
                }
                // CollectionHelper.sizeOrDefault supplies the initial capacity, so the list is
                // pre-sized for the loaded entries.
                ArrayList logMaps = new ArrayList(CollectionHelper.sizeOrDefault(entries));
                for (PlayerLogEntry entry : (Iterable<PlayerLogEntry>) entries) {
                    logMaps.add(MainActivity.toLogMap(entry));
                }
                // The result object is only touched on the UI thread.
                activity.runOnUiThread(new LogListRunnable(resultWrapper, logMaps, 0));
                break;
            }
            default: {
                Activity activity2 = this.activity;
                ResultWrapper resultWrapper2 = this.result;
                ExecutorService executor = MainActivity.backgroundExecutor;
                synchronized (PlayerLogStorage.lock) {
                    String str = PlayerLogStorage.directory;
                    if (str != null) {
                        try {
                            // The boolean from delete is ignored, so a missing file counts as
                            // cleared.
                            new File(str, "player_logs.json").delete();
                        } catch (Exception e) {
                            Log.w("PlayerLogBuffer", "clearFile failed: " + e.getMessage());
                        }
                    }
                }
                // The reply is posted even when deletion failed or no directory is set.
                activity2.runOnUiThread(new RecordingOpRunnable(resultWrapper2, 5));
                break;
            }
        }
    }
}
