// Stands in for the in-app review library's review info: the base type of the data the review flow
// hands back.
package unnamed;

public abstract class ReviewResult {
}
