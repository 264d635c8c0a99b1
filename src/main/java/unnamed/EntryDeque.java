package unnamed;

import java.util.ArrayDeque;

import org.json.JSONObject;

/** The source options the player tries next, in order, after the one it plays. */
public final class EntryDeque extends ArrayDeque<JSONObject> {
}
