// Stands in for the emoji views helper's text watcher step that runs once emoji support has loaded
// (load state 1): the EditText's text goes through EmojiCompat, keeping the selection.
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EditTextProcessor {
    public static void process(EditText editText, int loadState) {
        if (loadState != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable editable = editText.getEditableText();
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        EmojiCompat.get().process(editable);
        if (start >= 0 && end >= 0) {
            Selection.setSelection(editable, start, end);
        }
    }
}
