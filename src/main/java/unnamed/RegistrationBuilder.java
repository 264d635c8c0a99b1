/*
 * Collects registration fields and turns them into a RegistrationEntry once the required ones are
 * set.
 */
package unnamed;

public final class RegistrationBuilder {
    public String token;
    public int registrationStatus;
    public String fid;
    public String refreshToken;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String authVersion;
    // Bit 0 marks expiresInSecs as set, bit 1 marks tokenCreationEpochInSecs as set.
    public byte initializedMask;

    public final RegistrationEntry build() {
        // Requires a nonzero registrationStatus and both bits of initializedMask. The string
        // fields may stay null.
        if (this.initializedMask == 3 && this.registrationStatus != 0) {
            return new RegistrationEntry(this.token, this.registrationStatus, this.fid, this.refreshToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.authVersion);
        }
        // Otherwise it names each missing property. For mask 1 and status 0 the text is "
        // registrationStatus tokenCreationEpochInSecs", which is passed to ErrorHelper.fail with
        // its prefix.
        StringBuilder sb = new StringBuilder();
        if (this.registrationStatus == 0) {
            sb.append(" registrationStatus");
        }
        if ((this.initializedMask & 1) == 0) {
            sb.append(" expiresInSecs");
        }
        if ((this.initializedMask & 2) == 0) {
            sb.append(" tokenCreationEpochInSecs");
        }
        ErrorHelper.fail(sb, "Missing required properties:");
        // Reached only if fail returns instead of throwing.
        return null;
    }
}
