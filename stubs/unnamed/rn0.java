// Stands in for the secure-storage Flutter plugin's storage (host side) under its short name: b the
// context, d the cipher that stored values are encrypted with, e makes that cipher from a Cipher
// that a biometric prompt unlocked; f writes values encrypted with a cipher, i reports a failed
// unlock to the waiting call.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Cipher;

public final class rn0 {
    public final Context b;
    public ns2 d;
    public final CipherFactory e = new CipherFactory();

    public rn0(Context context) {
        this.b = context;
    }

    /** Encrypts each value with cipher and stores it under its key in preferences. */
    public static void f(Map values, SharedPreferences preferences, ns2 cipher) throws Exception {
        SharedPreferences.Editor editor = preferences.edit();
        for (Object entry : values.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            byte[] encrypted = ((UnlockedCipher) cipher).cipher.doFinal(String.valueOf(pair.getValue()).getBytes(StandardCharsets.UTF_8));
            editor.putString((String) pair.getKey(), Base64.encodeToString(encrypted, Base64.DEFAULT));
        }
        editor.apply();
    }

    /** Fails the call that waited for the unlock; the pending message is not answered otherwise. */
    public final void i(w90 pending, wi2 callback, Exception error, String message) {
        Log.e("FlutterSecureStorage", message, error);
        callback.m(new Exception(message, error));
    }

    /** Makes the storage cipher from an unlocked Cipher. */
    public static final class CipherFactory {
        public final ns2 e(Context context, Cipher cipher) {
            return new UnlockedCipher(cipher);
        }
    }

    /** A storage cipher backed by a Cipher that a biometric prompt unlocked. */
    public static final class UnlockedCipher implements ns2 {
        public final Cipher cipher;

        public UnlockedCipher(Cipher cipher) {
            this.cipher = cipher;
        }
    }
}
