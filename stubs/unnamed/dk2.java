// Stands in for the media engine's loader that loads in a sequence (a media period or sample
// stream): g the buffered position, n whether it is loading, u asks it to go on loading, w the
// next load position, y lets it re-evaluate its buffer at a position (times in microseconds).
package unnamed;

public interface dk2 {

    long g();

    boolean n();

    boolean u(LoadingInfo loadingInfo);

    long w();

    void y(long positionUs);
}
