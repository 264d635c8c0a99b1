/*
 * Reads live channels, channel groups and EPG programs from the channel SQLite database and maps
 * rows to ChannelEntry, ChannelSummary and ZappingProgram objects; the same class also implements
 * a media clock that forwards to a standalone clock or to an enabled renderer clock. In the
 * database role, loadChannels builds one SQL query and passes the first row of each group to
 * readChannel, which adds per-source playback JSON from getChannelJson; withCurrentPrograms then
 * attaches the program airing now, read through readProgram. The untyped fields hold different
 * objects depending on the constructor: db is the SQLiteDatabase, the StandaloneClock or the Host;
 * cache is the JSON map or the renderer clock; sourceIndex is the SourceIndex or the
 * ClockListener. Each method casts the fields to the types of its own role, so database methods
 * need an instance built as a database and clock methods need one built with a ClockListener, or
 * the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class LocalChannelDb implements MediaClock, ChannelCache {
    /**
     * Set once per constructor to the SQLiteDatabase, the StandaloneClock or the Host, and cast
     * back to that type at each use.
     */
    public final Object db;
    /**
     * A SourceIndex used to resolve xtream stream URLs and to look up source name, logo, EPG,
     * label and catchup, or the ClockListener in the clock role; open() leaves it null, so those
     * lookups yield null or empty values.
     */
    public Object sourceIndex;
    /**
     * In the database role, adds the category and icon_url columns to program queries and makes
     * readProgram read them; in the clock role, while true, getPositionUs and isEnded answer from
     * the standalone clock.
     */
    public boolean withDetails;
    /**
     * Adds catchup_id to program queries and makes readProgram read it; the select list and
     * readProgram check the same flag, so both stay in step.
     */
    public boolean withCatchup;
    /**
     * Read as an AffixStripper by readChannel and loadChannelsInGroup; enableRendererClock stores
     * the renderer here instead.
     */
    public Object nameCleaner;
    /**
     * Holds the per-source playback JSON map in the database role, or the enabled renderer clock
     * in the clock role (null until one is enabled).
     */
    public Object cache;

    public LocalChannelDb(SQLiteDatabase db, SourceIndex sourceIndex, boolean withDetails, boolean withCatchup,
            AffixStripper nameCleaner) {
        this.db = db;
        this.sourceIndex = sourceIndex;
        this.withDetails = withDetails;
        this.withCatchup = withCatchup;
        this.nameCleaner = nameCleaner;
        // Starts empty; getChannelJson fills one entry per source id on first use, and a
        // ConcurrentHashMap keeps this working when several threads read channels at once.
        cache = new ConcurrentHashMap<>();
    }

    /** The file name of the channel database that the Dart side writes, in the app's databases folder. */
    public static final String DATABASE_NAME = "dorromex_local.db";

    /** The channel database opened read-only, or null when it is not there or cannot be opened; the caller closes it. */
    public static LocalChannelDb open(Context context, AffixStripper nameCleaner) {
        // getDatabasePath only builds the path; the isFile check means a missing database gives
        // null instead of creating an empty file.
        File file = context.getDatabasePath(DATABASE_NAME);
        if (!file.isFile()) {
            return null;
        }
        try {
            // Read-only, with details on, catchup off and no SourceIndex, so channels from this
            // instance get no xtream URL resolution and no source name, logo, EPG or catchup.
            return new LocalChannelDb(SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY), null, true, false, nameCleaner);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static int getIntColumn(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the
        // result, so every query must select each column its reader asks for; SQL NULL becomes 0.
        int idx = cursor.getColumnIndexOrThrow(column);
        if (cursor.isNull(idx)) {
            return 0;
        }
        return cursor.getInt(idx);
    }

    /**
     * Same rule as getIntColumn, with SQL NULL read as 0L.
     */
    public static long getLongColumn(Cursor cursor, String column) {
        int idx = cursor.getColumnIndexOrThrow(column);
        if (cursor.isNull(idx)) {
            return 0L;
        }
        return cursor.getLong(idx);
    }

    /**
     * SQL NULL comes back as null, unlike the numeric readers, so callers choose their own
     * default.
     */
    public static String getStringColumn(Cursor cursor, String column) {
        int idx = cursor.getColumnIndexOrThrow(column);
        if (cursor.isNull(idx)) {
            return null;
        }
        return cursor.getString(idx);
    }

    public static String buildHiddenCategoryClause(Set skipIds) {
        // SQLite reads the literal 1 as true, so with nothing to hide every row is marked visible
        // without a subquery.
        if (skipIds.isEmpty()) {
            return "1";
        }
        // The NOT EXISTS is false as soon as any one category link of the channel is in skipIds,
        // so a channel is hidden even when it also sits in a shown category; each id passes
        // through SqlTransform before the comma join.
        return IndentUtils.trimIndent("NOT EXISTS (\n            SELECT 1 FROM local_channel_categories hidden_lcc\n            WHERE hidden_lcc.channel_id = c.id\n              AND hidden_lcc.category_id IN ("
                + CollectionUtils.joinToString(skipIds, ",", null, null, new SqlTransform(21), 30) + ")\n        )");
    }

    /**
     * Returns a list in the same order with the program airing now attached to each matching
     * channel, or the very same list instance when no channel has a usable tvg id or no program
     * matches.
     */
    public static List withCurrentPrograms(LocalChannelDb localDb, List channels) throws IOException {
        // Read once so every chunk query and the log line use the same instant.
        long now = System.currentTimeMillis();
        // Group the tvg ids of all channels by their source
        LinkedHashMap idsBySource = new LinkedHashMap<>();
        for (ChannelEntry channel : (List<ChannelEntry>) channels) {
            String sourceId = channel.sourceId;
            String tvgId = channel.tvgId;
            // Channels without a source or tvg id are left out of the queries and later copied
            // through unchanged.
            if (sourceId.length() == 0 || tvgId == null || tvgId.length() == 0) {
                continue;
            }
            // LinkedHashMap and LinkedHashSet keep first-seen order and drop duplicate tvg ids, so
            // each id is bound only once per source.
            Object ids = idsBySource.get(channel.sourceId);
            if (ids == null) {
                ids = new LinkedHashSet<>();
                idsBySource.put(channel.sourceId, ids);
            }
            ((Set) ids).add(tvgId);
        }
        // Nothing to look up, so no query runs.
        if (idsBySource.isEmpty()) {
            return channels;
        }
        // Programs store times in whole seconds (readProgram multiplies by 1000), so the clock is
        // divided down; 123456 ms gives "123".
        String nowSec = String.valueOf(now / 1000L);
        // Must match what readProgram reads under the same withDetails flag, or
        // getColumnIndexOrThrow fails on the missing column.
        String detailColumns = localDb.withDetails ? ", category, icon_url" : "";
        HashMap programs = new HashMap<>();
        int matched = 0;
        for (Iterator iterator = idsBySource.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String sourceId = (String) entry.getKey();
            Iterable tvgIds = (Set) entry.getValue();
            // Split into chunks of at most 900 ids
            ArrayList chunks;
            if (tvgIds instanceof RandomAccess && tvgIds instanceof List) {
                List idList = (List) tvgIds;
                int size = idList.size();
                // Example: 1900 ids give 2 full chunks plus 1 partial, so 3 chunks of 900, 900 and
                // 100.
                int fullChunks = size / 900;
                int partialChunk = size % 900 == 0 ? 0 : 1;
                chunks = new ArrayList<>(fullChunks + partialChunk);
                // The start >= 0 test stops the loop if start += 900 ever wraps past
                // Integer.MAX_VALUE.
                for (int start = 0; start >= 0 && start < size; start += 900) {
                    int count = size - start;
                    if (900 <= count) {
                        count = 900;
                    }
                    ArrayList chunk = new ArrayList<>(count);
                    for (int offset = 0; offset < count; offset++) {
                        chunk.add(idList.get(offset + start));
                    }
                    chunks.add(chunk);
                }
            } else {
                chunks = new ArrayList<>();
                Iterator source = tvgIds.iterator();
                Iterator chunkIterator;
                if (!source.hasNext()) {
                    chunkIterator = NoElementsIterator.INSTANCE;
                } else {
                    // ChunkIterator and ChunkProducer are linked to each other before the first
                    // hasNext, and the while loop below drains the chunks into lists.
                    ChunkIterator builder = new ChunkIterator();
                    ChunkProducer producer = new ChunkProducer(source, builder);
                    producer.scope = builder;
                    builder.nextStep = producer;
                    chunkIterator = builder;
                }
                while (chunkIterator.hasNext()) {
                    chunks.add((List) chunkIterator.next());
                }
            }
            // Each chunk binds its ids plus three other values, which keeps a query under SQLite's
            // well-known default limit of 999 host parameters.
            for (List chunk : (ArrayList<List>) chunks) {
                // Each chunk id passes through SqlTransform; bind arguments are positional, so
                // this list must yield exactly one bind marker per id for rawQuery to accept the
                // argument count.
                String placeholders = CollectionUtils.joinToString(chunk, ",", null, null, new SqlTransform(19), 30);
                // A program is current when start_time <= now < end_time, so one ending exactly
                // now is already excluded.
                String sql = IndentUtils.trimIndent(ConcatUtils.concatBuilder("\n                    SELECT tvg_id, id, title, description, start_time, end_time",
                        detailColumns, localDb.withCatchup ? ", catchup_id" : "",
                        "\n                    FROM local_epg_programs\n                    WHERE source_id = ? AND tvg_id IN (",
                        placeholders)
                        .append(")\n                      AND start_time <= ? AND end_time > ?\n                ")
                        .toString());
                // Argument order follows the SQL: the source id, then the chunk ids in order, then
                // now for the start test and again for the end test.
                String[] args = (String[]) CollectionUtils.plus(CollectionUtils.plus(ListUtils.listOf(sourceId), chunk),
                        ArrayUtils.asList(new String[]{nowSec, nowSec}))
                        .toArray(new String[0]);
                try (Cursor cursor = ((SQLiteDatabase) localDb.db).rawQuery(sql, args)) {
                    while (cursor.moveToNext()) {
                        String tvgId = getStringColumn(cursor, "tvg_id");
                        if (tvgId == null) {
                            tvgId = "";
                        }
                        // Keyed by source and tvg id; if two rows overlap the same instant, the
                        // one the cursor returns last wins.
                        programs.put(new Couple(sourceId, tvgId), localDb.readProgram(cursor));
                    }
                }
            }
        }
        if (programs.isEmpty()) {
            return channels;
        }
        // Sized to the input because every channel, matched or not, is copied across in order.
        ArrayList result = new ArrayList<>(IterableUtils.collectionSize(channels));
        for (ChannelEntry channel : (List<ChannelEntry>) channels) {
            String tvgId = channel.tvgId;
            String sourceId = channel.sourceId;
            if (tvgId != null && tvgId.length() != 0) {
                ZappingProgram program = (ZappingProgram) programs.get(new Couple(sourceId, tvgId));
                if (program != null) {
                    // Counts only channels whose program was replaced, for the log line below.
                    matched++;
                    // This copies every field and replaces only the program, so any new ChannelEntry
                    // field must be passed through here as well.
                    channel = new ChannelEntry(channel.id, channel.name, channel.logoUrl, channel.groupTitle,
                            channel.streamUrl, channel.tvArchive, channel.tvArchiveDuration, sourceId, channel.tvgId,
                            channel.xtreamHost, channel.xtreamUsername, channel.xtreamPassword, channel.xtreamStreamId,
                            channel.catchupUrlMode, program, channel.liveGroupKey, channel.catchupUrlTemplate,
                            channel.catchupCorrectionSeconds, channel.headers);
                }
            }
            result.add(channel);
        }
        // Logs input size and matches, for example "120 channels → 37 now-playing".
        Log.d("ZappingLocalDb", "withCurrentPrograms: " + channels.size() + " channels \u2192 " + matched + " now-playing");
        return result;
    }

    /**
     * Builds one ChannelEntry from a local_channels row; the cursor must include source_id,
     * stream_url, xtream_id, user_rename, raw_name, cleaned_name, source_poster_url, tv_archive,
     * tv_archive_duration and tvg_id, and channelId also drives the playback JSON lookup.
     */
    public ChannelEntry readChannel(Cursor cursor, String channelId, String groupKey, boolean swapRoles)
            throws UnsupportedEncodingException {
        SourceIndex localAppDb = (SourceIndex) this.sourceIndex;
        String sourceId = getStringColumn(cursor, "source_id");
        if (sourceId == null) {
            sourceId = "";
        }
        String streamUrl = getStringColumn(cursor, "stream_url");
        if (streamUrl == null) {
            streamUrl = "";
        }
        // Checked separately because getIntColumn turns NULL into 0 as well, and only a present,
        // positive id counts.
        boolean xtreamNull = cursor.isNull(cursor.getColumnIndexOrThrow("xtream_id"));
        int xtreamId = getIntColumn(cursor, "xtream_id");
        // A stored URL wins; only an empty one falls back to the SourceIndex, so xtream_id 42 with
        // no URL resolves through resolveStreamUrl(42, sourceId), and any miss ends as "".
        if (streamUrl.length() <= 0) {
            if (!xtreamNull && xtreamId > 0 && localAppDb != null) {
                streamUrl = localAppDb.resolveStreamUrl(xtreamId, sourceId);
                if (streamUrl == null) {
                    streamUrl = "";
                }
            } else {
                streamUrl = "";
            }
        }

        String displayName = getStringColumn(cursor, "user_rename");
        if (displayName == null || displayName.length() <= 0) {
            displayName = null;
        }
        // In favourites mode the raw name is shown as is, while the normal path falls back to
        // cleaned_name and then strips affixes even from a user rename.
        if (swapRoles) {
            // Without a user rename, fall back to the raw name
            if (displayName == null) {
                String rawName = getStringColumn(cursor, "raw_name");
                displayName = rawName != null ? rawName : "";
            }
        } else {
            AffixStripper stripper = (AffixStripper) this.nameCleaner;
            if (displayName == null) {
                String cleanedName = getStringColumn(cursor, "cleaned_name");
                displayName = cleanedName != null ? cleanedName : "";
            }
            displayName = stripper.stripAffixes(displayName);
        }

        // One extra query per channel for its source reference; the parsed per-source JSON is
        // reused through the cache.
        JSONObject entry = getChannelJson(channelId);

        // Empty poster URLs become null so the entry has no logo instead of an empty one.
        String posterUrl = getStringColumn(cursor, "source_poster_url");
        if (posterUrl == null || posterUrl.length() <= 0) {
            posterUrl = null;
        }

        boolean hasArchive = getIntColumn(cursor, "tv_archive") != 0;
        int archiveDuration = getIntColumn(cursor, "tv_archive_duration");
        String tvgColumn = getStringColumn(cursor, "tvg_id");
        String tvgId = tvgColumn != null && tvgColumn.length() > 0 ? tvgColumn : null;

        String sourceNm;
        // The four source fields below each repeat the same map lookup; with no SourceIndex or an
        // unknown source id they all stay null.
        if (localAppDb != null) {
            SourceInfo info = (SourceInfo) localAppDb.sources.get(sourceId);
            sourceNm = info != null ? info.name : null;
        } else {
            sourceNm = null;
        }
        String srcLogo;
        if (localAppDb != null) {
            SourceInfo info = (SourceInfo) localAppDb.sources.get(sourceId);
            srcLogo = info != null ? info.logo : null;
        } else {
            srcLogo = null;
        }
        String srcEpg;
        if (localAppDb != null) {
            SourceInfo info = (SourceInfo) localAppDb.sources.get(sourceId);
            srcEpg = info != null ? info.epg : null;
        } else {
            srcEpg = null;
        }
        // For example xtream_id 1234 gives "1234", while NULL, 0 or a negative id gives null.
        String xtreamIdStr = !xtreamNull && xtreamId > 0 ? String.valueOf(xtreamId) : null;
        String srcCatchup;
        if (localAppDb != null) {
            SourceInfo info = (SourceInfo) localAppDb.sources.get(sourceId);
            srcCatchup = info != null ? info.catchup : null;
        } else {
            srcCatchup = null;
        }

        String catchup;
        // optString yields "" for a missing key, and the literal text "null" is treated as absent
        // as well.
        if (entry == null || (catchup = entry.optString("catchup")) == null || catchup.length() <= 0
                || catchup.equals("null")) {
            catchup = null;
        }
        // With no playback entry the correction is 0.
        int corr = entry != null ? entry.optInt("correction", 0) : 0;

        JSONObject hdrs = null;
        if (entry != null) {
            hdrs = entry.optJSONObject("headers");
        }
        Map map;
        if (hdrs != null) {
            // Header values are copied as strings in the JSON object's key order into a new map,
            // so the entry keeps its own copy.
            Iterator<String> keys = hdrs.keys();
            OnceSequence keySequence = SequenceUtils.asSequence(keys);
            map = new LinkedHashMap<>();
            for (Iterator iterator = ((OnceSequence) keySequence).iterator(); iterator.hasNext();) {
                Object key = iterator.next();
                map.put(key, hdrs.optString((String) key));
            }
        } else {
            // No headers gives the shared empty map, not a new one.
            map = NoEntriesMap.INSTANCE;
        }

        // The source poster is the logo; groupTitle and the program are always null here;
        // withCurrentPrograms fills in the program.
        return new ChannelEntry(channelId, displayName, posterUrl, null, streamUrl, hasArchive,
                archiveDuration, sourceId, tvgId, sourceNm, srcLogo, srcEpg,
                xtreamIdStr, srcCatchup, null, groupKey,
                catchup, corr, map);
    }

    // Media clock: the standalone clock is used unless a renderer clock is enabled
    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        // A renderer clock, when enabled, gets the parameters first, and whatever it reports back
        // is what the standalone clock gets, so both clocks hold the same values.
        MediaClock mediaClock = (MediaClock) this.cache;
        if (mediaClock != null) {
            mediaClock.setPlaybackParameters(playbackParameters);
            playbackParameters = ((MediaClock) this.cache).getPlaybackParameters();
        }
        ((StandaloneClock) this.db).setPlaybackParameters(playbackParameters);
    }

    /**
     * Position comes from the standalone clock while withDetails is set; otherwise the renderer
     * clock in cache must already be enabled, or the call fails on null.
     */
    @Override
    public long getPositionUs() {
        if (this.withDetails) {
            return ((StandaloneClock) this.db).getPositionUs();
        }
        MediaClock mediaClock = (MediaClock) this.cache;
        return mediaClock.getPositionUs();
    }

    /**
     * The standalone clock never reports an end; only a renderer clock can.
     */
    @Override
    public boolean isEnded() {
        if (this.withDetails) {
            return false;
        }
        MediaClock mediaClock = (MediaClock) this.cache;
        return mediaClock.isEnded();
    }

    /**
     * NULLIF turns an empty live_group_key into NULL and COALESCE then falls back to the id, so
     * key '' on channel "abc" gives "abc"; an unknown id gives null. Unlike loadChannelsInGroup,
     * the type is not checked.
     */
    public String findGroupKey(String channelId) {
        try (Cursor row = ((SQLiteDatabase) this.db)
                .rawQuery("SELECT COALESCE(NULLIF(live_group_key, ''), id) AS gk FROM local_channels WHERE id = ? LIMIT 1",
                        new String[]{channelId})) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /**
     * Prefers the renderer clock's parameters once one is enabled, otherwise those kept on the
     * standalone clock.
     */
    @Override
    public PlaybackParameters getPlaybackParameters() {
        MediaClock mediaClock = (MediaClock) this.cache;
        if (mediaClock != null) {
            return mediaClock.getPlaybackParameters();
        }
        return (PlaybackParameters) ((StandaloneClock) this.db).playbackParameters;
    }

    /**
     * categoryIds is a comma list such as "3, 7,,9"; after trimming, blanks and ids in
     * hiddenCategoryIds are dropped, and an empty result returns the shared empty list without a
     * query.
     */
    public List loadChannels(String categoryIds, Map sourceOrder, boolean isFavorites, Set hiddenCategoryIds)
            throws IOException {
        // Parse comma-separated category IDs
        Iterable parts = StringUtils.split(categoryIds, new char[]{','}, 6);
        ArrayList trimmedIds = new ArrayList<>(IterableUtils.collectionSize(parts));
        for (String part : (Iterable<String>) parts) {
            trimmedIds.add(StringUtils.trim(part).toString());
        }
        ArrayList ids = new ArrayList<>();
        for (Object element : trimmedIds) {
            String id = (String) element;
            if (id.length() > 0 && !hiddenCategoryIds.contains(id)) {
                ids.add(element);
            }
        }
        // All ids blank or hidden means no category to query, and an empty IN list would not be
        // valid SQL.
        if (ids.isEmpty()) {
            return NoElementsList.INSTANCE;
        }

        // Category ids pass through SqlTransform and are placed into the SQL text itself, not
        // bound as arguments, which is why rawQuery below gets null arguments.
        String idFilter = CollectionUtils.joinToString(ids, ",", null, null, new SqlTransform(21), 30);
        // Build source priority CASE
        String sourceCase = sourceOrder.isEmpty() ? ""
                : ConcatUtils.concat("CASE c.source_id ",
                        CollectionUtils.joinToString(sourceOrder.entrySet(), " ", null, null, new SqlTransform(20), 30),
                        " ELSE 999999 END,");

        // members keeps each channel once with its lowest user_order across the chosen categories;
        // rows are sorted by source priority (unlisted sources rank as 999999), then source_order,
        // then a quality score that is 1 for plain, 5 for hevc and 10 for 4k/uhd/2160p, ascending,
        // then id.
        String sql = IndentUtils.trimIndent(ConcatUtils.concatBuilder("\n            WITH members AS (\n                SELECT channel_id, MIN(user_order) AS user_order FROM local_channel_categories\n                WHERE category_id IN (",
                idFilter,
                ") GROUP BY channel_id\n            )\n            SELECT c.id, c.cleaned_name, c.raw_name, c.user_rename, c.source_poster_url,\n                   c.stream_url, c.tv_archive, c.tv_archive_duration, c.source_order,\n                   c.source_id, c.tvg_id, c.xtream_id, c.live_group_key,\n                   members.user_order, ",
                buildHiddenCategoryClause(hiddenCategoryIds),
                " AS visible\n            FROM members JOIN local_channels c ON c.id = members.channel_id\n            WHERE c.type = 'live' AND c.is_hidden = 0\n            ORDER BY ")
                .append(sourceCase)
                .append(" c.source_order, CASE WHEN LOWER(c.quality) LIKE '%4k%'   OR LOWER(c.quality) LIKE '%uhd%'   OR LOWER(c.quality) LIKE '%2160p%' THEN 10 WHEN LOWER(c.quality) LIKE '%hevc%' THEN 5 ELSE 1 END, c.id\n        ")
                .toString());

        // Keep one entry per group key, merging the lowest orders
        LinkedHashMap groupMap = new LinkedHashMap<>();
        // The first row seen for a group key, in SQL order, becomes that group's channel; later
        // rows with the same key only lower its orders.
        try (Cursor channelCursor = ((SQLiteDatabase) this.db).rawQuery(sql, null)) {
            while (channelCursor.moveToNext()) {
                String channelId = getStringColumn(channelCursor, "id");
                if (channelId == null) {
                    channelId = "";
                }
                String groupKey;
                // In favourites mode every channel is its own group, so nothing is merged;
                // readChannel also gets isFavorites as swapRoles and so shows raw names there.
                if (!isFavorites) {
                    groupKey = getStringColumn(channelCursor, "live_group_key");
                    if (groupKey == null || groupKey.length() <= 0) {
                        groupKey = channelId;
                    }
                } else {
                    groupKey = channelId;
                }

                // A NULL user_order stays null instead of 0, so a channel without a category order
                // does not sort as if it had order 0.
                long srcOrder = getLongColumn(channelCursor, "source_order");
                Long catOrder;
                if (channelCursor.isNull(channelCursor.getColumnIndexOrThrow("user_order"))) {
                    catOrder = null;
                } else {
                    catOrder = getLongColumn(channelCursor, "user_order");
                }

                // Merging keeps the lowest of each order: source_order 5 then 2 gives 2, and a
                // null category order is replaced by the first non-null one.
                ChannelGroupAccumulator existing = (ChannelGroupAccumulator) groupMap.get(groupKey);
                if (existing != null) {
                    existing.sourceOrder = Math.min(existing.sourceOrder, srcOrder);
                    Long currentOrder = existing.categoryOrder;
                    if (catOrder != null && (currentOrder == null || catOrder < currentOrder)) {
                        existing.categoryOrder = catOrder;
                    }
                    continue;
                }
                // Visibility is judged on the group's first row only: if that row is hidden the
                // group keeps a null channel and is dropped below, even when a later row of the
                // group would be visible; readChannel is skipped for hidden rows.
                ChannelEntry channel = getIntColumn(channelCursor, "visible") != 0
                        ? readChannel(channelCursor, channelId, groupKey, isFavorites) : null;
                groupMap.put(groupKey, new ChannelGroupAccumulator(channel, srcOrder, catOrder));
            }
        }

        // Order the groups with the chained comparator, then keep the visible channels
        Collection groups = groupMap.values();
        // The comparator chain from SortComparator and three GroupComparator levels sets the final
        // order; the input is the groups in first-row SQL order.
        SortComparator selector = new SortComparator(21);
        GroupComparator firstComparator = new GroupComparator(selector, 0);
        GroupComparator secondComparator = new GroupComparator(firstComparator, 1);
        Iterable sorted = CollectionUtils.sortedWith(groups, new GroupComparator(secondComparator, 2));

        ArrayList result = new ArrayList<>();
        // Groups whose first row was hidden carry no channel and are left out here, after sorting.
        for (ChannelGroupAccumulator acc : (Iterable<ChannelGroupAccumulator>) sorted) {
            ChannelEntry channel = acc.channel;
            if (channel != null) {
                result.add(channel);
            }
        }
        return result;
    }

    /**
     * Returns the programs that overlap the window from fromMs to toMs, oldest start first; a
     * program counts when it ends after the start and begins before the end.
     */
    public ArrayList loadPrograms(String sourceId, String tvgId, long fromMs, long toMs) throws IOException {
        // Integer division truncates, so 1999 ms becomes 1 s; a program ending at second 1 is then
        // excluded even though 1999 ms lies after it.
        long fromSec = fromMs / 1000L;
        long toSec = toMs / 1000L;

        // Build the select-list — conditionally include details/catchup
        String sql = IndentUtils.trimIndent("\n            SELECT id, title, description, start_time, end_time"
                + (withDetails ? ", category, icon_url" : "") + (withCatchup ? ", catchup_id" : "")
                + "\n            FROM local_epg_programs\n            WHERE source_id = ?\n              AND tvg_id = ?\n              AND end_time > ?\n              AND start_time < ?\n            ORDER BY start_time ASC\n        ");

        // Each row is read with readProgram, whose column reads follow the same withDetails and
        // withCatchup flags as the select list above.
        ArrayList result = new ArrayList<>();
        try (Cursor cursor = ((SQLiteDatabase) this.db).rawQuery(sql,
                new String[]{sourceId, tvgId, String.valueOf(fromSec), String.valueOf(toSec)})) {
            while (cursor.moveToNext()) {
                result.add(readProgram(cursor));
            }
        }
        return result;
    }

    /**
     * Lists every visible live channel that shares the group key of channelId, optionally limited
     * to sourceIds, as ChannelSummary rows with the requested channel flagged as current.
     */
    public List loadChannelsInGroup(String channelId, List sourceIds, Set hiddenCategoryIds) {
        try {
            SourceIndex localAppDb = (SourceIndex) this.sourceIndex;
            SQLiteDatabase database = (SQLiteDatabase) this.db;
            String gk;
            // The group key is derived as in findGroupKey but only for live channels; an unknown
            // or non-live id gives the shared empty list.
            try (Cursor row = database.rawQuery("SELECT COALESCE(NULLIF(live_group_key, ''), id) AS gk FROM local_channels WHERE id = ? AND type = 'live' LIMIT 1",
                    new String[]{channelId})) {
                if (!row.moveToFirst()) {
                    return NoElementsList.INSTANCE;
                }
                gk = row.getString(0);
            }

            // The same hidden-category clause as loadChannels, but here it filters rows in WHERE
            // instead of producing a visible column.
            String hiddenClause = buildHiddenCategoryClause(hiddenCategoryIds);
            String q;
            String[] params;
            // With no source filter only the group key is bound; otherwise each source id passes
            // through SqlTransform into the IN list.
            if (sourceIds.isEmpty()) {
                q = IndentUtils.trimIndent("\n                SELECT id, cleaned_name, user_rename, quality, source_id, stream_url,\n                       xtream_id, source_order, tv_archive, tv_archive_duration, tvg_id\n                FROM local_channels c\n                WHERE c.type = 'live'\n                  AND c.is_hidden = 0\n                  AND COALESCE(NULLIF(live_group_key, ''), id) = ?\n                  AND "
                        + hiddenClause + "\n                ORDER BY source_order ASC, id ASC\n            ");
                params = new String[]{gk};
            } else {
                q = IndentUtils.trimIndent("\n                SELECT id, cleaned_name, user_rename, quality, source_id, stream_url,\n                       xtream_id, source_order, tv_archive, tv_archive_duration, tvg_id\n                FROM local_channels c\n                WHERE c.type = 'live'\n                  AND c.is_hidden = 0\n                  AND c.source_id IN ("
                        + CollectionUtils.joinToString(sourceIds, ",", null, null, new SqlTransform(22), 30)
                        + ")\n                  AND COALESCE(NULLIF(live_group_key, ''), id) = ?\n                  AND "
                        + hiddenClause + "\n                ORDER BY source_order ASC, id ASC\n            ");
                // Source ids first, then the group key
                String[] sourceArgs = (String[]) sourceIds.toArray(new String[0]);
                // Bind order matches the SQL, with the source ids for the IN list first and the
                // group key last; ["a","b"] gives ["a","b", gk].
                int length = sourceArgs.length;
                params = Arrays.copyOf(sourceArgs, length + 1);
                params[length] = gk;
            }

            ArrayList result = new ArrayList<>();
            try (Cursor row = database.rawQuery(q, params)) {
                while (row.moveToNext()) {
                    String sourceId = getStringColumn(row, "source_id");
                    if (sourceId == null) {
                        sourceId = "";
                    }
                    String streamUrl = getStringColumn(row, "stream_url");
                    if (streamUrl == null) {
                        streamUrl = "";
                    }
                    boolean xtreamNull = row.isNull(row.getColumnIndexOrThrow("xtream_id"));
                    int xtreamId = getIntColumn(row, "xtream_id");
                    // Same stream URL fallback as readChannel: a stored URL wins, then an xtream
                    // id through the SourceIndex, otherwise "".
                    if (streamUrl.length() <= 0) {
                        if (!xtreamNull && xtreamId > 0 && localAppDb != null) {
                            streamUrl = localAppDb.resolveStreamUrl(xtreamId, sourceId);
                            if (streamUrl == null) {
                                streamUrl = "";
                            }
                        } else {
                            streamUrl = "";
                        }
                    }
                    String id = getStringColumn(row, "id");
                    if (id == null) {
                        id = "";
                    }
                    String userRename = getStringColumn(row, "user_rename");
                    if (userRename == null || userRename.length() <= 0) {
                        userRename = null;
                    }
                    AffixStripper sorter = (AffixStripper) this.nameCleaner;
                    if (userRename == null) {
                        userRename = getStringColumn(row, "cleaned_name");
                        if (userRename == null) {
                            userRename = "";
                        }
                    }
                    // Unlike readChannel there is no raw-name branch here: user rename, else
                    // cleaned_name, always stripped.
                    String cleanName = sorter.stripAffixes(userRename);
                    String quality = getStringColumn(row, "quality");
                    if (quality == null) {
                        quality = "";
                    }
                    // The label defaults to "" while name, logo, EPG and catchup below stay null
                    // when the source is unknown.
                    String sourceLabel;
                    if (localAppDb != null) {
                        SourceInfo info = (SourceInfo) localAppDb.sources.get(sourceId);
                        if (info != null) {
                            sourceLabel = info.label;
                        } else {
                            sourceLabel = null;
                        }
                        if (sourceLabel == null) {
                            sourceLabel = "";
                        }
                    } else {
                        sourceLabel = "";
                    }
                    // Marks the row that was asked for, so callers can tell which member of the
                    // group is already playing.
                    boolean isCurrent = id.equals(channelId);
                    boolean hasArchive = getIntColumn(row, "tv_archive") != 0;
                    int archiveDuration = getIntColumn(row, "tv_archive_duration");
                    String tvgColumn = getStringColumn(row, "tvg_id");
                    String tvgId = tvgColumn != null && tvgColumn.length() > 0 ? tvgColumn : null;
                    String sourceNm;
                    if (localAppDb != null) {
                        SourceInfo info = (SourceInfo) localAppDb.sources.get(sourceId);
                        sourceNm = info != null ? info.name : null;
                    } else {
                        sourceNm = null;
                    }
                    String srcLogo;
                    if (localAppDb != null) {
                        SourceInfo info = (SourceInfo) localAppDb.sources.get(sourceId);
                        srcLogo = info != null ? info.logo : null;
                    } else {
                        srcLogo = null;
                    }
                    String srcEpg;
                    if (localAppDb != null) {
                        SourceInfo info = (SourceInfo) localAppDb.sources.get(sourceId);
                        srcEpg = info != null ? info.epg : null;
                    } else {
                        srcEpg = null;
                    }
                    String xtreamIdStr = !xtreamNull && xtreamId > 0 ? String.valueOf(xtreamId) : null;
                    String srcCatchup = null;
                    if (localAppDb != null) {
                        SourceInfo info = (SourceInfo) localAppDb.sources.get(sourceId);
                        if (info != null) {
                            srcCatchup = info.catchup;
                        }
                    }
                    result.add(new ChannelSummary(id, cleanName, quality, sourceId, sourceLabel, streamUrl, isCurrent,
                            hasArchive, archiveDuration, tvgId, sourceNm, srcLogo, srcEpg, xtreamIdStr, srcCatchup));
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the playback JSON object for one channel, or null when the channel is unknown, has
     * no entry, or any step throws.
     */
    public JSONObject getChannelJson(String channelId) {
        ConcurrentHashMap playbackCache = (ConcurrentHashMap) this.cache;
        SQLiteDatabase database = (SQLiteDatabase) this.db;
        try {
            Trio ref;
            // source_local_ref and type pick the entry inside the source's playback JSON.
            try (Cursor row = database.rawQuery("SELECT source_id, source_local_ref, type FROM local_channels WHERE id = ? LIMIT 1",
                    new String[]{channelId})) {
                ref = row.moveToFirst() ? new Trio(row.getString(0), row.getString(1), row.getString(2)) : null;
            }
            if (ref == null) {
                return null;
            }
            String sourceId = (String) ref.first;
            String localRef = (String) ref.second;
            String channelType = (String) ref.third;
            // Playback entries of a source are cached after the first lookup
            JSONObject result = (JSONObject) playbackCache.get(sourceId);
            if (result == null) {
                try (Cursor m3uRow = database.rawQuery("SELECT value FROM local_app_meta WHERE key = ? LIMIT 1",
                        new String[]{"cache:m3u_playback:" + sourceId + ":v1"})) {
                    // A missing or NULL meta value is cached as an empty object, so later lookups
                    // for that source skip the query and find no entries for as long as this
                    // instance lives.
                    result = m3uRow.moveToFirst() && !m3uRow.isNull(0) ? new JSONObject(m3uRow.getString(0))
                            : new JSONObject();
                }
                // Only a successfully parsed object is cached; a parse failure jumps to the catch
                // and the next call tries again.
                playbackCache.put(sourceId, result);
            }
            // Keys are tried as "type:ref" first, then plain "ref", so "live:123" wins over "123".
            JSONObject entry = result.optJSONObject(channelType + ":" + localRef);
            return entry == null ? result.optJSONObject(localRef) : entry;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Makes the renderer's clock the one consulted by the clock methods and copies the standalone
     * clock's current parameters into it.
     */
    public void enableRendererClock(Renderer renderer) {
        try {
            MediaClock rendererMediaClock = renderer.getMediaClock();
            if (rendererMediaClock != null) {
                MediaClock rendererClock = (MediaClock) this.cache;
                // Enabling the same clock again does nothing; a different clock while one is set
                // throws, so only one renderer clock is active at a time.
                if (rendererMediaClock != rendererClock) {
                    if (rendererClock != null) {
                        IllegalStateException e = new IllegalStateException("Multiple renderer media clocks enabled.");
                        throw new ExoPlaybackException(2, 1000, e);
                    }
                    this.cache = rendererMediaClock;
                    // The renderer is kept next to its clock, replacing whatever nameCleaner held.
                    this.nameCleaner = renderer;
                    rendererMediaClock.setPlaybackParameters(
                            (PlaybackParameters) ((StandaloneClock) this.db).playbackParameters);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Columns read depend on withDetails and withCatchup, so the cursor must come from a query
     * built with the same flags.
     */
    public ZappingProgram readProgram(Cursor entry) {
        boolean details = this.withDetails;
        String idColumn = getStringColumn(entry, "id");
        String id = idColumn == null ? "" : idColumn;
        String titleColumn = getStringColumn(entry, "title");
        String title = titleColumn == null ? "" : titleColumn;
        String descriptionColumn = getStringColumn(entry, "description");
        String description = descriptionColumn != null && descriptionColumn.length() > 0 ? descriptionColumn : null;
        String category;
        // category and icon_url are only read when details are on; empty strings become null like
        // a missing value.
        if (!details || (category = getStringColumn(entry, "category")) == null || category.length() <= 0) {
            category = null;
        }
        String icon;
        if (!details || (icon = getStringColumn(entry, "icon_url")) == null || icon.length() <= 0) {
            icon = null;
        }
        // Stored seconds become milliseconds, so start_time 120 gives 120000; NULL times read as
        // 0.
        long startMs = getLongColumn(entry, "start_time") * 1000L;
        long endMs = getLongColumn(entry, "end_time") * 1000L;
        // When catchup is off the column is not read at all, because the query did not select it.
        String catchupId = withCatchup ? getStringColumn(entry, "catchup_id") : null;
        return new ZappingProgram(id, title, description, category, icon, startMs, endMs, catchupId);
    }

    /**
     * Clock role: the listener goes into sourceIndex, db gets a StandaloneClock starting at the
     * default parameters, and withDetails is set so position comes from that clock until the flag
     * changes.
     */
    public LocalChannelDb(ClockListener listener) {
        this.sourceIndex = listener;
        StandaloneClock standaloneClock = new StandaloneClock();
        standaloneClock.playbackParameters = PlaybackParameters.DEFAULT;
        db = standaloneClock;
        withDetails = true;
    }

    /**
     * Host role: only db is set, and cache stays null.
     */
    public LocalChannelDb(Host host) {
        withDetails = true;
        withCatchup = false;
        this.db = host;
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so checked exceptions need no
        // declaration; the cast is unchecked and the original throwable propagates as is.
        throw (T) thrown;
    }
}
