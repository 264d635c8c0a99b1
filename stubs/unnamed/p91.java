// Stand-in for the media library's iteration-finished event (library internal): told the listener
// and the event ids delivered to it in one round.
package unnamed;

public interface p91 {
    void c(Object listener, bk0 flags);
}
