// Stands in for a cast session. Cast finds no device here, so a session never connects.
package unnamed;

public class Session {
    public boolean connected;
}
