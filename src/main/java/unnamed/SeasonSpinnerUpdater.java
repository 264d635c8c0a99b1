/*
 * A Runnable whose mode, fixed by the constructor used, picks one of two jobs over four Object
 * fields. Mode 0 calls c(false) on the am's b and, for an enabled item that has a submenu, passes
 * that item to the ck1's q. Mode 1 refreshes an EpisodeBrowserView from the activity's episode
 * list and rebuilds the season labels only when the season list changes. It keeps the earlier
 * season selected where possible.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Runnable hai chế độ:
 *  - 0: xử lý mục menu được chọn
 *  - 1: khi hộp thoại còn hiện, nạp danh sách tập và cập nhật bộ chọn mùa; nếu catalogLoading thì thử lại sau 300 ms
 */
public final class SeasonSpinnerUpdater implements Runnable {

	public final int mode;

	/**
	 * Mode 0 constructor: the menu item is stored in dialogOrItem and the ck1 in target.
	 */
	public SeasonSpinnerUpdater(OnResult argument, am payload, fk1 dialogOrItem, ck1 target) {
		this.mode = 0;
		this.argument = argument;
		this.payload = payload;
		this.dialogOrItem = dialogOrItem;
		this.target = target;
	}

	public final Object payload;

	public final Object dialogOrItem;

	public final Object target;

	public final Object argument;

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				bm owner = (bm) ((OnResult) this.argument).r;
				fk1 item = (fk1) this.dialogOrItem;
				am menuState = (am) this.payload;
				if (menuState != null) {
					// owner.P is true only during the c(false) call and is reset right after it.
					owner.P = true;
					menuState.b.c(false);
					owner.P = false;
				}

				// Items that are disabled or have no submenu are not passed to q.
				if (item.isEnabled() && item.hasSubMenu()) {
					((ck1) this.target).q(item, null, 4);
				}
				break;
			default:
				NativePlayerActivity activity = (NativePlayerActivity) this.payload;
				// All four conditions must hold, or the run does nothing. This same check is what
				// ends the 300 ms retries once the dialog is no longer shown.
				if (activity.episodeDialogOpen && ((AlertDialog) this.dialogOrItem).isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
					activity.loadEpisodeCatalog();
					// If catalogLoading is still set after loadEpisodeCatalog, the else branch
					// reposts this same runnable.
					if (!activity.catalogLoading) {
						EpisodeBrowserView browser = (EpisodeBrowserView) this.target;
						List episodes = activity.bookmarks;
						boolean blurSpoilers = activity.blurSpoilers;
						sk2 expandedKeys = NativePlayerActivity.revealedEpisodeKeys(activity.audioTracksJson, (String) this.argument, activity.isNearEnd());
						int defaultValue = EpisodeBrowserView.DEFAULT_VALUE;
						// This is read before browser.episodes is replaced. The first fill goes
						// through filterBySeason, and later fills filter inline below.
						boolean wasEmpty = browser.episodes.isEmpty();
						Spinner seasonSpinner = browser.seasonSpinner;
						// The season at the spinner's current position is captured before the list
						// is replaced, so the same season can be selected again after a rebuild.
						Integer previousSeason = (Integer) CollectionUtil.x0(seasonSpinner.getSelectedItemPosition(), browser.seasons);
						browser.episodes = episodes;
						browser.blurSpoilers = blurSpoilers;
						browser.expandedKeys = expandedKeys;
						browser.loading = false;
						browser.updateVisibility();
						ArrayList seasonNumbers = new ArrayList<>(CollectionHelper.n0(episodes));
						Iterator episodeIterator = episodes.iterator();
						while (episodeIterator.hasNext()) {
							// There is one entry per episode, and optInt gives 0 when "season" is
							// missing.
							seasonNumbers.add(Integer.valueOf(((JSONObject) episodeIterator.next()).optInt("season")));
						}

						List seasons = CollectionUtil.F0(CollectionUtil.K0(CollectionUtil.N0(seasonNumbers)));
						// Labels and the selection are rebuilt only when the season list differs,
						// so an unchanged list leaves the spinner as it is.
						if (!seasons.equals(browser.seasons)) {
							browser.seasons = seasons;
							SpinnerAdapter spinnerAdapter = seasonSpinner.getAdapter();
							ArrayAdapter arrayAdapter = (ArrayAdapter) spinnerAdapter;
							arrayAdapter.clear();
							Iterable currentSeasons = browser.seasons;
							ArrayList labels = new ArrayList<>(CollectionHelper.n0(currentSeasons));
							Iterator seasonIterator = currentSeasons.iterator();
							while (seasonIterator.hasNext()) {
								int seasonNumber = ((Number) seasonIterator.next()).intValue();
								Context context = browser.getContext();
								labels.add(context.getString(R.string.player_season, seasonNumber));
							}

							arrayAdapter.addAll(labels);
							List spinnerSeasons = browser.seasons;
							Integer selectedSeason = previousSeason;
							// With no earlier season, the season of the episode whose "key"
							// matches browser.selectedKey is used. If none matches, selectedSeason
							// stays null.
							if (selectedSeason == null) {
								JSONObject match = null;
								Iterator keyIterator = episodes.iterator();
								while (keyIterator.hasNext()) {
									JSONObject episode = (JSONObject) keyIterator.next();
									if (w21.b(episode.optString("key"), browser.selectedKey)) {
										match = episode;
										break;
									}
								}

								if (match != null) {
									selectedSeason = match.optInt("season");
								}
							}

							// indexOf gives -1 for a null or absent season, and the spinner then
							// falls back to index 0. For example, seasons [1, 2] with a selected
							// season of 3 selects index 0.
							int index = spinnerSeasons.indexOf(selectedSeason);
							seasonSpinner.setSelection(index >= 0 ? index : 0);
						}

						// The selection is read again after any rebuild. If the position maps to
						// no season, CollectionUtil.w0 of the seasons is tried, and with no
						// seasons at all the run ends.
						Integer currentSeason = (Integer) CollectionUtil.x0(seasonSpinner.getSelectedItemPosition(), browser.seasons);
						if (currentSeason == null) {
							currentSeason = (Integer) CollectionUtil.w0(browser.seasons);
							if (currentSeason == null) {
								return;
							}
						}

						int selected = currentSeason;
						if (wasEmpty) {
							browser.filterBySeason(selected);
						} else {
							// Episodes of the selected season are kept, ordered with
							// SortComparator(6) through CollectionUtil.G0, and the list adapter,
							// if present, is notified.
							ArrayList filtered = new ArrayList<>();

							for (Object episode : episodes) {
								if (((JSONObject) episode).optInt("season") == selected) {
									filtered.add(episode);
								}
							}

							browser.visibleEpisodes = CollectionUtil.G0(filtered, new SortComparator(6));
							ListAdapterBase listAdapter = browser.episodeList.getAdapter();
							if (listAdapter != null) {
								listAdapter.notifyDataSetChanged();
							}
						}
					} else {
						// The retry goes through the activity's mainHandler and reruns this
						// instance with the same fields.
						activity.mainHandler.postDelayed(this, 300L);
					}
				}
				return;
		}
	}

	/**
	 * Mode 1 constructor: argument is the String passed to revealedEpisodeKeys together with the
	 * activity's audioTracksJson.
	 */
	public SeasonSpinnerUpdater(NativePlayerActivity payload, AlertDialog dialogOrItem, EpisodeBrowserView target, String argument) {
		this.mode = 1;
		this.payload = payload;
		this.dialogOrItem = dialogOrItem;
		this.target = target;
		this.argument = argument;
	}
}
