// Stand-in for the media engine's player message target under its short name.
package unnamed;

public interface r52 {
    void h(int messageType, Object message);
}
