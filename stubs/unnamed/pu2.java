// Stands in for the media library's subtitle view: it shows the text of the current cues.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

public final class pu2 extends TextView {
    public pu2(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    public final void setCues(List cues) {
        StringBuilder text = new StringBuilder();
        if (cues != null) {
            for (Object cue : cues) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(cue);
            }
        }
        setText(text);
    }
}
