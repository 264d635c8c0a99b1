// Stands in for kotlin-stdlib's function reference base (a reference such as System::currentTimeMillis),
// handing on to kotlin's FunctionReferenceImpl.
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class CallableReference extends FunctionReferenceImpl {

    public CallableReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
