// Stands in for the collections library's set view base: java.util's AbstractSet does the work.
package unnamed;

import java.util.AbstractSet;

public abstract class AbstractSetView extends AbstractSet {
}
