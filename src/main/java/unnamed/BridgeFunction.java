/*
 * Function1 adapter that passes a WorkSpecInfo argument, together with the stored
 * StatementDatabase, to a ServiceA method and always returns Unit. The kind chosen at construction
 * picks the call: 0 goes to onRequest, and any other value goes to onCancel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BridgeFunction implements Function1 {
    public final int kind;
    public final ServiceA service;
    public final StatementDatabase database;

    public BridgeFunction(ServiceA serviceA, StatementDatabase statementDatabase, int i) {
        this.kind = i;
        this.service = serviceA;
        this.database = statementDatabase;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                WorkSpecInfo request = (WorkSpecInfo) obj;
                this.service.onRequest(this.database, request);
                break;
            default:
                WorkSpecInfo request2 = (WorkSpecInfo) obj;
                this.service.onCancel(this.database, request2);
                break;
        }
        return unit;
    }
}
