// Stand-in for the source a Fetcher reads from; the app calls nothing on it.
package unnamed;

public interface xw2 {
}
