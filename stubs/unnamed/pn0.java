// Stands in for the secure-storage Flutter plugin's move of its biometric app key to a new
// preferences name under its short name: s the storage options, t the step to complete, u the storage.
package unnamed;

public final class pn0 {
    public final sn0 s;
    public final wi2 t;
    public final rn0 u;

    public pn0(sn0 options, wi2 task, rn0 storage) {
        this.s = options;
        this.t = task;
        this.u = storage;
    }
}
