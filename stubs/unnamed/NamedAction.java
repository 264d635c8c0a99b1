// Stands in for the work-scheduling plugin's observer of one unique work name (kind 5): each new
// list of its work is logged under that name.
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NamedAction implements Function1 {
    public final String name;
    public final int kind;

    public NamedAction(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object workInfos) {
        Log.d("WorkManager", "work " + this.name + ": " + workInfos);
        return Unit.INSTANCE;
    }
}
