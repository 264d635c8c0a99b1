/*
 * Declares start and end accessors, a next step, and a shared DEFAULT instance.
 */
package unnamed;

public interface Cursor2 {

    RequestBodies DEFAULT = new RequestBodies(18);

    long getStart();

    long getEnd();

    boolean next();
}
