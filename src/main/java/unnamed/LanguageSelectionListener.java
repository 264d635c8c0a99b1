/*
 * Language selection and file listing share state through holders. onItemSelected stores the
 * picked index and language code, then showFiles rebuilds the file rows for that code from the
 * results already fetched. LanguageAdapter reads the same position holder to highlight the choice.
 * A click on a row shows a message dialog and starts a new thread that runs DispatchRunnable2 with
 * the client, the file, the activity, channelId and that dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.List;

/** The subtitle pack search's language choice: once results are in (loaded), it lists that language's files. */
public final class LanguageSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SessionState loaded;
    public final StateHolder options;
    public final StateHolder language;
    public final MutableInt position;
    public final NativePlayerActivity activity;
    public final ProxyHolder client;
    public final StateHolder results;
    public final LinearLayout root;

    public LanguageSelectionListener(SessionState loaded, StateHolder options, StateHolder language, MutableInt position,
            NativePlayerActivity activity, ProxyHolder client, StateHolder results, LinearLayout root) {
        this.loaded = loaded;
        this.options = options;
        this.language = language;
        this.position = position;
        this.activity = activity;
        this.client = client;
        this.results = results;
        this.root = root;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int index, long id) {
        List languages = (List) this.options.value;
        // Returns early before results are loaded or when the index is outside the current
        // language list, leaving position and language unchanged.
        if (!this.loaded.value || index < 0 || index >= languages.size()) {
            return;
        }
        this.position.value = index;
        this.language.value = ((Pair) languages.get(index)).first;
        showFiles(this.activity, this.client, (List) this.results.value, (String) this.language.value, this.root);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    /**
     * Lists the files in this language (child 2 of the search layout), most downloaded first; a click
     * downloads one (DispatchRunnable2 task 6) under the channelId, while a dialog shows its name.
     */
    public static void showFiles(NativePlayerActivity activity, ProxyHolder client, List files, String language, LinearLayout root) {
        LinearLayout list = (LinearLayout) root.getChildAt(2);
        // Clearing first means each call replaces the previous language's rows instead of adding
        // to them.
        list.removeAllViews();
        List matching = new ArrayList();
        for (Object item : files) {
            SubtitleFile file = (SubtitleFile) item;
            // A file with no language code is matched on its label, and one with neither is
            // skipped; the match ignores case, so "EN" matches "en".
            String code = file.language != null ? file.language : file.label;
            if (code != null && code.equalsIgnoreCase(language)) {
                matching.add(file);
            }
        }
        // The comparator puts b before a, so the order is descending: priority 900 lists ahead of
        // 120.
        matching.sort((a, b) -> Integer.compare(((SubtitleFile) b).priority, ((SubtitleFile) a).priority));
        for (Object item : matching) {
            SubtitleFile file = (SubtitleFile) item;
            TextView row = new TextView(activity);
            row.setText(file.label);
            row.setFocusable(true);
            row.setPadding(activity.dpToPx(8), activity.dpToPx(10), activity.dpToPx(8), activity.dpToPx(10));
            NativePlayerActivity.setOptionSelected(activity, row, false);
            row.setOnClickListener(v -> {
                AlertDialog progress = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog_Alert)
                        .setMessage(file.label).show();
                String name = activity.getIntent().getStringExtra("channelId");
                // The download runs on its own thread, away from the UI thread, and the progress
                // dialog is handed to the task.
                new Thread(new DispatchRunnable2(client, file, activity, name, progress, 6)).start();
            });
            list.addView(row);
        }
    }
}
