package unnamed;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** One key of the on-screen number pad: a digit is appended, the backspace key removes the last one. */
public final class KeyPressHandler implements Function0 {
    public final TextView display;
    public final char key;

    public KeyPressHandler(TextView display, char key) {
        this.display = display;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        String text = this.display.getText().toString();
        if (this.key == '\u232b') {
            this.display.setText(text.isEmpty() ? text : text.substring(0, text.length() - 1));
        } else if (text.length() < 4) {
            this.display.setText(text + this.key);
        }
        return UnitValue.INSTANCE;
    }
}
