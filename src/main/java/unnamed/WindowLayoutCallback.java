/*
 * A Kotlin one-argument function that casts its argument to a WindowLayoutInfo, passes it to the
 * bound receiver as a LayoutInfoConsumer, and returns VoidResult.INSTANCE. The constructor
 * arguments go straight to BoundReference.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;

import kotlin.jvm.functions.Function1;

public final class WindowLayoutCallback extends BoundReference implements Function1 {
    public WindowLayoutCallback(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a WindowLayoutInfo throws a ClassCastException here.
        WindowLayoutInfo info = (WindowLayoutInfo) obj;
        ((LayoutInfoConsumer) receiver).accept(info);
        return VoidResult.INSTANCE;
    }
}
