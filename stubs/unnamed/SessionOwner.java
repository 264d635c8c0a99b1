// Stands in for the cast library's owner of a session holder.
package unnamed;

public final class SessionOwner {
    public final Object holder;

    public SessionOwner(Object holder) {
        this.holder = holder;
    }
}
