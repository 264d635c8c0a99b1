// Stands in for the protobuf runtime's generated message builder under its short name (billing
// library internal); MessageBuilder does the work. r is the message being built: b() makes it
// changeable (a copy once built) and a() builds it.
package unnamed;

public class ir3 extends MessageBuilder {
    public kr3 r;

    public ir3(kr3 defaultInstance) {
        super(defaultInstance);
        this.r = this.message;
    }

    public final void b() {
        ensureMutable();
        this.r = this.message;
    }

    public final kr3 a() {
        return build();
    }
}
