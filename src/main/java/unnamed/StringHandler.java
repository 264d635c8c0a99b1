package unnamed;

import java.util.LinkedHashMap;

/**
 * Reads the attribute list of an HLS tag line ("#EXT-X-KEY:METHOD=AES-128,URI=\"k.bin\""): the
 * text after the first colon, split at commas outside quotes, as NAME to value with the quotes
 * removed. Later duplicates replace earlier ones.
 */
public final class StringHandler {
    public static LinkedHashMap parseAttributes(String line) {
        LinkedHashMap attributes = new LinkedHashMap();
        int colon = line.indexOf(':');
        String list = colon >= 0 ? line.substring(colon + 1) : line;
        int i = 0;
        int length = list.length();
        while (i < length) {
            int equals = list.indexOf('=', i);
            if (equals < 0) {
                break;
            }
            String name = list.substring(i, equals).trim();
            int j = equals + 1;
            String value;
            if (j < length && list.charAt(j) == '"') {
                int close = list.indexOf('"', j + 1);
                if (close < 0) {
                    close = length;
                }
                value = list.substring(j + 1, close);
                j = close + 1;
                int comma = list.indexOf(',', j);
                j = comma < 0 ? length : comma + 1;
            } else {
                int comma = list.indexOf(',', j);
                int end = comma < 0 ? length : comma;
                value = list.substring(j, end).trim();
                j = comma < 0 ? length : comma + 1;
            }
            if (!name.isEmpty()) {
                attributes.put(name, value);
            }
            i = j;
        }
        return attributes;
    }
}
