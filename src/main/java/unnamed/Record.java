/*
 * Mutable holder for an enabled flag, a name and a count.
 */
package unnamed;

public final class Record {
    public boolean enabled;
    public String name;
    public int count;
}
