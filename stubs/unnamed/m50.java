// Stands in for WorkManager's work spec queries under their short name, told apart by kind: 17 the
// ids of unfinished work with the tag key, 23 those of unfinished work with the unique name key.
// The served work database's queries do the work.
package unnamed;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;

public final class m50 implements Function1 {
    public final String key;
    public final int kind;

    public m50(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object database) {
        WorkDatabase workDatabase = (WorkDatabase) database;
        switch (this.kind) {
            case 17:
                return workDatabase.workSpecDao().getUnfinishedWorkWithTag(this.key);
            case 23:
                return workDatabase.workSpecDao().getUnfinishedWorkWithName(this.key);
            default:
                throw new IllegalStateException("Unknown query kind " + this.kind);
        }
    }
}
