/*
 * Exposes the default provider settings under two names that refer to the same object.
 */
package unnamed;

public abstract interface ProviderHolder {
    public static final ProviderDefaults INSTANCE = ProviderDefaults.DEFAULT;
    public static final ProviderDefaults Companion = INSTANCE;
}
