// Stand-in for a holder of deferred work (library internal): process() runs it.
package unnamed;

public final class Holder {
    public final Runnable work;

    public Holder(Runnable work) {
        this.work = work;
    }

    public final void process() {
        this.work.run();
    }
}
