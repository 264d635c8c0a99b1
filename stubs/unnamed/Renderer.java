// Stands in for the media library's renderer as the media clock sees it: the clock it may bring.
package unnamed;

public interface Renderer {
    MediaClock getMediaClock();
}
