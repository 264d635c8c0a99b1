/*
 * Keeps recordings and recording rules as JSON arrays in AES-GCM encrypted files under the
 * no-backup directory, using a key held in the Android Keystore. readStore decrypts and parses a
 * file. writeStore reads it, lets a caller transform the list in place, strips access and refresh
 * tokens from both stores, then encrypts with a fresh IV and replaces the file atomically. Store
 * reads and writes are synchronized on the single instance, so a read-modify-write through
 * writeStore does not interleave with another synchronized call. A separate counter in shared
 * preferences tracks the auth generation.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecordingStore {
    public static final RecordingStore INSTANCE = new RecordingStore();
    /**
     * Statuses are split into active and finished groups; no status appears in both.
     */
    public static final Set ACTIVE_STATUSES = v9.L0(new String[]{"scheduled", "blocked", "recording", "waiting"});
    public static final Set FINISHED_STATUSES = v9.L0(new String[]{"completed", "incomplete", "missed", "cancelled", "stopped"});

    public final synchronized void bumpAuthGeneration(Context context) {
        // commit writes the new generation synchronously before the auth file is deleted. A
        // missing counter reads as 0, so the first bump stores 1.
        context.getSharedPreferences("recording_settings", 0).edit().putLong("authGeneration", getAuthGeneration(context) + 1).commit();
        new AtomicFile(new File(context.getNoBackupFilesDir(), "recording_auth.enc")).delete();
    }

    public static long getAuthGeneration(Context context) {
        return context.getSharedPreferences("recording_settings", 0).getLong("authGeneration", 0L);
    }

    public final JSONObject findRecording(Context context, String recordingId) {
        Iterator<JSONObject> it = readStore(context, "recordings.enc").iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            JSONObject next = it.next();
            // A linear scan that decrypts the whole store and returns the first record whose id
            // matches, or null.
            if (w21.b(next.optString("id"), recordingId)) {
                return next;
            }
        }
    }

    public static ArrayList readRecordings(RecordingStore recordingStore, Context context) {
        return recordingStore.readStore(context, "recordings.enc");
    }

    public final void updateRecording(Context context, String recordingId, Function1 transform) {
        writeStore(context, "recordings.enc", new DispatchFunction(transform, 12, recordingId));
    }

    public static void updateRecordings(RecordingStore recordingStore, Context context, Function1 transform) {
        recordingStore.writeStore(context, "recordings.enc", transform);
    }

    public static boolean overlaps(JSONObject jSONObject, JSONObject other) {
        // Intervals are half-open: [0, 10) and [10, 20) do not overlap because 10 < 10 fails.
        // Missing times read as 0.
        return jSONObject.optLong("startMs") < other.optLong("endMs") && other.optLong("startMs") < jSONObject.optLong("endMs");
    }

    public final synchronized void stripStoredTokens(Context context) {
        for (String str : (List<String>) CAResourceId.listOf(new String[]{"recordings.enc", "recording_rules.enc"})) {
            ArrayList readStore = readStore(context, str);
            // An empty or missing store is skipped. A file is rewritten at most once, on the first
            // record found still holding a token, and not at all if none does.
            if (!readStore.isEmpty()) {
                for (JSONObject jSONObject : (ArrayList<JSONObject>) readStore) {
                    if (jSONObject.has("recordingAccessToken") || jSONObject.has("recordingRefreshToken")) {
                        // Rewriting the store drops the tokens.
                        writeStore(context, str, new StoreTransform(1));
                        break;
                    }
                }
            }
        }
    }

    public final synchronized void writeStore(Context context, String fileName, Function1 function1) {
        try {
            ArrayList store = readStore(context, fileName);
            // The transform edits the decrypted list in place; if it throws, nothing is written
            // and the old file stays.
            function1.invoke(store);
            if (fileName.equals("recordings.enc") || fileName.equals("recording_rules.enc")) {
                for (JSONObject jSONObject : (ArrayList<JSONObject>) store) {
                    jSONObject.remove("recordingAccessToken");
                    jSONObject.remove("recordingRefreshToken");
                }
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed in encrypt mode, so the cipher generates a new one for each write
            // and getIV returns it.
            cipher.init(1, getOrCreateKey());
            byte[] iv = cipher.getIV();
            String jSONArray = new JSONArray(store).toString();
            byte[] bytes = jSONArray.getBytes(yn.a);
            byte[] doFinal = cipher.doFinal(bytes);
            // The IV is stored in front of the ciphertext.
            byte[] copyOf = Arrays.copyOf(iv, iv.length + doFinal.length);
            System.arraycopy(doFinal, 0, copyOf, iv.length, doFinal.length);
            AtomicFile atomicFile = new AtomicFile(new File(context.getNoBackupFilesDir(), fileName));
            FileOutputStream startWrite = atomicFile.startWrite();
            try {
                startWrite.write(copyOf);
                atomicFile.finishWrite(startWrite);
            } catch (Exception e) {
                // On a failed write, failWrite discards the partial file and the previous contents
                // remain.
                atomicFile.failWrite(startWrite);
                throw e;
            }
        } catch (Throwable th) {
            // Checked exceptions from crypto, I/O and JSON leave through rethrow without being
            // wrapped.
            throw rethrow(th);
        }
    }

    public final synchronized ArrayList readStore(Context context, String str) {
        try {
            AtomicFile atomicFile = new AtomicFile(new File(context.getNoBackupFilesDir(), str));
            if (!atomicFile.getBaseFile().exists()) {
                return new ArrayList();
            }
            byte[] readFully = atomicFile.readFully();
            // A file of 12 bytes or fewer cannot hold an IV and ciphertext, so it is rejected.
            if (readFully.length <= 12) {
                throw new IllegalArgumentException("invalid_recording_store");
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKey key = getOrCreateKey();
            // The first 12 bytes are the GCM IV.
            cipher.init(2, key, new GCMParameterSpec(128, v9.D0(readFully, 0, 12)));
            // With a 128-bit tag, doFinal authenticates the bytes after the IV and throws if the
            // file was altered or written under another key.
            byte[] doFinal = cipher.doFinal(v9.D0(readFully, 12, readFully.length));
            Charset charset = yn.a;
            String str2 = new String(doFinal, charset);
            JSONArray jSONArray = new JSONArray(str2);
            int length = jSONArray.length();
            ArrayList arrayList = new ArrayList(length);
            for (int i = 0; i < length; i++) {
                // getJSONObject throws if an element is not an object, so one bad entry fails the
                // whole read.
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                arrayList.add(jSONObject);
            }
            return arrayList;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key key = keyStore.getKey("dorromex_recordings_v1", null);
        SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
        // The key is generated once on first use and reused after that. A new key cannot decrypt
        // files written under an earlier one that is gone, so readStore then throws.
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder("dorromex_recordings_v1", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        SecretKey generateKey = keyGenerator.generateKey();
        return generateKey;
    }

    public static File getRecordingFile(Context context, String recordingId) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9_-]{1,160}");
        // Ids must be 1 to 160 letters, digits, underscores or hyphens. "abc_1" maps to
        // recordings/abc_1 in the files directory, while "../x" or "a/b" is rejected.
        if (pattern.matcher(recordingId).matches()) {
            return new File(context.getFilesDir(), "recordings/".concat(recordingId));
        }
        Checks.invalidArgument("invalid_recording_id");
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
