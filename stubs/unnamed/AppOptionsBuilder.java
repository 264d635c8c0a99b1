// Stand-in for the Firebase app options (library internal): the values an app is initialised with.
package unnamed;

/**
 * Keeps the option strings as given; unlike Firebase's options, it does not reject an empty
 * application ID.
 */
public final class AppOptionsBuilder {
    public final String applicationId;
    public final String apiKey;
    public final String databaseUrl;
    public final String gaTrackingId;
    public final String gcmSenderId;
    public final String storageBucket;
    public final String projectNumber;
    public final String projectId;

    public AppOptionsBuilder(String applicationId, String apiKey, String databaseUrl, String gaTrackingId,
            String gcmSenderId, String storageBucket, String projectNumber, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.gaTrackingId = gaTrackingId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
        this.projectNumber = projectNumber;
        this.projectId = projectId;
    }
}
