/*
 * Writes debug messages to the Android log under a fixed tag, optionally formatted and prefixed.
 * It stays silent on user builds, for over-long tags, or when the tag is not loggable at debug
 * level.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public final class TaggedLogger {
    public final boolean loggable;
    public final String prefix;
    public final String tag;

    public TaggedLogger(String str, String str2) {
        WindowInsetsBase.requireNotEmpty(str, "The log tag cannot be null or empty.");
        this.tag = str;
        this.prefix = str2;
        // Tags longer than 23 characters disable logging, since Log.isLoggable rejects them on
        // older platforms.
        this.loggable = str.length() <= 23;
    }

    public final void logException(Exception exc, String str, Object... objArr) {
        if (Build.TYPE.equals("user") || !this.loggable) {
            return;
        }
        String str2 = this.tag;
        if (Log.isLoggable(str2, 3)) {
            Log.d(str2, formatMessage(str, objArr), exc);
        }
    }

    public final void logDebug(String str, Object... objArr) {
        if (Build.TYPE.equals("user") || !this.loggable) {
            return;
        }
        String str2 = this.tag;
        if (Log.isLoggable(str2, 3)) {
            Log.d(str2, formatMessage(str, objArr));
        }
    }

    public final String formatMessage(String str, Object... objArr) {
        if (objArr.length != 0) {
            // Formatting happens only when arguments are given, so a bare message keeps any %
            // signs as written. Prefix "Net" with "got %d" and 5 yields "[Net] got 5".
            str = String.format(Locale.ROOT, str, objArr);
        }
        String str2 = this.prefix;
        if (!TextUtils.isEmpty(str2)) {
            str2 = Logs.concat("[", str2, "] ");
        } else {
            str2 = "";
        }
        if (!TextUtils.isEmpty(str2)) {
            return str2.concat(str);
        }
        return str;
    }
}
