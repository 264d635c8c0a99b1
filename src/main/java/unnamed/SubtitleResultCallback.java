/*
 * Stores the search's language pairs and files in the shared holders and finds the previously
 * chosen language code among the pairs' first elements. It then refreshes the adapter, marks the
 * list loaded, moves the spinner and lists that language's files, in that order.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.List;

/**
 * The subtitle pack search's answer: the languages fill the spinner, which picks the one chosen before
 * (at first the device language, else the first), and that language's files are listed.
 */
public final class SubtitleResultCallback implements SubtitleCallback {
    public final StateHolder options;
    public final StateHolder results;
    public final SessionState loaded;
    public final StateHolder adapter;
    public final MutableInt position;
    public final StateHolder language;
    public final Spinner spinner;
    public final NativePlayerActivity activity;
    public final ProxyHolder client;
    public final LinearLayout root;

    public SubtitleResultCallback(StateHolder options, StateHolder results, SessionState loaded, StateHolder adapter,
            MutableInt position, StateHolder language, Spinner spinner, NativePlayerActivity activity, ProxyHolder client,
            LinearLayout root) {
        this.options = options;
        this.results = results;
        this.loaded = loaded;
        this.adapter = adapter;
        this.position = position;
        this.language = language;
        this.spinner = spinner;
        this.activity = activity;
        this.client = client;
        this.root = root;
    }

    @Override
    public final void invoke(List languages, List files) {
        this.options.value = languages;
        this.results.value = files;
        int index = 0;
        // The last matching pair wins; with no match index stays 0, so a stored "de" absent from
        // [en, fr] selects en.
        for (int i = 0; i < languages.size(); i++) {
            if (((Pair) languages.get(i)).first.equals(this.language.value)) {
                index = i;
            }
        }
        this.position.value = index;
        // With no languages, index 0 does not exist, so the stored choice is left untouched.
        if (!languages.isEmpty()) {
            this.language.value = ((Pair) languages.get(index)).first;
        }
        ((LanguageAdapter) this.adapter.value).notifyDataSetChanged();
        this.loaded.value = true;
        this.spinner.setSelection(index);
        // When the list is empty this still passes the old choice, possibly null, along with all
        // the files.
        LanguageSelectionListener.showFiles(this.activity, this.client, files, (String) this.language.value, this.root);
    }
}
