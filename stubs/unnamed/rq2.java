// Stands in for the collections library's splitting strategy under its short name: c(splitter, text)
// gives the iterator of the text's pieces.
package unnamed;

import java.util.Iterator;

public interface rq2 {
    Iterator c(vy1 splitter, CharSequence text);
}
