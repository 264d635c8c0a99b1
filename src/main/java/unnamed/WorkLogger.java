/*
 * Logs through android.util.Log only when level is no higher than each call's threshold: debug 3,
 * info 4, warn 5, error 6, so a higher level mutes more. getInstance lazily builds one shared
 * logger at level 3 under lock. The same level field also holds the pending dead-key accent for
 * composeDeadKeyChar and the bits tested by hasFlag, so each use changes the others' results.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.KeyCharacterMap;

public final class WorkLogger implements LoggerSink {
    public int level;
    public static volatile WorkLogger instance;
    public static final Object lock;

    public WorkLogger(int level) {
        this.level = level;
    }

    /**
     * Ignores both arguments, so level stays 0 and every log call prints.
     */
    public WorkLogger(int first, int second) {
    }

    static {
        lock = new Object();
    }

    public static WorkLogger getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new WorkLogger(3);
            }
            return instance;
        }

    }
    public WorkLogger() {
        super();
        this.level = 0;
    }

    public static String createTag(String workerClassName) {
        int MAX_PREFIX = 20;
        int length = workerClassName.length();
        // Capacity 23 is "WM-" plus the 20-character cap. For example,
        // "VeryLongWorkerClassNameHere" becomes "WM-VeryLongWorkerClassN".
        StringBuilder rs = new StringBuilder(23);
        rs.append("WM-");
        if (length >= MAX_PREFIX) {
            rs.append(workerClassName.substring(0, MAX_PREFIX));
        } else {
            rs.append(workerClassName);
        }
        return rs.toString();

    }

    /**
     * Combines a dead key (flagged by the top bit) with the following key press.
     */
    public Character composeDeadKeyChar(int ignored) {
        Character character;
        character = (char) ignored;
        int state = this.level;
        // A set top bit marks an accent key. The bit is masked off, the accent is merged with any
        // pending one and kept in level, and the returned char is the raw int's low 16 bits.
        if ((0x80000000 & ignored) != 0) {
            ignored = ignored & 0x7FFFFFFF;
            if (state != 0) {
                ignored = KeyCharacterMap.getDeadChar(state, ignored);
            }
            this.level = ignored;
        } else {
            // With an accent pending, getDeadChar merges it with this key. A result of 0 means
            // there is no combination, so the plain key is returned. The pending accent is cleared
            // either way.
            if (state != 0) {
                ignored = KeyCharacterMap.getDeadChar(state, ignored);
                character = Character.valueOf(ignored > 0 ? (char) ignored : character);
                this.level = 0;
            }
        }
        return character;
    }

    public void debug(String tag, String message) {
        int level = this.level;
        if (level <= 3) {
            Log.d(tag, message);
        }
    }
    public void debugWithThrowable(String tag, String message, Throwable th) {
        int level = this.level;
        if (level <= 3) {
            Log.d(tag, message, th);
        }
    }

    public void error(String tag, String message) {
        int level = this.level;
        if (level <= 6) {
            Log.e(tag, message);
        }
    }

    public void errorWithThrowable(String tag, String message, Throwable th) {
        int level = this.level;
        if (level <= 6) {
            Log.e(tag, message, th);
        }
    }
    @Override
    public int getStatus(Context context, boolean useUserBuild2) {
        return 0;
    }
    @Override
    public int getLevel(Context context) {
        return this.level;
    }

    public void info(String tag, String message) {
        int level = this.level;
        if (level <= 4) {
            Log.i(tag, message);
        }
    }

    public void warn(String tag, String message) {
        int level = this.level;
        if (level <= 5) {
            Log.w(tag, message);
        }
    }

    public boolean hasFlag(int flag) {
        return (this.level & flag) == flag;
    }
    public boolean isVerboseEnabled() {
        // True when bit 64 is set, or when bit 32 is set without 64 and 128. For example, level 32
        // gives true and level 160 (32 + 128) gives false.
        return hasFlag(32) && !hasFlag(64) && !hasFlag(128) || hasFlag(64);
    }

    public boolean isLoggingEnabled() {
        // Bit 128 alone also enables logging, so level 160 counts as enabled here although it is
        // not verbose.
        return isVerboseEnabled() || hasFlag(128);
    }
}
