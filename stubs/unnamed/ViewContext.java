// Stands in for the library context that a view-holder binding is made from; its callers use no
// member of it.
package unnamed;

public class ViewContext {
}
