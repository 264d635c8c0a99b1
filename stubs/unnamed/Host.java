// Stand-in for the library host object one merged LocalChannelDb constructor keeps as its db;
// nothing in the app constructs it.
package unnamed;

public final class Host {
}
