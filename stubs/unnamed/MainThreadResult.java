// Stand-in for a Flutter plugin's main-thread result wrapper (host side): the result it replies to.
package unnamed;

public final class MainThreadResult {
    public final MethodChannelResult result;

    public MainThreadResult(MethodChannelResult result) {
        this.result = result;
    }
}
