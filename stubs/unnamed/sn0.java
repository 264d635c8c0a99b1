// Stands in for the secure-storage plugin's options: c() names the shared preferences file that
// holds the stored values.
package unnamed;

public final class sn0 {
    public String sharedPreferencesName = "FlutterSecureStorage";

    public final String c() {
        return this.sharedPreferencesName;
    }
}
