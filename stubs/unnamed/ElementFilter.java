// Stands in for the collections library's predicate: tells whether an element passes a filter.
package unnamed;

public interface ElementFilter {
    boolean apply(Object element);
}
