package unnamed;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/** kind 7: the keypad's OK copies the typed text back into the original field (target). */
public final class ViewCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ViewCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        ((TextView) this.target).setText(String.valueOf(value));
        return UnitValue.INSTANCE;
    }
}
