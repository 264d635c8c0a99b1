// Stands in for Kotlin's bound function reference base; hands on to kotlin.jvm.internal.FunctionReferenceImpl,
// which keeps the receiver.
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class BoundReference extends FunctionReferenceImpl {
    public BoundReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
