// Stands in for the player state that a ResponseHandler's request carries; its callers read no
// member of it.
package unnamed;

public interface PlayerState {
}
