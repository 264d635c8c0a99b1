/*
 * Static helpers for media parsing, Android platform tasks, coroutine startup, a compact hash
 * table and JSON channel parsing, plus abstract hooks for subclasses. The parsers read from an
 * Event cursor and move its position as they go. parseFlacFrame depends on SAMPLE_SIZE_BITS and
 * getFrameLength, and readSeiMessages hands caption payloads to readCea608Data. findKeyIndex walks
 * bucket arrays made by newHashTable through readTableValue and writeTableValue, and uses
 * mergeBits to relink chains. copyRawResourceToFile passes its stream to copyStreamToFile, and
 * createCoroutineScope makes sure a job exists so that cancelScope can cancel it.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.pravera.flutter_foreground_task.service.ForegroundService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

import sun.misc.Unsafe;

/**
 * Mixes stateless static helpers with abstract reflection and decoding hooks; decodeBuffer is the
 * only concrete instance method, and it validates its input before calling decodeBufferInternal.
 */
public abstract class MediaUtil {
    public static final int[] BLOCKS_PER_SYNCFRAME = {1, 2, 3, 6};
    /**
     * Indexed by version in getMp3FrameSize; the 44100 entry at index 1 selects that method's
     * doubling branch.
     */
    public static final int[] SAMPLE_RATES_MPEG1 = {48000, 44100, 32000};
    public static final int[] SAMPLE_RATES_HALF = {24000, 22050, 16000};
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    /** Bits per sample of each 3-bit FLAC frame-header sample-size code; -1 for the reserved code 3. */
    public static final int[] SAMPLE_SIZE_BITS = {-1, 8, 12, -1, 16, 20, 24, 32};
    /**
     * Indexed by layer / 2 in getMp3FrameSize; its 19 entries are why that method rejects an index
     * of 19 or more.
     */
    public static final int[] BITRATES_MPEG1 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448,
            512, 576, 640};
    /**
     * Same length as BITRATES_MPEG1, so both tables share the bound checked in getMp3FrameSize.
     */
    public static final int[] BITRATES_MPEG2 = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835,
            975, 1114, 1253, 1393};
    public static final Object LOCK = new Object();
    public static final Object AUX_LOCK = new Object();
    /** Log tag of the media helpers. */
    public static final String label = "Util";

    /**
     * Returns the column's index, or throws with every available column name so a caller can see
     * why the lookup failed.
     */
    public static final int getColumnIndexOrThrow(ResultCursor cursor, String name) {
        int index = RuntimeHelpers.findColumnIndex(cursor, name);
        if (index >= 0) {
            return index;
        } else {
            // The list of names is built only on the failure path, so a successful lookup
            // allocates nothing.
            int columnCount = cursor.getColumnCount();
            ArrayList list = new ArrayList<>(columnCount);

            for (int k = 0; k < columnCount; ++k) {
                list.add(cursor.getColumnName(k));
            }
            String columnNames = CollectionUtil.joinToString(list, null, null, null, null, 63);
            throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + columnNames + "]");
        }
    }

    /**
     * Returns null when the activity declares no parent. A parent that has no parent of its own
     * gets a main-activity intent; any other parent gets a plain explicit intent. Both lookups can
     * throw NameNotFoundException.
     */
    public static Intent getParentActivityIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        // The parent is always resolved inside the child's own package.
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivityName);
        // A second lookup on the parent tells whether it is a root: only a root is turned into a
        // main-activity intent.
        if (getParentActivityName(context, componentName2) == null) {
            return Intent.makeMainActivity(componentName2);
        }
        Intent intent = new Intent();
        intent.setComponent(componentName2);
        return intent;
    }

    /**
     * Uses the manifest's parentActivityName first, then falls back to the meta-data entry;
     * returns null when neither is present.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        int flags = Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072;
        PackageManager packageManager = context.getPackageManager();
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, flags);
        String str2 = activityInfo.parentActivityName;
        if (str2 != null) {
            return str2;
        }
        BaseBundle bundle = activityInfo.metaData;
        if (bundle == null) {
            return null;
        }
        String string = bundle.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // A leading dot marks a name relative to the app package, so ".Home" in package "a.b"
        // becomes "a.b.Home".
        if (string.charAt(0) != '.') {
            return string;
        }
        return context.getPackageName() + string;
    }

    /**
     * Computes the last element of a progression that starts at value and runs toward base by
     * step. For step 4, value 3 and base 10: floorMod(10,4)=2, floorMod(3,4)=3, floorMod(-1,4)=3,
     * so the result is 10-3=7, the largest number up to 10 that is congruent to 3 mod 4. A zero
     * step throws.
     */
    public static final int alignToStep(int value, int base, int step) {
        if (step > 0) {
            if (value >= base) {
                return base;
            }
            return base - Math.floorMod(Math.floorMod(base, step) - Math.floorMod(value, step), step);
        }
        if (step >= 0) {
            Checks.throwIllegalArgument("Step is zero.");
            return 0;
        }
        // For a negative step the progression runs downward. With value 10, base 3 and step -4:
        // floorMod(10,4)=2, floorMod(3,4)=3, floorMod(-1,4)=3, so the result is 3+3=6.
        if (value <= base) {
            return base;
        }
        int i = -step;
        return base + Math.floorMod(Math.floorMod(value, i) - Math.floorMod(base, i), i);
    }

    /**
     * Returns null when there is no cache directory or when none of the 100 candidate names can be
     * created.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Process and thread ids keep the prefix apart from other threads; the loop counter
        // supplies the varying suffix.
        String str = ".font" + android.os.Process.myPid() + '-' + android.os.Process.myTid() + '-';
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, Logs.concat(i, str));
            try {
                // createNewFile succeeds only when no file of that name exists, so a name already
                // taken is skipped rather than reused.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Acts only on launcher MAIN intents whose intentData extra is "onNotificationPressed". That
     * extra string becomes the method name invoked on the running task's channel, with no
     * arguments. Nothing happens when no task exists or the task is stopped, and any exception is
     * logged rather than thrown.
     */
    public static void handleNotificationIntent(Intent intent) {
        try {
            if (intent != null && RuntimeHelpers.areEqual(intent.getAction(), "android.intent.action.MAIN")) {
                Set<String> categories = intent.getCategories();
                if (categories != null && categories.contains("android.intent.category.LAUNCHER")) {
                    String stringExtra = intent.getStringExtra("intentData");
                    if (RuntimeHelpers.areEqual(stringExtra, "onNotificationPressed")) {
                        ForegroundTask foregroundTask = ForegroundService.F;
                        if (foregroundTask != null) {
                            if (!foregroundTask.stopped) {
                                ((MethodInvoker) foregroundTask.channel).invoke(stringExtra, null, null);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ForegroundService", e.getMessage(), e);
        }
    }

    /**
     * Counts the bits needed to represent a positive n, e.g. 5 (binary 101) gives 3; zero and
     * negative inputs give 0.
     */
    public static int bitLength(int n) {
        int i = 0;
        while (n > 0) {
            i++;
            n >>>= 1;
        }
        return i;
    }

    // Bits 0 and 1 of defaultsMask select the default context and start mode.
    public static LazyDeferred startCoroutine(CoroutineScopeLike scope, CoroutineContextLike context, StartMode mode, Function2 block, int defaultsMask) {
        // LAZY mode gets a LazyCoroutine that holds the block; other modes get a LazyDeferred. In
        // either case start receives the mode and the block, and the same object is returned as
        // the handle.
        if ((defaultsMask & 1) != 0) {
            context = EmptyContext.INSTANCE;
        }
        if ((defaultsMask & 2) != 0) {
            mode = StartMode.DEFAULT;
        }
        LazyDeferred deferred;
        CoroutineContextLike newContext = SharedHelpers.newCoroutineContext(scope, context);
        if (mode == StartMode.LAZY) {
            deferred = new LazyCoroutine(newContext, block);
        } else {
            deferred = new LazyDeferred(newContext, true);
        }
        deferred.start(mode, deferred, block);
        return deferred;
    }

    /** Microseconds to milliseconds; the unset and end-of-source markers pass through unchanged. */
    public static long usToMs(long timeUs) {
        // Division truncates toward zero, so 1999 becomes 1 and -1999 becomes -1.
        if (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) {
            return timeUs;
        }
        return timeUs / 1000;
    }

    /**
     * Takes b's bits where the mask c is set and a's bits elsewhere: a=1100, b=0011, c=0101 gives
     * 1000|0001=1001. findKeyIndex uses it to replace a node's link bits while keeping its hash
     * bits.
     */
    public static int mergeBits(int a, int b, int c) {
        return (a & ~c) | (b & c);
    }

    /**
     * A candidate that is already wrapped comes back unchanged; any other candidate is wrapped
     * according to whether it implements Serializable.
     */
    public static SerializableCandidate ensureSerializable(SerializableCandidate candidate) {
        if (candidate instanceof NonSerializableWrapper) {
            return candidate;
        }
        return (candidate instanceof SerializableWrapper) ? candidate : (candidate instanceof Serializable) ? new SerializableWrapper(candidate) : new NonSerializableWrapper(candidate);
    }

    /**
     * Maps the whole content read-only. Under FileChannel.map's contract the mapping stays valid
     * after the stream and descriptor are closed by the try-with-resources blocks. Returns null
     * when the resolver gives no descriptor or any IOException occurs, including
     * FileNotFoundException.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (parcelFileDescriptor == null) {
                return null;
            }
            try (FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                FileChannel channel = inputStream.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException unused) {
            return null;
        }
    }

    public static void findHostView(EditorInfo attribute, InputConnection connection, TextView textView) {
        if (connection != null && attribute.hintText == null) {
            // Walks up the view hierarchy without acting on it.
            for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * Maps a 4-bit FLAC block-size code to a sample count. Code 1 gives 192, codes 2-5 give 576
     * doubled per step, and codes 8-15 give 256 doubled per step. Codes 6 and 7 read an 8- or
     * 16-bit value that follows the header, add one and advance the cursor, so reading 4095 gives
     * 4096. Any other code returns -1.
     */
    public static int getFrameLength(int id, Event event) {
        switch (id) {
            case 1:
                return 192;
            case 2:
                return 576;
            case 3:
                return 1152;
            case 4:
                return 2304;
            case 5:
                return 4608;
            case 6:
                return event.readUnsignedByte() + 1;
            case 7:
                return event.readUnsignedShort() + 1;
            case 8:
                return 256;
            case 9:
                return 512;
            case 10:
                return 1024;
            case 11:
                return 2048;
            case 12:
                return 4096;
            case 13:
                return 8192;
            case 14:
                return 16384;
            case 15:
                return 32768;
            default:
                return -1;
        }
    }

    /**
     * The vendor string, the comment count and each comment are length-prefixed little-endian
     * fields. When quiet is true, a strict type-3 header check runs first and throws on mismatch.
     */
    public static TaggedHolder readVorbisComments(Event data, boolean quiet, boolean requireFraming) throws MediaParseException {
        int i = 0;
        if (quiet) {
            verifyVorbisHeader(3, data, false);
        }
        // Vendor string is read and discarded
        data.readString((int) data.readLittleEndianUnsignedInt(), StandardCharsets.UTF_8);
        long commentListLen = data.readLittleEndianUnsignedInt();
        // Each comment is preceded by a 4-byte length field
        if (commentListLen > data.bytesLeft() / 4) {
            throw MediaParseException.malformed("comment count exceeds remaining data: " + commentListLen, null);
        }
        String[] comments = new String[(int) commentListLen];
        while (i < commentListLen) {
            int commentLength = (int) data.readLittleEndianUnsignedInt();
            comments[i] = data.readString(commentLength, StandardCharsets.UTF_8);
            i++;
        }
        // The framing flag is the low bit of the byte after the last comment, and it is checked
        // only when requireFraming is set.
        if (requireFraming && (data.readUnsignedByte() & 1) == 0) {
            throw MediaParseException.malformed("framing bit expected to be set", null);
        }
        return new TaggedHolder(18, comments);
    }

    // Unlinks the matching entry from its hash chain and returns its index, or -1.
    public static int findKeyIndex(Object key, Object value, int mask, Object table, int[] nodes, Object[] keys, Object[] values) {
        int hash = SharedHelpers.hashOf(key);
        int bucketItem = hash & mask;
        int nodeIndex = readTableValue(bucketItem, table);
        if (nodeIndex == 0) {
            return -1;
        }
        int tableHash = hash & ~mask;
        int previousNodeIndex = -1;
        while (true) {
            int index = nodeIndex - 1;
            int nodeHashAndLink = nodes[index];
            if ((nodeHashAndLink & ~mask) == tableHash && WindowInsetsBase.objectsEqual(key, keys[index]) && (values == null || WindowInsetsBase.objectsEqual(value, values[index]))) {
                int next = nodeHashAndLink & mask;
                // The head node is unlinked by pointing the bucket at its successor; any other
                // node is unlinked by rewriting only the link bits of its predecessor.
                if (previousNodeIndex == -1) {
                    writeTableValue(bucketItem, next, table);
                } else {
                    nodes[previousNodeIndex] = mergeBits(nodes[previousNodeIndex], next, mask);
                }
                return index;
            }
            int nextIndex = nodeHashAndLink & mask;

            if (nextIndex == 0) {
                return -1;
            }
            previousNodeIndex = index;
            nodeIndex = nextIndex;
        }
    }

    /**
     * Clamps rather than wraps, so 3000000000 gives Integer.MAX_VALUE.
     */
    public static int toIntExactSafe(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * The masks read byte and short buckets as unsigned, so a stored byte 0xFF reads as 255, not
     * -1. This matches the widths chosen by newHashTable.
     */
    public static int readTableValue(int tableIndex, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[tableIndex] & 0xff;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[tableIndex] & 0xffff;
        }
        int[] iArr = (int[]) table;
        return iArr[tableIndex];
    }

    /**
     * The narrowing casts round-trip values up to 255 for byte tables and 65535 for short tables
     * when read back through readTableValue.
     */
    public static void writeTableValue(int tableIndex, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[tableIndex] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[tableIndex] = (short) value;
        } else {
            ((int[]) table)[tableIndex] = value;
        }
    }

    /**
     * An IntArrayList copies only its live window from start to end. Any other collection is
     * unboxed element by element through Number, so a null element throws NullPointerException.
     */
    public static int[] toIntArray(Collection collection) {
        if (collection instanceof IntArrayList) {
            IntArrayList intArrayList = (IntArrayList) collection;
            return Arrays.copyOfRange(intArrayList.array, intArrayList.start, intArrayList.end);
        }
        Object[] array = collection.toArray();
        int[] result = new int[array.length];
        int i = 0;
        for (Object element : array) {
            result[i] = ((Number) element).intValue();
            i++;
        }
        return result;
    }

    /**
     * Returns null for an empty string, a lone "-", a first character that is not a digit, an
     * overflowing value, or a result outside int range. Digits are looked up only for ASCII
     * characters, and any non-ASCII character is rejected.
     */
    public static Integer parseInteger(String str) {
        Long valueOf = null;
        if (!str.isEmpty()) {
            int start = str.charAt(0) == '-' ? 1 : 0;
            if (start != str.length()) {
                char charAt = str.charAt(start);
                int position = start + 1;
                byte digit = charAt < '\u0080' ? ByteLookupTable.digitValues[charAt] : -1;
                if (digit >= 0 && digit < 10) {
                    // Accumulates negatively so that Long.MIN_VALUE can be represented
                    long accumulator = -digit;
                    while (true) {
                        if (position >= str.length()) {
                            if (start != 0) {
                                valueOf = accumulator;
                            } else if (accumulator != Long.MIN_VALUE) {
                                valueOf = -accumulator;
                            }
                            break;
                        }
                        char charAt2 = str.charAt(position);
                        position++;
                        byte nextDigit = charAt2 < '\u0080' ? ByteLookupTable.digitValues[charAt2] : -1;
                        // The bound is Long.MIN_VALUE / 10, so the multiply below cannot pass
                        // Long.MIN_VALUE. A non-digit character stops parsing and yields null.
                        if (nextDigit < 0 || nextDigit >= 10 || accumulator < -922337203685477580L) {
                            break;
                        }
                        long scaled = accumulator * 10L;
                        long digitValue = nextDigit;
                        // Rejects the last digit when subtracting it would go below
                        // Long.MIN_VALUE.
                        if (scaled < Long.MIN_VALUE + digitValue) {
                            break;
                        }
                        accumulator = scaled - digitValue;
                    }
                }
            }
        }
        // The value must survive narrowing: "-2147483648" is returned, while "2147483648" fits in
        // a long but not an int, so it gives null.
        if (valueOf != null && valueOf.longValue() == valueOf.intValue()) {
            return valueOf.intValue();
        }
        return null;
    }

    /**
     * Needs at least 7 bytes: one type byte plus the six identifier bytes named in the error
     * message. With quiet set, a mismatch returns false instead of throwing. Each comparison
     * consumes a byte, so the cursor has already advanced when a check fails.
     */
    public static boolean verifyVorbisHeader(int headerType, Event event, boolean quiet) throws MediaParseException {
        if (event.bytesLeft() < 7) {
            if (quiet) {
                return false;
            }
            throw MediaParseException.malformed("too short header: " + event.bytesLeft(), null);
        } else if (event.readUnsignedByte() != headerType) {
            if (quiet) {
                return false;
            }
            throw MediaParseException.malformed("expected header type " + Integer.toHexString(headerType), null);
        } else if (event.readUnsignedByte() != 118 || event.readUnsignedByte() != 111 || event.readUnsignedByte() != 114 || event.readUnsignedByte() != 98 || event.readUnsignedByte() != 105 || event.readUnsignedByte() != 115) {
            if (quiet) {
                return false;
            }
            throw MediaParseException.malformed("expected characters 'vorbis'", null);
        } else {
            return true;
        }
    }

    // Runs the block in the combined context, dispatching only when the dispatcher changes.
    public static final Object withContextUndispatched$UtilitiesKt(CoroutineContextLike coroutineContext, Function2 function2, ContinuationLike continuation) {
        CoroutineContextLike context = continuation.getContext();
        // When the fold over the added context returns true, the two contexts are merged with
        // foldCopies; otherwise the added context is simply added to the caller's context.
        CoroutineContextLike coroutineContext2 = !((Boolean) coroutineContext.fold(Boolean.FALSE, new FoldFunction(2))) ? context.plus(coroutineContext) : SharedHelpers.foldCopies(context, coroutineContext, false);
        WindowInsetsBase.ensureActive(coroutineContext2);
        // An unchanged context runs the block in place on the caller's continuation.
        if (coroutineContext2 == context) {
            DirectCoroutine directCoroutine = new DirectCoroutine(continuation, coroutineContext2);
            return RuntimeHelpers.startUndispatched(directCoroutine, true, directCoroutine, function2);
        }

        // With the same dispatcher, no dispatch is needed. The thread context is switched for the
        // wrapper's context and restored in finally, even if the block throws.
        if (RuntimeHelpers.areEqual(coroutineContext2.get(ProgressPayload.DISPATCHER_KEY), context.get(ProgressPayload.DISPATCHER_KEY))) {
            ScopeWrapper scopeWrapper = new ScopeWrapper(continuation, coroutineContext2);
            CoroutineContextLike wrapperContext = scopeWrapper.context;
            Object result = ThreadContexts.updateThreadContext(wrapperContext, null);
            try {
                return RuntimeHelpers.startUndispatched(scopeWrapper, true, scopeWrapper, function2);
            } finally {
                ThreadContexts.restoreThreadContext(wrapperContext, result);
            }
        }

        // A different dispatcher means the block must be dispatched. The loop below races with the
        // coroutine's completion over the decision field.
        DispatchingCoroutine dispatchingCoroutine = new DispatchingCoroutine(continuation, coroutineContext2);
        try {
            CoroutineIntrinsics.resumeCancellable(MediaTypes.intercepted(((CoroutineBlock) function2).create(dispatchingCoroutine, dispatchingCoroutine)), UnitValue.INSTANCE);
        } catch (Throwable th) {
            // A StackTraceCarrier is unwrapped to its cause. The coroutine is resumed with that
            // failure before the failure is rethrown to the caller.
            Throwable th2 = th;
            if (th2 instanceof StackTraceCarrier) {
                th2 = ((StackTraceCarrier) th2).cause;
            }
            dispatchingCoroutine.resumeWith(new ResponseFailure(th2));
            throw sneakyThrow(th2);
        }
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        long j = DispatchingCoroutine.DECISION_OFFSET;
        // Decision 0 is undecided: winning the CAS to 1 marks the call suspended. Decision 2 means
        // the block already finished, so its unboxed state is returned, or its failure cause is
        // thrown. Any other value fails with "Already suspended". A lost CAS rereads the field and
        // retries.
        int i = unsafe.getIntVolatile(dispatchingCoroutine, j);
        while (true) {
            if (i != 0) {
                if (i == 2) {
                    Object state = CoroutineResults.unboxState(dispatchingCoroutine.getState());
                    if (state instanceof CompletionState) {
                        throw sneakyThrow(((CompletionState) state).cause);
                    }
                    return state;
                }
                Checks.throwIllegalState("Already suspended");
                return null;
            } else if (unsafe.compareAndSwapInt(dispatchingCoroutine, j, 0, 1)) {
                return SuspendState.COROUTINE_SUSPENDED;
            } else {
                i = unsafe.getIntVolatile(dispatchingCoroutine, j);
            }
        }
    }

    /**
     * Always returns three entries in a fixed order: toString, simple class name, and cause plus
     * stack trace. An IOException("x") gives "java.io.IOException: x" and "IOException" as the
     * first two.
     */
    public static ArrayList buildErrorReport(Throwable e) {
        ArrayList list = new ArrayList<>(3);
        list.add(e.toString());
        list.add(e.getClass().getSimpleName());
        list.add("Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e));
        return list;
    }

    public static final CoroutineScopeImpl createCoroutineScope(CoroutineContextLike context) {
        // A context without a job gets a new one, which makes the scope cancellable through
        // cancelScope.
        if (context.get(ProgressPayload.JOB_KEY) == null) {
            context = context.plus(WindowInsetsBase.newJob());
        }
        return new CoroutineScopeImpl(context);
    }

    public static List asList(int... elements) {
        // An empty input returns the shared empty list; any other input is wrapped as an
        // IntArrayList over the whole array, which toIntArray copies through its fast path.
        return elements.length == 0 ? Collections.EMPTY_LIST : new IntArrayList(0, elements.length, elements);
    }

    /**
     * Cancels the scope's job with no cause. A scope without a job goes to Failures.fail instead.
     */
    public static void cancelScope(CoroutineScopeLike scope) {
        JobLike job = (JobLike) scope.getCoroutineContext().get(ProgressPayload.JOB_KEY);
        if (job != null) {
            job.cancel(null);
            return;
        }
        Failures.fail(scope, "Scope cannot be cancelled because it does not have a job: ");
    }

    /**
     * Picks a hash map capacity that keeps expectedSize entries under a 0.75 load factor: 10 gives
     * ceil(13.33)=14. Sizes below 3 get size+1 after the non-negative check, and sizes from 2^30
     * upward get Integer.MAX_VALUE.
     */
    public static int capacityForSize(int expectedSize) {
        if (expectedSize < 3) {
            SharedHelpers.checkNonnegative(expectedSize, "expectedSize");
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) Math.ceil(expectedSize / 0.75);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Validates one FLAC frame header against the stream info and returns false on the first
     * mismatch. Checks run in order: sync code, channels, sample size, reserved bit, coded number,
     * block size, sample rate, header CRC-8, first subframe. The cursor is left past the header.
     * frameHolder.sampleNumber is written before the later checks, so it can change even when
     * false is returned.
     */
    public static boolean parseFlacFrame(Event event, FlacStreamInfo streamInfo, int expectedSyncCode, FlacFrameHolder frameHolder) {
        int start = event.position;
        long scratchData = event.readUnsignedInt();

        // The upper 16 bits of the 32-bit word hold the sync code. Its low bit marks variable
        // block size, and the lower 16 bits are split into the 4-bit, 4-bit, 4-bit, 3-bit and
        // 1-bit fields below.
        long sync = scratchData >>> 16;
        if (sync != expectedSyncCode) {
            return false;
        }
        boolean variableBlockSize = (sync & 1) == 1L;
        int blockSizeKey = (int) ((scratchData >> 12) & 0xF);
        int sampleRateKey = (int) ((scratchData >> 8) & 0xF);
        int channelAssignmentKey = (int) ((scratchData >> 4) & 0xF);
        int sampleSizeKey = (int) ((scratchData >> 1) & 0x7);
        boolean reservedBit = (scratchData & 1) == 1L;
        // Channel codes 0-7 mean code+1 independent channels. Codes 8-10 require exactly two
        // channels, and codes above 10 are rejected. Sample-size code 0 defers to the stream info;
        // any other code must match bitsPerSample, and code 3 maps to -1, which never matches.
        if ((channelAssignmentKey <= 7
                ? channelAssignmentKey != streamInfo.channels - 1
                : (channelAssignmentKey > 10 || streamInfo.channels != 2))
                || (sampleSizeKey != 0 && SAMPLE_SIZE_BITS[sampleSizeKey] != streamInfo.bitsPerSample)
                || reservedBit) {
            return false;
        }
        long sampleOrFrameNumber;
        try {
            sampleOrFrameNumber = event.readUtf8EncodedLong();
        } catch (NumberFormatException e) {
            return false;
        }
        // For a fixed block size the coded number counts frames, so it is scaled to samples: frame
        // 3 with a 4096-sample maximum gives sample 12288.
        if (!variableBlockSize) {
            sampleOrFrameNumber *= (long) streamInfo.maxBlockSizeSamples;
        }

        // A total of 0 means the length is unknown, so this bound and the minimum-block check
        // below are skipped.
        if (streamInfo.totalSamples != 0 && sampleOrFrameNumber > streamInfo.totalSamples) {
            return false;
        }

        frameHolder.sampleNumber = sampleOrFrameNumber;

        int blockSize = getFrameLength(blockSizeKey, event);
        long actualBlockSize = streamInfo.totalSamples;
        // A block below the minimum size is only allowed as the final block of the stream
        if (blockSize == -1
                || (actualBlockSize != 0 && sampleOrFrameNumber + blockSize < actualBlockSize
                && blockSize < streamInfo.minBlockSizeSamples)
                || blockSize > streamInfo.maxBlockSizeSamples) {
            return false;
        }
        int sampleRate = streamInfo.sampleRate;
        // Code 0 uses the stream's rate, and codes 1-11 must equal the stream's lookup key. Code
        // 12 reads kHz in one byte, code 13 reads Hz in 16 bits, and code 14 reads tens of Hz, so
        // 4410 becomes 44100. Code 15 is rejected.
        if (sampleRateKey != 0) {
            if (sampleRateKey <= 11) {
                if (sampleRateKey != streamInfo.sampleRateLookupKey) {
                    return false;
                }
            } else if (sampleRateKey == 12) {
                if ((event.readUnsignedByte() * 1000) != sampleRate) {
                    return false;
                }
            } else {
                if (sampleRateKey > 14) {
                    return false;
                }
                int sampleRateFromEvent = event.readUnsignedShort();
                if (sampleRateKey == 14) {
                    sampleRateFromEvent *= 10;
                }
                if (sampleRateFromEvent != sampleRate) {
                    return false;
                }
            }
        }
        int expectedCrc = event.readUnsignedByte();
        byte[] data = event.data;

        int crc = 0;
        // After the CRC byte is read, position-1 is the CRC byte itself, so the checksum covers
        // every header byte from start up to but not including the CRC.
        int endOffset = event.position - 1;
        for (int i = start; i < endOffset; i++) {
            crc = ArrayUtils.CRC8_TABLE[(crc ^ (data[i] & 0xFF))];
        }
        if (expectedCrc != crc) {
            return false;
        }
        // The first subframe header is peeked without consuming it. Its top bit must be zero, and
        // its 6-bit type must not fall in the reserved ranges 2-7 or 13-31.
        if (event.bytesLeft() != 0) {
            int firstChannelAssignment = event.peekUnsignedByte();
            if ((firstChannelAssignment & 0x80) != 0) {
                return false;
            }
            int subframeType = (firstChannelAssignment & 0x7E) >> 1;
            if ((subframeType >= 2 && subframeType <= 7)
                    || (subframeType >= 13 && subframeType <= 31)) {
                MediaTypes.log(
                        "FlacFrameReader",
                        "Ignoring frame where first subframe has a reserved type: " + subframeType);
                return false;
            }
        }

        return true;
    }

    /**
     * Returns PERMISSION_DENIED when the plain permission check fails, PERMISSION_GRANTED when the
     * permission has no app op or its op is allowed, and -2 when the op is not allowed.
     */
    public static int checkOpPermission(Context context, String appOpsPermission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String originatingPkgName = context.getPackageName();
        if (context.checkPermission(appOpsPermission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }
        String appOpsStr = AppOpsManager.permissionToOp(appOpsPermission);
        if (appOpsStr == null) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // A null package name falls back to the first package registered for this uid; a uid with
        // no packages is denied.
        if (originatingPkgName == null) {
            String[] pkgs = context.getPackageManager().getPackagesForUid(uid);
            if (pkgs == null || pkgs.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            originatingPkgName = pkgs[0];
        }

        int op;
        int callingUid = android.os.Process.myUid();
        String callingPkgName = context.getPackageName();
        // callingUid and uid both come from myUid, so the proxy branch is reached only when the
        // package names differ, for example when the context name was null and the uid's first
        // package was used.
        if (callingUid != uid || !Objects.equals(callingPkgName, originatingPkgName)) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            op = appOpsManager.noteProxyOpNoThrow(appOpsStr, originatingPkgName);
        } else {
            // From API 29, the op is checked for the binder calling uid. If that check allows it,
            // a second check runs with this uid and the context's attribution tag value. A missing
            // AppOpsManager counts as MODE_IGNORED.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                int binderUid = Binder.getCallingUid();
                op = appOpsManager == null ? AppOpsManager.MODE_IGNORED
                        : appOpsManager.checkOpNoThrow(appOpsStr, binderUid, originatingPkgName);
                if (op == AppOpsManager.MODE_ALLOWED) {
                    String attributedTag = ColorResources.getAttributionTag(context);
                    op = appOpsManager == null ? AppOpsManager.MODE_IGNORED
                            : appOpsManager.checkOpNoThrow(appOpsStr, uid, attributedTag);
                }
            } else {
                op = context.getSystemService(AppOpsManager.class)
                        .noteProxyOpNoThrow(appOpsStr, originatingPkgName);
            }
        }
        // -2: denied by the app op
        return op != AppOpsManager.MODE_ALLOWED ? -2 : PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Throws through checkArgument when the cast changes the value: 2^31 casts to -2147483648, so
     * it is rejected with "Out of range".
     */
    public static int toIntExact(long value) {
        int result = (int) value;
        StateChecks.checkArgument(result == value, "Out of range: %s", value);
        return result;
    }

    /**
     * Each SEI message's payload type and size are sums of bytes, where 0xFF means another byte
     * follows, so FF FF 05 gives 515. A truncated type or size becomes -1; a size of -1, or one
     * larger than the remaining bytes, logs a warning and jumps to the limit, which ends the loop.
     * A lone final byte is never parsed.
     */
    public static void readSeiMessages(long timeUs, Event seiBuffer, SampleSink[] outputs) {
        while (seiBuffer.bytesLeft() > 1) {

            int payloadType = 0;
            int b;
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                b = seiBuffer.readUnsignedByte();
                payloadType += b;
            } while (b == 0xFF);

            int payloadSize = 0;
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                b = seiBuffer.readUnsignedByte();
                payloadSize += b;
            } while (b == 0xFF);

            int nextPayloadPosition = seiBuffer.position + payloadSize;
            if (payloadSize != -1 && payloadSize <= seiBuffer.bytesLeft()) {
                // Only type-4 payloads of at least 8 bytes are inspected. Their country, provider,
                // optional user identifier and type code must all match the listed constants
                // before any caption data is read.
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = seiBuffer.readUnsignedByte();
                    int providerCode = seiBuffer.readUnsignedShort();
                    int userIdentifier = providerCode == 0x31 ? seiBuffer.readInt() : 0;
                    int userDataTypeCode = seiBuffer.readUnsignedByte();
                    if (providerCode == 0x2F) {
                        seiBuffer.skipBytes(1);
                    }

                    boolean messageIsSupportedCeaCaption = countryCode == 0xB5
                            && (providerCode == 0x31 || providerCode == 0x2F)
                            && userDataTypeCode == 3;

                    if (providerCode == 0x31) {
                        messageIsSupportedCeaCaption &= userIdentifier == 0x47413934;
                    }

                    if (messageIsSupportedCeaCaption) {
                        readCea608Data(timeUs, seiBuffer, outputs);
                    }
                }
            } else {
                MediaTypes.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.limit;
            }

            // The cursor always jumps to the computed end of the payload, however much of it was
            // read, so a partly parsed message cannot misalign the next one.
            seiBuffer.setPosition(nextPayloadPosition);
        }
    }

    /**
     * The first byte's 0x40 flag must be set, and its low 5 bits count the caption triples: 0x45
     * gives 5*3=15 bytes. The cursor is rewound to the same start for every output, so each sink
     * receives identical bytes.
     */
    public static void readCea608Data(long timeUs, Event seiBuffer,
                               SampleSink[] outputs) {
        int countryCode = seiBuffer.readUnsignedByte();
        if ((countryCode & 0x40) == 0) {
            return;
        }
        seiBuffer.skipBytes(1);

        int ccCount = (countryCode & 0x1F) * 3;

        int sampleStartPosition = seiBuffer.position;

        for (SampleSink output : outputs) {
            seiBuffer.setPosition(sampleStartPosition);
            output.sampleData(ccCount, seiBuffer);
            // The timestamp must be set; the unset marker, the same value usToMs passes through,
            // fails the state check.
            StateChecks.checkState(timeUs != -9223372036854775807L);
            output.sampleMetadata(timeUs, 1, ccCount, 0, null);
        }
    }

    /**
     * The resource stream is always closed, and errors from closing it are ignored. Whether the
     * copy succeeded is returned by copyStreamToFile.
     */
    public static boolean copyRawResourceToFile(File file, Resources resources, int resId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resId);
            return copyStreamToFile(file, inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Relaxes StrictMode disk writes for the copy and restores the previous policy in finally, on
     * success and on failure. The target is truncated, not appended to, and data is copied in 1
     * KiB chunks. Returns false after logging an IOException. The caller still owns and must close
     * inputStream.
     */
    public static boolean copyStreamToFile(File outFile, InputStream inputStream) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFile, false);
            byte[] buffer = new byte[1024];
            int c;
            while ((c = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, c);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // Ignore
                }
            }

            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * Builds a registration that provides only the ComponentInfo type, has no dependencies, and
     * uses a factory holding the given pair.
     */
    public static ComponentRegistration buildSingleComponent(String intf, String impl) {
        ComponentInfo componentInfo = new ComponentInfo(intf, impl);
        HashSet provided = new HashSet<>();
        HashSet dependencies = new HashSet<>();
        HashSet deferred = new HashSet<>();
        provided.add(TypeKeys.of(ComponentInfo.class));
        ComponentFactory factory = new ComponentFactory(0, componentInfo);
        return new ComponentRegistration(null, new HashSet<>(provided), new HashSet<>(dependencies), 0, 1, factory, deferred);
    }

    /**
     * Requires a power of two from 2 to 2^30 and picks the narrowest element type: up to 256 uses
     * byte, up to 65536 uses short, and larger sizes use int. For example, 512 gives a short[] of
     * 512.
     */
    public static Object newHashTable(int size) {
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            Checks.throwIllegalArgument(Logs.concat(size, "must be power of 2 between 2^1 and 2^30: "));
            return null;
        } else if (size <= 1 << Byte.SIZE) {
            return new byte[size];
        } else if (size <= 1 << Short.SIZE) {
            return new short[size];
        } else {
            return new int[size];
        }
    }

    public abstract Method findAccessorMethod(Class type, Field field);

    public abstract Constructor getConstructor(Class type);

    public abstract String[] getSupportedNames(Class type);

    /**
     * Requires the data to start at position 0 and be backed by an array with no offset, so
     * implementations can treat buffer positions as array indexes; otherwise checkArgument throws.
     */
    public DecodedBuffer decodeBuffer(FrameTiming buffer) {
        ByteBuffer src = buffer.data;
        StateChecks.checkArgument(src.position() == 0 && src.hasArray() && src.arrayOffset() == 0);
        return decodeBufferInternal(buffer, src);
    }

    public abstract DecodedBuffer decodeBufferInternal(FrameTiming frame, ByteBuffer data);

    public abstract boolean isSupported(Class type);

    /**
     * Deletes the contents of dir but not dir itself; a missing directory is a no-op.
     * Subdirectories are emptied before they are deleted. After an IOException the loop goes on
     * with the remaining siblings, keeps only the first such exception and throws it at the end.
     * Any other exception is thrown at once.
     */
    public static final void deleteRecursively(FileStore fileStore, FilePath dir) {
        List<FilePath> children;
        try {
            children = (List<FilePath>) fileStore.list(dir);
        } catch (Exception e) {
            // A missing directory has nothing to delete
            if (e instanceof FileNotFoundException) {
                return;
            }
            throw sneakyThrow(e);
        }
        IOException firstException = null;
        for (FilePath child : children) {
            try {
                boolean isDirectory = fileStore.metadata(child).isDirectory;
                if (isDirectory) {
                    deleteRecursively(fileStore, child);
                }
                fileStore.delete(child);
            } catch (Exception e2) {
                if (!(e2 instanceof IOException)) {
                    throw sneakyThrow(e2);
                }
                if (firstException == null) {
                    firstException = (IOException) e2;
                }
            }
        }
        if (firstException != null) {
            throw sneakyThrow(firstException);
        }
    }

    public static final EnumValueList enumEntries(Enum[] entries) {
        return new EnumValueList(entries);
    }

    /**
     * Checks identity first, then compares entry sets, so maps of different implementations are
     * equal when they hold the same mappings.
     */
    public static boolean mapEquals(Map map, Object object) {
        return map == object || ((object instanceof Map) && map.entrySet().equals(((Map) object).entrySet()));
    }

    /**
     * Finds a 00 00 01 start code from startOffset and returns the index of its first zero, or
     * size if none is found. For bytes 05 00 00 00 01 the match is seen at index 4 with three
     * zeros counted, so 2 is returned, the last two zeros of a four-byte code.
     */
    public static int findNalStart(int startOffset, ByteBuffer data, int size) {
        int i = startOffset;
        int consecutiveZeros = 0;
        while (i < size) {
            int value = data.get(i) & 0xff;
            if (consecutiveZeros >= 2 && value == 1) {
                return i - 2;
            }
            consecutiveZeros = value == 0 ? (consecutiveZeros + 1) : 0;
            i++;
        }
        return size;
    }

    /**
     * Accepts only these exact protocol names; any other string throws.
     */
    public static TlsProtocolVersion parseTlsVersion(String key) {
        switch (key) {
            case "SSLv3":
                return TlsProtocolVersion.SSL_3_0;
            case "TLSv1":
                return TlsProtocolVersion.TLS_1_0;
            case "TLSv1.1":
                return TlsProtocolVersion.TLS_1_1;
            case "TLSv1.2":
                return TlsProtocolVersion.TLS_1_2;
            case "TLSv1.3":
                return TlsProtocolVersion.TLS_1_3;
            default:
                Checks.throwIllegalArgument("Unexpected TLS version: ".concat(key));
                return null;
        }
    }

    /**
     * Big-endian: b0 is the most significant byte, so 0x12, 0x34, 0x56, 0x78 gives 0x12345678. The
     * masks stop sign extension of negative bytes.
     */
    public static int bytesToInt(byte b0, byte b1, byte b2, byte b3) {
        return (b3 & 0xFF) | ((b0 & 0xFF) << 24) | ((b1 & 0xFF) << 16) | ((b2 & 0xFF) << 8);
    }

    /**
     * Builds a registration that provides ComponentInfo and requires Context. A component that
     * would itself provide Context is rejected.
     */
    public static ComponentRegistration buildDependentComponent(String intf, ComponentDefinition dependent) {
        Class[] contextCollections = new Class[0];
        HashSet provided = new HashSet<>();
        HashSet dependencies = new HashSet<>();
        HashSet deferred = new HashSet<>();
        provided.add(TypeKeys.of(ComponentInfo.class));
        for (Class cls : contextCollections) {
            NullChecks.checkNotNull(cls, "Null interface");
            provided.add(TypeKeys.of(cls));
        }

        DependencyKey contextDep = DependencyKey.required(Context.class);
        if (provided.contains(contextDep.target)) {
            Checks.throwIllegalArgument("Components are not allowed to depend on interfaces they themselves provide.");
            return null;
        }
        dependencies.add(contextDep);

        ServiceBinder factory = new ServiceBinder(intf, 6, dependent);
        return new ComponentRegistration(null, new HashSet<>(provided), new HashSet<>(dependencies), 0, 1, factory, deferred);
    }

    /**
     * id, name and streamUrl are required and throw JSONException when absent. Optional strings
     * turn empty into null, and liveGroupKey also treats blank text or the literal "null" as
     * absent. Missing numbers and flags default to 0 or false.
     */
    public static ChannelEntry parseChannel(JSONObject json) throws JSONException {
        String id = json.getString("id");
        String name = json.getString("name");
        String logoUrlValue = json.optString("logoUrl");
        String logoUrl = logoUrlValue.length() > 0 ? logoUrlValue : null;
        String groupTitle = json.optString("groupTitle");
        if (!(groupTitle.length() > 0)) {
            groupTitle = null;
        }
        String streamUrl = json.getString("streamUrl");
        boolean tvArchive = json.optBoolean("tvArchive", false);
        int tvArchiveDuration = json.optInt("tvArchiveDuration", 0);
        String sourceId = json.optString("sourceId");
        String tvgIdValue = json.optString("tvgId");
        String tvgId = tvgIdValue.length() > 0 ? tvgIdValue : null;
        String xtreamHostValue = json.optString("xtreamHost");
        String xtreamHost = xtreamHostValue.length() > 0 ? xtreamHostValue : null;
        String xtreamUsernameValue = json.optString("xtreamUsername");
        String xtreamUsername = xtreamUsernameValue.length() > 0 ? xtreamUsernameValue : null;
        String xtreamPasswordValue = json.optString("xtreamPassword");
        String xtreamPassword = xtreamPasswordValue.length() > 0 ? xtreamPasswordValue : null;
        String xtreamStreamIdValue = json.optString("xtreamStreamId");
        String xtreamStreamId = xtreamStreamIdValue.length() > 0 ? xtreamStreamIdValue : null;
        String catchupUrlModeValue = json.optString("catchupUrlMode");
        String catchupUrlMode = catchupUrlModeValue.length() > 0 ? catchupUrlModeValue : null;
        ZappingProgram currentProgram = null;
        JSONObject currentProgramJson = json.optJSONObject("currentProgram");
        if (currentProgramJson != null) {
            currentProgram = PreferenceUtil.parseProgram(currentProgramJson);
        }
        String liveGroupKeyValue = json.optString("liveGroupKey");
        String liveGroupKey = TextChecks.isBlank(liveGroupKeyValue) || liveGroupKeyValue.equals("null") ? null : liveGroupKeyValue;
        String catchupUrlTemplateValue = json.optString("catchupUrlTemplate");
        String catchupUrlTemplate = catchupUrlTemplateValue.length() > 0 ? catchupUrlTemplateValue : null;
        int catchupCorrectionSeconds = json.optInt("catchupCorrectionSeconds", 0);
        JSONObject headersJson = json.optJSONObject("streamHeaders");
        Map headers;
        // Headers go into a LinkedHashMap in the JSON object's key order. A missing headers object
        // gives the shared empty map.
        if (headersJson != null) {
            Iterator<String> keys = headersJson.keys();
            ItemSequence keySequence = SequenceUtil.asSequence(keys);
            headers = new LinkedHashMap<>();
            for (Iterator iterator = ((OnceSequence) keySequence).iterator(); iterator.hasNext();) {
                Object key = iterator.next();
                headers.put(key, headersJson.optString((String) key));
            }
        } else {
            headers = EmptyMaps.INSTANCE;
        }
        return new ChannelEntry(id, name, logoUrl, groupTitle, streamUrl, tvArchive, tvArchiveDuration, sourceId, tvgId, xtreamHost, xtreamUsername, xtreamPassword, xtreamStreamId, catchupUrlMode, currentProgram, liveGroupKey, catchupUrlTemplate, catchupCorrectionSeconds, headers);
    }

    /**
     * version indexes SAMPLE_RATES_MPEG1 and layer / 2 indexes the bitrate tables. Out-of-range
     * inputs return -1. At 44100 the result is the MPEG2 entry plus layer parity, doubled: version
     * 1, layer 5 gives (104+1)*2=210. At 32000 the MPEG1 entry is multiplied by 6, otherwise by 4:
     * version 0, layer 4 gives 48*4=192.
     */
    public static int getMp3FrameSize(int version, int layer) {
        int layerIndex = layer / 2;
        if (version < 0 || version >= 3 || layer < 0 || layerIndex >= 19) {
            return -1;
        }
        int sampleRate = SAMPLE_RATES_MPEG1[version];
        if (sampleRate == 44100) {
            return ((layer % 2) + BITRATES_MPEG2[layerIndex]) * 2;
        }
        int i = BITRATES_MPEG1[layerIndex];
        return sampleRate == 32000 ? i * 6 : i * 4;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
