/*
 * Chooses Skia or Impeller at startup and records the choice for the next run. For a TV-like
 * device, a fixed denylist is checked first. Otherwise, unless use_skia is already stored, the
 * app's recent exit records are scanned for a native crash in a process marked as Impeller. The
 * trace of that crash must pass WindowInsetsBase.isConfirmedCrash. The chosen renderer's marker is
 * then saved as this process's state summary, so later scans can read it back from the exit
 * record.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/** Decides whether to use the Skia renderer, from a device denylist and a confirmed earlier native crash. */
public final class RendererRecovery {
    public final Context context;
    public final SharedPreferences prefs;

    public RendererRecovery(Context context) {
        this.context = context;
        // These preferences persist use_skia, pending_notice and consumed_through (the newest exit
        // timestamp already scanned) across launches.
        prefs = context.getSharedPreferences("renderer_recovery", Context.MODE_PRIVATE);
    }

    public final boolean shouldUseSkia() {
        PackageManager packageManager = context.getPackageManager();
        // Any one signal counts as television: the leanback or television feature, a television UI
        // mode, or no touchscreen.
        boolean television = packageManager.hasSystemFeature("android.software.leanback")
            || packageManager.hasSystemFeature("android.hardware.type.television")
            || (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION
            || !packageManager.hasSystemFeature("android.hardware.touchscreen");
        boolean device = false;
        if (television) {
            Set<String> denied = new HashSet<>(
                Arrays.asList("G10", "DIW377_ALT_FR", "SER2024TLU", "TELUSTV-24S"));
            // Each name is upper-cased with the root locale before lookup, and the first match
            // ends the loop.
            for (String name : Arrays.asList(Build.MODEL, Build.DEVICE, Build.PRODUCT)) {
                if (denied.contains(name.toUpperCase(Locale.ROOT))) {
                    device = true;
                    break;
                }
            }
        }
        // The crash scan needs Android 12 (S) and is skipped when Skia is already certain.
        if (!device && !prefs.getBoolean("use_skia", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                Object service = context.getSystemService("activity");
                ActivityManager am = service instanceof ActivityManager ? (ActivityManager) service : null;
                if (am != null) {
                    List<ApplicationExitInfo> exits = am.getHistoricalProcessExitReasons(
                        context.getPackageName(), 0, 16);
                    exits.getClass();
                    long newest = prefs.getLong("consumed_through", 0L);
                    boolean pending = false;
                    for (ApplicationExitInfo exit : exits) {
                        // newest advances over every exit of this process, crash or not. For
                        // example, with consumed_through 1000 and exits at 900 and 1200, 1200 is
                        // stored, and only the exit at 1200 can qualify below.
                        if (Objects.equals(exit.getProcessName(), context.getPackageName())) {
                            newest = Math.max(newest, exit.getTimestamp());
                            // A qualifying exit has reason 5
                            // (ApplicationExitInfo.REASON_CRASH_NATIVE), a summary equal to the
                            // Impeller marker set by an earlier process, and a timestamp newer
                            // than the stored one.
                            if (
                                Objects.equals(exit.getProcessName(), context.getPackageName())
                                && exit.getReason() == 5
                                && "dorromex-ui-impeller-v1".equals(
                                    exit.getProcessStateSummary() != null
                                    ? new String(exit.getProcessStateSummary(), TextEncoding.DEFAULT) : null)
                                && exit.getTimestamp() > prefs.getLong("consumed_through", 0L)
                            ) {
                            InputStream in = exit.getTraceInputStream();
                            if (in != null) {
                                byte[] trace;
                                Throwable failure = null;
                                try {
                                    /* Reads at most 2 MiB of the trace; larger traces are ignored. */
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    byte[] buffer = new byte[8192];
                                    while (true) {
                                        int read = in.read(buffer);
                                        if (read < 0) {
                                            trace = bytes.toByteArray();
                                            break;
                                        }
                                        // The check runs before writing. For example, 2,095,000
                                        // bytes held plus an 8192-byte read makes 2,103,192, which
                                        // is over 2,097,152, so trace becomes null.
                                        if (bytes.size() + (long) read > 2_097_152L) {
                                            trace = null;
                                            break;
                                        }
                                        bytes.write(buffer, 0, read);
                                    }
                                } catch (Throwable bodyFailure) {
                                    failure = bodyFailure;
                                    // The failure is kept for closeWith. An Exception then reaches
                                    // the outer catch before commit, so consumed_through is not
                                    // advanced on that run.
                                    throw bodyFailure;
                                } finally { Closeables.closeWith(in, failure); }
                                if (trace != null && WindowInsetsBase.isConfirmedCrash(trace)) {
                                    pending = true;
                                    // Stopping at the first confirmed crash leaves later exits in
                                    // the list out of newest.
                                    break;
                                }
                            }
                            }
                        }
                    }
                    // consumed_through is saved even when nothing qualified, so those exits are
                    // not reread.
                    SharedPreferences.Editor editor = prefs.edit()
                        .putLong("consumed_through", newest);
                    if (pending) {
                        editor.putBoolean("use_skia", true).putBoolean("pending_notice", true);
                        Log.w("RendererRecovery", "Previous Impeller crash: selecting Skia");
                    }
                    editor.commit();
                }
            } catch (Exception error) {
                Log.w("RendererRecovery", "Could not inspect previous native crash", error);
            }
        }
        boolean useSkia = device || prefs.getBoolean("use_skia", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Object service = context.getSystemService("activity");
                ActivityManager am = service instanceof ActivityManager ? (ActivityManager) service : null;
                // This summary is what a later scan compares against the Impeller marker.
                String summary = useSkia ? "dorromex-ui-skia-v1" : "dorromex-ui-impeller-v1";
                if (am != null) {
                    am.setProcessStateSummary(summary.getBytes(TextEncoding.DEFAULT));
                }
            } catch (Exception error) {
                Log.w("RendererRecovery", "Could not record renderer session", error);
            }
        }
        return useSkia;
    }
}
