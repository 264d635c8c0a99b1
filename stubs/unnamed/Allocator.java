// Stands in for the media library's media period id as the load control and sources pass it along.
package unnamed;

public class Allocator {
}
