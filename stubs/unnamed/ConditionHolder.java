// Stand-in for a job-state condition (library internal): the source whose state is checked.
package unnamed;

public final class ConditionHolder {
    public final StatusSource source;

    public ConditionHolder(StatusSource source) {
        this.source = source;
    }
}
