// Stands in for a short-named Kotlin runtime helper of the secure-storage plugin: checks that a
// biometric callback's result is there and gives it its type.
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import java.util.Objects;

public final class b90 {
    private b90() {
    }

    public static BiometricPrompt.AuthenticationResult g(Object result) {
        Objects.requireNonNull(result, "result");
        return (BiometricPrompt.AuthenticationResult) result;
    }
}
