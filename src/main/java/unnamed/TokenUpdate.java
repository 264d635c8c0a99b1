package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 1: replaces the stored recording auth state with the given one. */
public final class TokenUpdate implements Function1 {
    public final Object state;
    public final int kind;

    public TokenUpdate(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object store) {
        List list = (List) store;
        list.clear();
        list.add(this.state);
        return Unit.INSTANCE;
    }
}
