// Stands in for the fragment library's host menu provider, which a fragment adds to or removes from
// its host; the app's fragments add none.
package unnamed;

public final class PlayerEvent {
}
