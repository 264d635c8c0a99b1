// Stands in for the media library's default load error policy: how many times a failed load is retried.
package unnamed;

public final class PolicyHolder {
    public final int minimumLoadableRetryCount;

    public PolicyHolder() {
        this(-1);
    }

    public PolicyHolder(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }
}
