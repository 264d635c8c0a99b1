/*
 * Names two cipher choices, each holding its own CipherSpec.
 */
package unnamed;

public enum CipherAlgorithm {
    RSA_ECB_OAEPwithSHA_256andMGF1Padding(new CipherSpec(19)),
    AES_GCM_NoPadding(new CipherSpec(20));

    public final CipherSpec cipherSpec;

    CipherAlgorithm(CipherSpec cipherSpec) {
        this.cipherSpec = cipherSpec;
    }

    /**
     * Maps "AES_GCM_NoPadding_BIOMETRIC" to AES_GCM_NoPadding and "RSA_ECB_PKCS1Padding" to
     * RSA_ECB_OAEPwithSHA_256andMGF1Padding. Other names go to valueOf, which throws for unknown
     * or null names.
     */
    public static CipherAlgorithm fromName(String str) {
        if ("AES_GCM_NoPadding_BIOMETRIC".equals(str)) {
            return AES_GCM_NoPadding;
        }
        if ("RSA_ECB_PKCS1Padding".equals(str)) {
            return RSA_ECB_OAEPwithSHA_256andMGF1Padding;
        }
        return valueOf(str);
    }
}
