/*
 * Value object describing one androidx.work item: its unique name, WorkInfo.State, periodic flag,
 * task name, tags and nullable last finish time, with equals, hashCode and toString built from all
 * six fields.
 */
package unnamed;

import androidx.work.WorkInfo;

import java.util.List;

public final class WorkInfoData {
    public final boolean isPeriodic;
    public final Long lastFinishedAtMillis;
    public final WorkInfo.State state;
    public final String taskName;
    public final List tags;
    public final String uniqueName;

    public WorkInfoData(String uniqueName, WorkInfo.State state, boolean isPeriodic, String taskName, List tags, Long lastFinishedAtMillis) {
        this.uniqueName = uniqueName;
        this.state = state;
        this.isPeriodic = isPeriodic;
        this.taskName = taskName;
        this.tags = tags;
        this.lastFinishedAtMillis = lastFinishedAtMillis;
    }

    public final boolean equals(Object obj) {
        // Requires the exact class rather than instanceof, so null or any other type is unequal.
        if (obj == null || !obj.getClass().equals(WorkInfoData.class)) {
            return false;
        }
        // The same reference skips the field checks and returns true.
        if (this != obj) {
            WorkInfoData other = (WorkInfoData) obj;
            // Compares the fields with SetUtils2.areEqual in declaration order, and the first
            // mismatch returns false.
            if (!SetUtils2.areEqual(this.uniqueName, other.uniqueName) || !SetUtils2.areEqual(this.state, other.state) || !SetUtils2.areEqual(this.isPeriodic, other.isPeriodic) || !SetUtils2.areEqual(this.taskName, other.taskName) || !SetUtils2.areEqual(this.tags, other.tags) || !SetUtils2.areEqual(this.lastFinishedAtMillis, other.lastFinishedAtMillis)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Seeds with the class's own hash times 31, then folds in each field with factor 31, in
        // the same order as equals, so objects equal by equals get equal hashes.
        int classHash = WorkInfoData.class.hashCode() * 31;
        int withName = StringConcat.hashStep(this.uniqueName, classHash, 31);
        int withState = (SetUtils2.hashOf(this.state) + withName) * 31;
        int withPeriodic = (SetUtils2.hashOf(this.isPeriodic) + withState) * 31;
        int withTask = StringConcat.hashStep(this.taskName, withPeriodic, 31);
        int withTags = (SetUtils2.hashOf(this.tags) + withTask) * 31;
        return SetUtils2.hashOf(this.lastFinishedAtMillis) + withTags;
    }

    public final String toString() {
        // Prints the fields in declaration order, for example WorkInfoData(uniqueName=a,
        // state=RUNNING, isPeriodic=false, taskName=t, tags=[x], lastFinishedAtMillis=null).
        StringBuilder sb = new StringBuilder("WorkInfoData(uniqueName=");
        sb.append(this.uniqueName);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", isPeriodic=");
        sb.append(this.isPeriodic);
        sb.append(", taskName=");
        sb.append(this.taskName);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", lastFinishedAtMillis=");
        sb.append(this.lastFinishedAtMillis);
        sb.append(")");
        return sb.toString();
    }
}
