// Stand-in for the Firebase options sent by the Dart side (outside service, no network): plain values.
package unnamed;

public final class FirebaseOptions {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
    public String authDomain;
    public String databaseUrl;
    public String storageBucket;
    public String trackingId;
}
