/*
 * Chooses rp0 formats: accepts, resolves to ku2, and ranks by priority.
 */
package unnamed;

public interface Resolver {
    h6 DEFAULT = new h6();

    boolean accepts(rp0 format);

    ku2 resolve(rp0 format);

    int getPriority(rp0 format);
}
