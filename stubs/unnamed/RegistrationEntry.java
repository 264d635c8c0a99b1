// Stands in for the crash-reporting library's installation registration record: the installation id,
// its registration status, and the auth and refresh tokens with their lifetime, as the builder sets them.
package unnamed;

public final class RegistrationEntry {
    public final String token;
    public final int registrationStatus;
    public final String fid;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String authVersion;

    public RegistrationEntry(String token, int registrationStatus, String fid, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String authVersion) {
        this.token = token;
        this.registrationStatus = registrationStatus;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.authVersion = authVersion;
    }
}
