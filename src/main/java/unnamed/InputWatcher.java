/*
 * A TextWatcher that holds everything updateUntilText needs: the minutes field, the summary view,
 * the live flag, the before/after radio group with its before button id, the base time and the
 * controller. Each edit recomputes the summary through the controller's static helper.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RadioGroup;
import android.widget.TextView;

/** Keeps the recording dialog's "until" summary in step with the minutes typed. */
public final class InputWatcher implements TextWatcher {
    public final TextView input;
    public final TextView untilView;
    public final boolean live;
    public final RadioGroup direction;
    public final int beforeId;
    public final long baseMs;
    public final RecordingPlayerController controller;

    public InputWatcher(TextView input, TextView untilView, boolean live, RadioGroup direction, int beforeId, long baseMs,
            RecordingPlayerController controller) {
        this.input = input;
        this.untilView = untilView;
        this.live = live;
        this.direction = direction;
        this.beforeId = beforeId;
        this.baseMs = baseMs;
        this.controller = controller;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only afterTextChanged acts, so the summary is recomputed from the finished text once per
        // edit; the other two callbacks do nothing.
        RecordingPlayerController.updateUntilText(this.input, this.untilView, this.live, this.direction, this.beforeId,
                this.baseMs, this.controller);
    }
}
