// Stands in for the protobuf runtime's generated message base: j(method) is the generated dispatch
// (1 memoized is-initialized byte, 4 new mutable instance, 5 new builder, 6 default instance); a
// message is mutable (h()) until e() freezes it.
package unnamed;

public abstract class kr3 {
    public boolean mutable = true;

    public abstract Object j(int method);

    public final boolean h() {
        return this.mutable;
    }

    public final void e() {
        this.mutable = false;
    }

    /** True unless the message reports itself as missing required fields. */
    public static boolean i(kr3 message, boolean memoize) {
        Object initialized = message.j(1);
        return !(initialized instanceof Number) || ((Number) initialized).byteValue() != 0;
    }
}
