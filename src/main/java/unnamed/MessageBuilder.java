/*
 * Builds a kr3 message from a default instance. The working message starts as
 * defaultInstance.j(4). build runs the schema a call and e() on it when h() is true, then checks
 * it with kr3.i before returning it.
 */
package unnamed;

public class MessageBuilder implements Cloneable {
    public final kr3 defaultInstance;
    public kr3 message;

    public MessageBuilder(kr3 defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (!defaultInstance.h()) {
            this.message = (kr3) defaultInstance.j(4);
            return;
        }
        // Reached only when h() on the default instance is true.
        Checks.fail("Default instance must be immutable.");
        throw null;
    }

    public final kr3 build() {
        boolean mutable = this.message.h();
        kr3 result = this.message;
        if (mutable) {
            hs3.b.a(result.getClass()).a(result);
            result.e();
            result = this.message;
        }
        // dt3 is thrown whenever kr3.i rejects the result, whether or not it was finished just
        // above.
        if (!kr3.i(result, true)) {
            throw new dt3();
        }
        return result;
    }

    public final void ensureMutable() {
        if (!this.message.h()) {
            copyOnWrite();
        }
    }

    /**
     * Swaps in a fresh j(4) instance filled from the current message through the schema g call, so
     * the builder then holds a new object.
     */
    public final void copyOnWrite() {
        kr3 copy = (kr3) this.defaultInstance.j(4);
        kr3 current = this.message;
        hs3.b.a(copy.getClass()).g(copy, current);
        this.message = copy;
    }

    @Override
    public final Object clone() {
        // The new builder comes from j(5) and gets this message after it is finished the same way
        // build does, but without the kr3.i check.
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.j(5);
        boolean mutable = this.message.h();
        kr3 result = this.message;
        if (mutable) {
            hs3.b.a(result.getClass()).a(result);
            result.e();
            result = this.message;
        }
        messageBuilder.message = result;
        return messageBuilder;
    }
}
