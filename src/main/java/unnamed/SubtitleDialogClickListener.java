/*
 * Handles clicks for a player's subtitle dialogs in one of two modes picked by the constructor.
 * One mode hands the dialog back to the activity. The other dismisses it and builds a subtitle
 * search dialog with a language spinner, a hidden progress row and a results list. It then starts
 * a background search thread. The adapter, selection listener, result callback and search task all
 * share the same mutable holders (options, results, language, position, session) and the same
 * client, so changes made by one are seen by the others.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Both constructors take the same two objects and differ only in parameter order, which is what
 * selects the mode stored in kind.
 */
public final class SubtitleDialogClickListener implements View.OnClickListener {
    /**
     * A value of 0 delegates to the activity; any other value takes the default branch that runs
     * the subtitle search.
     */
    public final int kind;
    public final AlertDialog dialog;
    public final NativePlayerActivity activity;

    /**
     * The dialog-first order sets kind to 1, the subtitle search path.
     */
    public SubtitleDialogClickListener(AlertDialog dialog, NativePlayerActivity activity) {
        this.kind = 1;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * The activity-first order sets kind to 0, so a click only forwards the dialog to
     * handleDialogClick.
     */
    public SubtitleDialogClickListener(NativePlayerActivity activity, AlertDialog dialog) {
        this.kind = 0;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Dispatches on kind; both branches return, and the search branch may return early without
     * opening anything.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        switch (this.kind) {
            case 0: {
                int i = NativePlayerActivity.DEFAULT_STATE;
                // The activity decides what the click means; this listener does nothing else in
                // this mode.
                this.activity.handleDialogClick(alertDialog);
                return;
            }
            default: {
                int i = NativePlayerActivity.DEFAULT_STATE;
                // The current dialog is dismissed and scrubbing cancelled before any checks, so
                // even an early return below leaves the dialog closed.
                alertDialog.dismiss();
                NativePlayerActivity player = this.activity;
                player.cancelScrub();
                // The extra defaults to -1 when absent; any value of 0 or less is treated as
                // missing, e.g. 0 or -1 leads to the toast below.
                int tmdbExtra = player.getIntent().getIntExtra("tmdbId", -1);
                Integer tmdbId = Integer.valueOf(tmdbExtra);
                if (tmdbExtra <= 0) {
                    tmdbId = null;
                }
                if (tmdbId == null) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(player, player.getString(R.string.subtitle_packs_no_tmdb_id), 0).show();
                    return;
                }
                int tmdbIdValue = tmdbId.intValue();
                String channelId = player.getIntent().getStringExtra("channelId");
                // Without a channelId extra nothing further happens: no search dialog is built and
                // no thread starts.
                if (channelId != null) {
                    JSONObject channelJson = player.currentChannelJson;
                    // Season comes from the current channel JSON when one is loaded, otherwise
                    // from the intent; only negative values become null, so season 0 is kept.
                    Integer season = channelJson != null ? Integer.valueOf(channelJson.optInt("episodeSeason", -1)) : Integer.valueOf(player.getIntent().getIntExtra("episodeSeason", -1));
                    if (season.intValue() < 0) {
                        season = null;
                    }
                    // Episode uses the same source choice but a stricter bound: values below 1
                    // become null, e.g. 0 or -1 gives null.
                    Integer episode = channelJson != null ? Integer.valueOf(channelJson.optInt("episodeNumber", -1)) : Integer.valueOf(player.getIntent().getIntExtra("episodeNumber", -1));
                    if (episode.intValue() < 1) {
                        episode = null;
                    }
                    // One client instance is passed to the selection listener, the result callback
                    // and the search task.
                    ProxyHolder client = new ProxyHolder(player);
                    String jwt = player.getIntent().getStringExtra("osJwt");
                    // A non-empty JWT from the intent is written to the "opensubtitles" private
                    // preferences under "jwt" before the search starts; an empty or absent one
                    // leaves the stored value unchanged.
                    if (jwt != null && jwt.length() != 0) {
                        player.getSharedPreferences("opensubtitles", 0).edit().putString("jwt", jwt).apply();
                    }
                    player.dpToPx(4);
                    int spacingSmall = player.dpToPx(8);
                    int spacingMedium = player.dpToPx(12);
                    int spacingLarge = player.dpToPx(16);
                    // Vertical root layout; its child order matters because index 1 (progress row)
                    // and index 2 (results list) are looked up by position further down.
                    LinearLayout linearLayout = new LinearLayout(player);
                    linearLayout.setOrientation(1);
                    linearLayout.setPadding(spacingLarge, spacingMedium, spacingLarge, spacingSmall);
                    // language code -> native display name
                    final Map languageNames = AttributeMap.fromPairs(new Pair[]{new Pair("ab", "\u0410\u04a7\u0441\u0443\u0430"), new Pair("af", "Afrikaans"), new Pair("sq", "Shqip"), new Pair("am", "\u12a0\u121b\u122d\u129b"), new Pair("ar", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629"), new Pair("an", "Aragon\u00e9s"), new Pair("hy", "\u0540\u0561\u0575\u0565\u0580\u0565\u0576"), new Pair("as", "\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be"), new Pair("at", "Asturianu"), new Pair("az-az", "Az\u0259rbaycan"), new Pair("az-zb", "\u06af\u0624\u0646\u0626\u06cc \u0622\u0630\u0631\u0628\u0627\u06cc\u062c\u0627\u0646"), new Pair("eu", "Euskara"), new Pair("be", "\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0430\u044f"), new Pair("bn", "\u09ac\u09be\u0982\u09b2\u09be"), new Pair("bs", "Bosanski"), new Pair("br", "Brezhoneg"), new Pair("bg", "\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438"), new Pair("my", "\u1019\u103c\u1014\u103a\u1019\u102c"), new Pair("ca", "Catal\u00e0"), new Pair("ze", "\u4e2d\u6587 (\u53cc\u8bed)"), new Pair("zh-ca", "\u7ca4\u8bed"), new Pair("zh-cn", "\u4e2d\u6587 (\u7b80\u4f53)"), new Pair("zh-tw", "\u4e2d\u6587 (\u7e41\u9ad4)"), new Pair("hr", "Hrvatski"), new Pair("cs", "\u010ce\u0161tina"), new Pair("da", "Dansk"), new Pair("pr", "\u062f\u0631\u06cc"), new Pair("nl", "Nederlands"), new Pair("en", "English"), new Pair("eo", "Esperanto"), new Pair("et", "Eesti"), new Pair("ex", "Estreme\u00f1u"), new Pair("fi", "Suomi"), new Pair("fr", "Fran\u00e7ais"), new Pair("gd", "G\u00e0idhlig"), new Pair("gl", "Galego"), new Pair("ka", "\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8"), new Pair("de", "Deutsch"), new Pair("el", "\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac"), new Pair("he", "\u05e2\u05d1\u05e8\u05d9\u05ea"), new Pair("hi", "\u0939\u093f\u0928\u094d\u0926\u0940"), new Pair("hu", "Magyar"), new Pair("is", "\u00cdslenska"), new Pair("ig", "Igbo"), new Pair("id", "Indonesia"), new Pair("ia", "Interlingua"), new Pair("ga", "Gaeilge"), new Pair("it", "Italiano"), new Pair("ja", "\u65e5\u672c\u8a9e"), new Pair("kn", "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1"), new Pair("kk", "\u049a\u0430\u0437\u0430\u049b"), new Pair("km", "\u1781\u17d2\u1798\u17c2\u179a"), new Pair("ko", "\ud55c\uad6d\uc5b4"), new Pair("ku", "Kurd\u00ee"), new Pair("lv", "Latvie\u0161u"), new Pair("lt", "Lietuvi\u0173"), new Pair("lb", "L\u00ebtzebuergesch"), new Pair("mk", "\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438"), new Pair("ms", "Melayu"), new Pair("ml", "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02"), new Pair("ma", "\u09ae\u09c8\u09a4\u09c8\u09b2\u09cb\u09a8\u09cd"), new Pair("mr", "\u092e\u0930\u093e\u0920\u0940"), new Pair("mn", "\u041c\u043e\u043d\u0433\u043e\u043b"), new Pair("me", "\u0426\u0440\u043d\u043e\u0433\u043e\u0440\u0441\u043a\u0438"), new Pair("nv", "Din\u00e9"), new Pair("ne", "\u0928\u0947\u092a\u093e\u0932\u0940"), new Pair("se", "Davvis\u00e1megiella"), new Pair("no", "Norsk"), new Pair("oc", "Occitan"), new Pair("or", "\u0b13\u0b21\u0b3c\u0b3f\u0b06"), new Pair("fa", "\u0641\u0627\u0631\u0633\u06cc"), new Pair("pl", "Polski"), new Pair("pt", "Portugu\u00eas"), new Pair("pt-br", "Portugu\u00eas (Brasil)"), new Pair("pt-pt", "Portugu\u00eas (Portugal)"), new Pair("pm", "Portugu\u00eas (Mo\u00e7ambique)"), new Pair("ps", "\u067e\u069a\u062a\u0648"), new Pair("ro", "Rom\u00e2n\u0103"), new Pair("ru", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439"), new Pair("sx", "\u1c65\u1c5f\u1c71\u1c5b\u1c5f\u1c72\u1c64"), new Pair("sr", "\u0421\u0440\u043f\u0441\u043a\u0438"), new Pair("sd", "\u0633\u0646\u068c\u064a"), new Pair("si", "\u0dc3\u0dd2\u0d82\u0dc4\u0dbd"), new Pair("sk", "Sloven\u010dina"), new Pair("sl", "Sloven\u0161\u010dina"), new Pair("so", "Soomaali"), new Pair("es", "Espa\u00f1ol"), new Pair("sp", "Espa\u00f1ol (Espa\u00f1a)"), new Pair("ea", "Espa\u00f1ol (Latinoam\u00e9rica)"), new Pair("sw", "Kiswahili"), new Pair("sv", "Svenska"), new Pair("sy", "\u0720\u072b\u0722\u0710 \u0723\u0718\u072a\u071d\u071d\u0710"), new Pair("tl", "Tagalog"), new Pair("ta", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd"), new Pair("tt", "\u0422\u0430\u0442\u0430\u0440"), new Pair("te", "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41"), new Pair("th", "\u0e44\u0e17\u0e22"), new Pair("tr", "T\u00fcrk\u00e7e"), new Pair("uk", "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430"), new Pair("ur", "\u0627\u0631\u062f\u0648"), new Pair("vi", "Ti\u1ebfng Vi\u1ec7t"), new Pair("cy", "Cymraeg"), new Pair("yo", "Yor\u00f9b\u00e1")});
                    // The options and results holders start out pointing at the same shared
                    // EmptyList instance.
                    final StateHolder optionsRef = new StateHolder();
                    EmptyList emptyList = (EmptyList) (optionsRef.value = EmptyList.value);
                    final StateHolder resultsRef = new StateHolder();
                    resultsRef.value = emptyList;
                    final StateHolder languageRef = new StateHolder();
                    // The default language is the device locale's language code in lower case,
                    // e.g. "en" on an English device.
                    String lowerCase = Locale.getDefault().getLanguage().toLowerCase(Locale.ROOT);
                    languageRef.value = lowerCase;
                    final MutableInt positionRef = new MutableInt();
                    final SessionState sessionState = new SessionState();
                    // Horizontal, focusable language row that becomes child 0 of the root.
                    LinearLayout linearLayout2 = new LinearLayout(player);
                    linearLayout2.setOrientation(0);
                    linearLayout2.setPadding(spacingMedium, spacingSmall, spacingMedium, spacingSmall);
                    linearLayout2.setFocusable(true);
                    final GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(0);
                    gradientDrawable.setCornerRadius((float) player.dpToPx(10));
                    gradientDrawable.setColor(-14014684);
                    gradientDrawable.setStroke(player.dpToPx(1), 587202559);
                    linearLayout2.setBackground(gradientDrawable);
                    // The row's background drawable is handed to the focus listener so its look
                    // can change as focus moves.
                    linearLayout2.setOnFocusChangeListener(new FocusHighlightListener(gradientDrawable, 2, player));
                    ImageView imageView = new ImageView(player);
                    imageView.setImageResource(R.drawable.ic_player_languages);
                    imageView.setColorFilter(-6710887);
                    imageView.setPadding(0, 0, spacingSmall, 0);
                    linearLayout2.addView(imageView);
                    // The adapter is kept in a holder so the result callback can reach it after
                    // construction.
                    final StateHolder adapterRef = new StateHolder();
                    // Mode 1 is Spinner.MODE_DROPDOWN.
                    Spinner spinner = new Spinner(player, 1);
                    final ArrayList arrayList = new ArrayList();
                    // The adapter reads the position and options holders plus an initially empty
                    // list, so it reflects whatever those hold when asked to draw.
                    LanguageAdapter languageAdapter = new LanguageAdapter(player, spacingSmall, positionRef, spacingLarge, optionsRef, arrayList);
                    adapterRef.value = languageAdapter;
                    spinner.setAdapter(languageAdapter);
                    GradientDrawable popupDrawable = new GradientDrawable();
                    popupDrawable.setShape(0);
                    popupDrawable.setCornerRadius((float) player.dpToPx(10));
                    popupDrawable.setColor(-14014684);
                    popupDrawable.setStroke(player.dpToPx(1), 587202559);
                    spinner.setPopupBackgroundDrawable(popupDrawable);
                    GradientDrawable spinnerDrawable = new GradientDrawable();
                    spinnerDrawable.setShape(0);
                    spinnerDrawable.setCornerRadius((float) player.dpToPx(8));
                    spinnerDrawable.setColor(285212672);
                    spinnerDrawable.setStroke(player.dpToPx(1), 587202559);
                    spinner.setBackground(spinnerDrawable);
                    spinner.setPadding(spacingSmall, player.dpToPx(10), spacingSmall, player.dpToPx(10));
                    spinner.setMinimumHeight(player.dpToPx(44));
                    // The spinner itself takes neither focus nor clicks; the row's click listener
                    // below opens it, so D-pad focus stays on the row.
                    spinner.setFocusable(false);
                    spinner.setClickable(false);
                    // Selection changes reach the shared session, options, language, position and
                    // results holders, the client and the root layout.
                    spinner.setOnItemSelectedListener(new LanguageSelectionListener(sessionState, optionsRef, languageRef, positionRef, player, client, resultsRef, linearLayout));
                    // Width 0 with weight 1 lets the spinner fill the row space left after the
                    // icon.
                    linearLayout2.addView(spinner, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    linearLayout2.setOnClickListener(new SpinnerOpenListener(2, spinner));
                    linearLayout.addView(linearLayout2);
                    final ProgressBar progressBar = new ProgressBar(player);
                    // Visibility 8 is GONE; the progress row stays hidden until a search starts.
                    progressBar.setVisibility(8);
                    progressBar.setPadding(0, spacingLarge, 0, spacingLarge);
                    LinearLayout linearLayout3 = new LinearLayout(player);
                    linearLayout3.setOrientation(0);
                    // Gravity 17 is CENTER, which centres the progress bar in its row.
                    linearLayout3.setGravity(17);
                    linearLayout3.setVisibility(8);
                    linearLayout3.addView(progressBar);
                    linearLayout.addView(linearLayout3);
                    // Results container, added as child 2 of the root.
                    LinearLayout linearLayout4 = new LinearLayout(player);
                    linearLayout4.setOrientation(1);
                    linearLayout4.setPadding(0, spacingMedium, 0, 0);
                    linearLayout.addView(linearLayout4);
                    // The scroll view wraps the whole root so long result lists stay reachable.
                    ScrollView scrollView = new ScrollView(player);
                    scrollView.addView(linearLayout);
                    // The OK button has no listener, so pressing it simply closes the dialog.
                    AlertDialog create = new AlertDialog.Builder(player, android.R.style.Theme_DeviceDefault_Dialog_Alert).setView(scrollView).setPositiveButton(player.getString(R.string.ok), null).show();
                    player.showDialog(create, new DialogCallback(player, 13));
                    // Width argument 440 is passed to the activity's own sizing method.
                    player.setDialogWidth(create, 440);
                    player.focusCheckedOption(create, linearLayout);
                    // The callback receives the same holders, spinner, client and root layout,
                    // which lets it update the adapter and language state when results arrive.
                    final SubtitleResultCallback resultCallback = new SubtitleResultCallback(optionsRef, resultsRef, sessionState, adapterRef, positionRef, languageRef, spinner, player, client, linearLayout);
                    // child 1 holds the progress indicator, child 2 the results list
                    final View childAt = linearLayout.getChildAt(1);
                    LinearLayout progressContainer = childAt instanceof LinearLayout ? (LinearLayout) childAt : null;
                    if (progressContainer != null) {
                        final View childAt2 = linearLayout.getChildAt(2);
                        LinearLayout resultsContainer = childAt2 instanceof LinearLayout ? (LinearLayout) childAt2 : null;
                        if (resultsContainer != null) {
                            // Visibility 0 is VISIBLE; the progress row is shown and old results
                            // are cleared before the new search begins.
                            progressContainer.setVisibility(0);
                            resultsContainer.removeAllViews();
                            Thread thread = player.progressThread;
                            // Any earlier search thread stored on the activity is interrupted so
                            // it stops competing with the new one, provided it checks for
                            // interruption.
                            if (thread != null) {
                                thread.interrupt();
                            }
                            // The task gets the TMDB id, the possibly null season and episode, the
                            // progress row, the language name map and the callback it reports
                            // results through.
                            Thread searchThread = new Thread(new SubtitleSearchTask(client, tmdbIdValue, season, episode, player, progressContainer, languageNames, resultCallback));
                            // A daemon thread does not keep the process alive if the player shuts
                            // down mid-search.
                            searchThread.setDaemon(true);
                            // The thread is stored before start so the next search click can find
                            // and interrupt it.
                            player.progressThread = searchThread;
                            searchThread.start();
                        }
                    }
                }
                return;
            }
        }
    }
}
