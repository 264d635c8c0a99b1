package unnamed;

/**
 * Marks the Application class that the Flutter host looks for; it asks nothing of it.
 */
public interface ApplicationHook {
}
