package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * kind 1: the OK button of the number keypad hands the typed text to the callback.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final int kind;
    public final TextView input;

    public DialogClickHandler(Function1 callback, int kind, TextView input) {
        this.callback = callback;
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.invoke(this.input.getText().toString());
    }
}
