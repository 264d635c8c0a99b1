/*
 * Joins List with the IteratorMarker type into one interface.
 */
package unnamed;

import java.util.List;

public interface ItemList2 extends
		List , IteratorMarker {

}
