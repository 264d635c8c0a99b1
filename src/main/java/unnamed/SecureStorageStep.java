/*
 * Continuation run when a biometric or cipher step finishes, with kind choosing one of three jobs.
 * Kind 0 finishes a biometric-to-biometric migration by building the new cipher and re-encrypting
 * the payload map with it. Kind 1 encrypts a relocated app key and writes it to shared
 * preferences. Any other kind installs the cipher from a successful authentication. Success and
 * failure are each passed on to a wi2 reached through owner or argument.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricPrompt;
import android.util.Base64;
import android.util.Log;

import java.util.HashMap;

import javax.crypto.Cipher;

public final class SecureStorageStep implements wi2 {
    /**
     * The Cipher in kinds 0 and 1, the caller's wi2 callback otherwise.
     */
    public final Object argument;
    /**
     * The map to re-encrypt in kind 0, the key bytes in kind 1, and otherwise the w90 handed to
     * the failure handler i.
     */
    public final Object payload;
    public final int kind;
    /**
     * The ln0 migration in kind 0, the pn0 relocation in kind 1, and the rn0 storage otherwise.
     */
    public final Object owner;

    public SecureStorageStep(Object owner, Object argument, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.payload = payload;
    }

    @Override // unnamed.wi2
    public void m(Exception exc) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                Log.e("FlutterSecureStorage", "Second biometric authentication failed for migration", exc);
                ((ln0) owner).u.m(new Exception("Migration cancelled: Second biometric authentication failed", exc));
                break;
            case 1:
                Log.e("FlutterSecureStorage", "Authentication failed while relocating biometric app key (new location)", exc);
                ((wi2) ((pn0) owner).t).m(exc);
                break;
            default:
                ((wi2) this.argument).m(exc);
                break;
        }
    }

    @Override // unnamed.wi2
    public void a(Object result) {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                b90.g(result);
                ln0 migration = (ln0) owner;
                ok2 completion = migration.u;
                try {
                    Log.d("FlutterSecureStorage", "Step 6/7: Initializing current biometric cipher...");
                    rn0 storage = migration.v;
                    ns2 newCipher = storage.e.e(storage.b, (Cipher) argument);
                    Log.d("FlutterSecureStorage", "Step 7/7: Encrypting all data with current biometric cipher...");
                    rn0.f((HashMap) payload, migration.s, newCipher);
                    // Assigned only after the re-encryption call returns, so a failure there
                    // leaves the storage on its previous cipher.
                    storage.d = newCipher;
                    Log.i("FlutterSecureStorage", "Biometric\u2192Biometric migration completed! Data now uses new biometric cipher.");
                    completion.a(null);
                } catch (Exception e) {
                    Log.e("FlutterSecureStorage", "Failed to complete migration after second authentication", e);
                    completion.m(e);
                }
                break;
            case 1:
                b90.g(result);
                pn0 relocation = (pn0) owner;
                wi2 task = (wi2) relocation.t;
                try {
                    Context context = ((rn0) relocation.u).b;
                    sn0 options = (sn0) relocation.s;
                    Cipher cipher = (Cipher) argument;
                    byte[] bytes = (byte[]) payload;
                    // Mode 0 opens the preferences file privately under the name that options.c()
                    // returns.
                    SharedPreferences preferences = context.getSharedPreferences(options.c(), 0);
                    byte[] encrypted = cipher.doFinal(bytes);
                    // Stored as default Base64 text; apply writes in the background, so task.a may
                    // run before the value reaches disk.
                    preferences.edit().putString("BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", Base64.encodeToString(encrypted, 0)).apply();
                    Log.i("FlutterSecureStorage", "Biometric app key relocated for the new storage namespace.");
                    task.a(null);
                } catch (Exception e) {
                    Log.e("FlutterSecureStorage", "Failed to store relocated biometric app key", e);
                    task.m(e);
                }
                break;
            default:
                BiometricPrompt.AuthenticationResult authResult = b90.g(result);
                wi2 callback = (wi2) argument;
                rn0 secureStorage = (rn0) owner;
                try {
                    // The authenticated cipher comes from the result's CryptoObject, and d is
                    // replaced only if e returns without throwing.
                    secureStorage.d = secureStorage.e.e(secureStorage.b, authResult.getCryptoObject().getCipher());
                    Log.d("FlutterSecureStorage", "Biometric authentication succeeded");
                    callback.a(null);
                } catch (Throwable th) {
                    // Virtual machine errors such as OutOfMemoryError are rethrown; any other
                    // throwable is wrapped and sent to i together with the payload and callback.
                    if (th instanceof VirtualMachineError) {
                        throw (VirtualMachineError) th;
                    }
                    secureStorage.i((w90) payload, callback, new Exception(th), "Biometric key decrypt failed after successful authentication");
                }
                break;
        }
    }
}
