// Stands in for the element type of the coroutines library's growable reference array.
package unnamed;

public class Item {
}
