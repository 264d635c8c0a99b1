// Stands in for the coroutine library's channel that a suspended state machine keeps in its frame.
package unnamed;

public interface ChannelRef {
}
