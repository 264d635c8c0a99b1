// Stands in for the platform's Notification.ProgressStyle (API 36), which the Android 15 class
// library that this project builds against lacks. It keeps its segments and progress and, when set
// on a builder, shows them as the builder's plain progress bar.
package unnamed;

import android.app.Notification;

import java.util.ArrayList;
import java.util.List;

public final class ProgressStyle extends Notification.Style {
    public final List<Segment> segments = new ArrayList<>();
    public int progress;
    public boolean indeterminate;
    public boolean styledByProgress;

    public static final class Segment {
        public final int length;

        public Segment(int length) {
            this.length = length;
        }
    }

    public final ProgressStyle addProgressSegment(Segment segment) {
        this.segments.add(segment);
        return this;
    }

    public final ProgressStyle setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public final ProgressStyle setProgressIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        return this;
    }

    public final ProgressStyle setStyledByProgress(boolean styledByProgress) {
        this.styledByProgress = styledByProgress;
        return this;
    }

    @Override
    public void setBuilder(Notification.Builder builder) {
        super.setBuilder(builder);
        int max = 0;
        for (Segment segment : this.segments) {
            max += segment.length;
        }
        if (builder != null) {
            builder.setProgress(max, this.progress, this.indeterminate);
        }
    }

    @Override
    public boolean areNotificationsVisiblyDifferent(Notification.Style other) {
        if (!(other instanceof ProgressStyle)) {
            return true;
        }
        ProgressStyle that = (ProgressStyle) other;
        return that.progress != this.progress || that.indeterminate != this.indeterminate;
    }
}
