/*
 * Producer that creates a service object bound to the given work database each time invoke is
 * called, chosen by the kind passed at construction. Kinds 0 to 5 map to ServiceA, ServiceB,
 * ServiceC, ServiceD, ClientHolder and ResourceHolder in that order, and any other value yields
 * ServiceG. Each call constructs a new instance, so callers that need one shared object must keep
 * it themselves.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class DaoFactory implements Producer {
    public final int kind;
    public final WorkDatabase_Impl database;

    public DaoFactory(WorkDatabase_Impl workDatabase_Impl, int i) {
        this.kind = i;
        this.database = workDatabase_Impl;
    }

    @Override // unnamed.Producer
    public final Object invoke() {
        int i = this.kind;
        WorkDatabase_Impl workDatabase_Impl = this.database;
        switch (i) {
            case 0:
                return new ServiceA(workDatabase_Impl);
            case 1:
                return new ServiceB(workDatabase_Impl);
            case 2:
                return new ServiceC(workDatabase_Impl);
            case 3:
                return new ServiceD(workDatabase_Impl);
            case 4:
                return new ClientHolder(workDatabase_Impl);
            case 5:
                return new ResourceHolder(workDatabase_Impl);
            default:
                return new ServiceG(workDatabase_Impl);
        }
    }
}
