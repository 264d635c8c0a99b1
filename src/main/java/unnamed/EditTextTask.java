/*
 * Holds the EditText only weakly, and on applyToText passes whatever the reference yields to
 * EditTextProcessor.process with argument 1.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EditTextTask extends TextCallback {
    
	public final WeakReference textRef;

    public EditTextTask(EditText editText) {
        textRef = new WeakReference<>(editText);
    }

    @Override
    public final void applyToText() {
        EditTextProcessor.process((EditText) textRef.get(), 1);
    }

}
