package unnamed;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** kind 0: a preset button puts its number of minutes in the recording length field. */
public final class MinutesClickListener implements Function0 {
    public final TextView input;
    public final int minutes;
    public final int kind;

    public MinutesClickListener(TextView input, int minutes, int kind) {
        this.input = input;
        this.minutes = minutes;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.input.setText(String.valueOf(this.minutes));
        return UnitValue.INSTANCE;
    }
}
