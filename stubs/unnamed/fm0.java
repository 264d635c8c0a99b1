// Stands in for the Firebase messaging Flutter plugin (host side), which hands its method calls to
// FirebaseMessagingTask; the task reads nothing from it.
package unnamed;

public final class fm0 {
}
