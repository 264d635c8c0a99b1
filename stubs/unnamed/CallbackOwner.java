// Stand-in for the owner of a pending API callback (library internal); only its identity is used.
package unnamed;

public final class CallbackOwner {
}
