/*
 * Handles a change in an audio track radio group. It switches the player to the checked index,
 * then builds a TrackPreference from that track's metadata map and stores it on the activity. It
 * then writes that preference, and the language when one is present, to the shared preferences
 * store under a global key and, when a session key exists, a per-session key. The same values go
 * to a sync helper with the cached title before one synchronous commit. The activity's
 * playerManager must be set before any check change, or the uninitialized-property helper throws.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AudioTrackChangeListener
implements RadioGroup.OnCheckedChangeListener {
    public final NativePlayerActivity activity;

    public AudioTrackChangeListener(NativePlayerActivity nativePlayerActivity) {
        this.activity = nativePlayerActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n) {
        int defaultState = NativePlayerActivity.DEFAULT_STATE;
        NativePlayerActivity nativePlayerActivity = this.activity;
        ExoPlayerManager manager = nativePlayerActivity.playerManager;
        if (manager == null) {
            RuntimeChecks.throwUninitializedProperty("manager");
            throw null;
        }
        // The track switch happens before the metadata lookup, so an index with no metadata entry
        // still switches the track but saves no preference.
        manager.selectAudioTrack(n);
        Map track = (Map) CollectionUtil.getOrNull(n, nativePlayerActivity.audioTracks2);
        if (track == null) {
            return;
        }
        Object languageValue = track.get("language");
        // Each map value is type-checked, so a value of the wrong type becomes null instead of
        // throwing a ClassCastException.
        String language = languageValue instanceof String ? (String) languageValue : null;
        Object titleValue = track.get("title");
        String title = titleValue instanceof String ? (String) titleValue : null;
        String languageCode = LanguageUtils.normalizeLanguageCode(language);
        List keywords = LanguageUtils.extractKeywords(title);
        Object channelValue = track.get("channelCount");
        Integer channelCount = channelValue instanceof Integer ? (Integer) channelValue : null;
        // Only a positive channel count is kept.
        Integer validChannelCount = channelCount != null && channelCount.intValue() > 0 ? channelCount : null;
        Object codecValue = track.get("codec");
        String codec = codecValue instanceof String ? (String) codecValue : null;
        TrackPreference preference = new TrackPreference(languageCode, title, keywords, validChannelCount, codec, false, 0x60);
        nativePlayerActivity.audioStreams = preference;
        String preferredLanguage = preference.language;
        // currentTitle keeps its previous value when the normalized language is null.
        if (preferredLanguage != null) {
            nativePlayerActivity.currentTitle = preferredLanguage;
        }
        String sessionKey = nativePlayerActivity.sessionKey;
        String cachedTitle = nativePlayerActivity.cachedTitle;
        SharedPreferences prefs = nativePlayerActivity.getApplicationContext().getSharedPreferences("FlutterSharedPreferences", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("flutter.preferred_audio_pref_v2", preference.toJson());
        // A per-session copy is written only for a non-empty session key; for example, session key
        // "abc" gives the key "flutter.preferred_audio_pref_v2.abc".
        if (sessionKey != null && sessionKey.length() != 0) {
            editor.putString("flutter.preferred_audio_pref_v2.".concat(sessionKey), preference.toJson());
        }
        // An empty language is neither written here nor added to the sync map below.
        if (preferredLanguage != null && preferredLanguage.length() != 0) {
            editor.putString("flutter.preferred_audio_lang", preferredLanguage);
        }
        // Keys in this map lack the "flutter." prefix that the editor keys above carry.
        Pair[] entries = new Pair[1];
        String json = preference.toJson();
        entries[0] = new Pair("preferred_audio_pref_v2", json);
        LinkedHashMap values = AttributeMap.mutableMapOf(entries);
        if (preferredLanguage != null && preferredLanguage.length() != 0) {
            values.put("preferred_audio_lang", preferredLanguage);
        }
        SetUtils2.syncPreferences(prefs, editor, cachedTitle, values);
        // commit writes synchronously, after the sync helper has had a chance to use the same
        // editor.
        editor.commit();
    }
}
