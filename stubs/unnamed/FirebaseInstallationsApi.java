// Stand-in for the Firebase installations component key (outside service).
package unnamed;

public interface FirebaseInstallationsApi {
}
