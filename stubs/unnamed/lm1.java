// Stand-in for the Flutter embedding's method-call handler under its short name.
package unnamed;

public interface lm1 {
    void onMethodCall(em1 call, MethodChannelResult2 result);
}
