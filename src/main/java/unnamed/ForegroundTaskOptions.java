/*
 * Holds the settings for a foreground task: an event action, five boolean flags and a nullable
 * stopWithTask. equals, hashCode and toString each cover all seven fields, so two option sets are
 * equal only when every setting matches.
 */
package unnamed;

public final class ForegroundTaskOptions {

    public final lp0 eventAction;
    public final boolean autoRunOnBoot;
    public final boolean autoRunOnMyPackageReplaced;
    public final boolean allowWakeLock;
    public final boolean allowWifiLock;
    public final boolean allowAutoRestart;
    /**
     * Boxed so that it can be null. equals treats null as its own value, and hashCode counts it as
     * 0.
     */
    public final Boolean stopWithTask;

    public ForegroundTaskOptions(lp0 eventAction, boolean autoRunOnBoot, boolean autoRunOnMyPackageReplaced, boolean allowWakeLock, boolean allowWifiLock, boolean allowAutoRestart, Boolean bool) {
        this.eventAction = eventAction;
        this.autoRunOnBoot = autoRunOnBoot;
        this.autoRunOnMyPackageReplaced = autoRunOnMyPackageReplaced;
        this.allowWakeLock = allowWakeLock;
        this.allowWifiLock = allowWifiLock;
        this.allowAutoRestart = allowAutoRestart;
        this.stopWithTask = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForegroundTaskOptions)) {
            return false;
        }
        ForegroundTaskOptions foregroundTaskOptions = (ForegroundTaskOptions) obj;
        // eventAction is dereferenced directly, so it must not be null. stopWithTask may be null,
        // so it is compared through w21.b instead of by calling equals on it.
        return this.eventAction.equals(foregroundTaskOptions.eventAction) && this.autoRunOnBoot == foregroundTaskOptions.autoRunOnBoot && this.autoRunOnMyPackageReplaced == foregroundTaskOptions.autoRunOnMyPackageReplaced && this.allowWakeLock == foregroundTaskOptions.allowWakeLock && this.allowWifiLock == foregroundTaskOptions.allowWifiLock && this.allowAutoRestart == foregroundTaskOptions.allowAutoRestart && w21.b(this.stopWithTask, foregroundTaskOptions.stopWithTask);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.eventAction.hashCode();
        // Starts from 31 times eventAction's hash and chains Logs.hashField over the five booleans
        // in declaration order, passing 31 at each step.
        int e = Logs.hashField(Logs.hashField(Logs.hashField(Logs.hashField(Logs.hashField(hashCode * 31, 31, this.autoRunOnBoot), 31, this.autoRunOnMyPackageReplaced), 31, this.allowWakeLock), 31, this.allowWifiLock), 31, this.allowAutoRestart);
        Boolean bool = this.stopWithTask;
        // A null stopWithTask adds 0 instead of throwing.
        return e + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final String toString() {
        return "ForegroundTaskOptions(eventAction=" + this.eventAction + ", autoRunOnBoot=" + this.autoRunOnBoot + ", autoRunOnMyPackageReplaced=" + this.autoRunOnMyPackageReplaced + ", allowWakeLock=" + this.allowWakeLock + ", allowWifiLock=" + this.allowWifiLock + ", allowAutoRestart=" + this.allowAutoRestart + ", stopWithTask=" + this.stopWithTask + ")";
    }

}
