// Stands in for the media library's codec block under its short name: work run against a codec
// that may fail with gc.
package unnamed;

public interface gy2 {
    void run() throws gc;
}
