/*
 * One click listener that serves two cases, chosen by kind, through three untyped slots. Kind 0
 * builds a numeric keypad dialog that starts with a TextView's text, then passes the dialog and
 * its layout to the controller's onSuccess callback. Any other kind passes a schedule row's
 * program to the adapter's programsSource callback. The slot objects must match the types the
 * chosen case casts them to, or the click throws ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorromex.dorromex.R;

import java.util.Arrays;
import java.util.List;

public final class KeypadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The arguments come in the order first, second, third, then kind. For kind 0 they are the
     * controller, the themed context and the text view. Otherwise they are the row holder, the
     * adapter and the program.
     */
    public KeypadClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                RecordingPlayerController recordingPlayerController = (RecordingPlayerController) obj3;
                ContextThemeWrapper contextThemeWrapper = (ContextThemeWrapper) obj2;
                TextView textView = (TextView) obj;
                // Key presses edit textView2, a copy of the text, not the original view. The
                // original is reached only through callback, which is handed to the OK button's
                // handler together with textView2. Cancel has no listener.
                String charSequence = textView.getText().toString();
                ViewCallback callback = new ViewCallback(7, textView);
                LinearLayout linearLayout = new LinearLayout(contextThemeWrapper);
                linearLayout.setOrientation(1);
                TextView textView2 = new TextView(contextThemeWrapper);
                textView2.setText(charSequence);
                textView2.setTextSize(22.0f);
                textView2.setGravity(17);
                // Live region 1 is the polite mode, so screen readers announce changes to the
                // displayed text.
                textView2.setAccessibilityLiveRegion(1);
                linearLayout.addView(textView2);
                // One row of keys per string; \u232b is the backspace key.
                for (String str : (List<String>) Arrays.asList(new String[]{"123", "456", "789", "\u232b0"})) {
                    LinearLayout linearLayout2 = new LinearLayout(contextThemeWrapper);
                    int length = str.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        char charAt = str.charAt(i2);
                        // A width of 0 with weight 1 makes the keys in each row share its width
                        // equally. The last row has two keys, backspace and 0.
                        linearLayout2.addView(RecordingPlayerController.createButton(contextThemeWrapper, String.valueOf(charAt), new KeyPressHandler(textView2, charAt)), new LinearLayout.LayoutParams(0, -2, 1.0f));
                    }
                    linearLayout.addView(linearLayout2);
                }
                // create() only builds the dialog, and this method never calls show().
                AlertDialog create = new AlertDialog.Builder(contextThemeWrapper).setView(linearLayout).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new DialogClickHandler(callback, 1, textView2)).create();
                BiCallback onSuccess = recordingPlayerController.onSuccess;
                onSuccess.invoke(create, linearLayout);
                return;
            default:
                RowHolder rowHolder = (RowHolder) obj3;
                ZappingScheduleAdapter zappingScheduleAdapter = (ZappingScheduleAdapter) obj2;
                ZappingProgram zappingProgram = (ZappingProgram) obj;
                // A bound position of -1 skips the callback. Beyond that check, the position is
                // not used.
                int b = rowHolder.getBoundPosition();
                if (b != -1) {
                    zappingScheduleAdapter.programsSource.invoke(zappingProgram);
                    return;
                }
                return;
        }
    }
}
