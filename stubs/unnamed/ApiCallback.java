// Stands in for the Firebase core plugin's API object that app initialisation reports back to.
package unnamed;

public final class ApiCallback {
}
