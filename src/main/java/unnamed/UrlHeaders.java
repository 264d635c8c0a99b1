/*
 * Turns a "url|name=value&..." string into a base URL and request headers, and trims headers when
 * the request target changes origin. parseUrl applies custom headers first and inline options
 * second, both through putHeaderOption. That method canonicalises names and replaces
 * case-insensitive duplicates, so inline values win. The result is then filtered by name syntax,
 * by a set of restricted names and by CR or LF in values. filterHeaders compares origins produced
 * by parseOrigin.
 */
package unnamed;

import java.net.URI;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public abstract class UrlHeaders {
    // A header name is an HTTP token (RFC 9110); an empty pattern let no header through.
    public static final RegexTokenizer emptyUrlParser = new RegexTokenizer("[!#$%&'*+.^_`|~0-9A-Za-z-]+");
    /**
     * Names are lowercase here; parseUrl lowercases each key before checking, so "Content-Length"
     * is rejected too.
     */
    public static final Set restrictedHeaders = SetUtils.setOf(new String[]{"host", "connection", "content-length", "transfer-encoding"});

    // Same origin keeps every header; otherwise only User-Agent, Referer and Origin are kept.
    public static Map filterHeaders(String actualUrl, String filename, Map headers) {
        ChannelRef2 ref2 = parseOrigin(filename);
        // A filename that cannot be parsed, or whose origin lacks a second component, never counts
        // as the same origin.
        if (ref2 != null && ref2.second != null && ref2.equals(parseOrigin(actualUrl))) {
            return headers;
        }
        // The kept headers follow the insertion order of the input map.
        Map result = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            String key = (String) entry.getKey();
            if (StringPrefix.equalsIgnoreCase(key, "User-Agent") ||
                    StringPrefix.equalsIgnoreCase(key, "Referer") ||
                    StringPrefix.equalsIgnoreCase(key, "Origin")) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    public static final ChannelRef2 parseOrigin(String url) {
        Object origin;
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String s = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
            String host = uri.getHost();
            String h = host != null ? host.toLowerCase(Locale.ROOT) : null;
            Integer defaultPort = (uri.getPort() >= 0) ? uri.getPort() :
                    (Intrinsics.areEqual(uri.getScheme(), "https") ? 443 : 80);
            origin = new ChannelRef2(s, h, defaultPort);
        } catch (Throwable error) {
            origin = new ResponseFailure(error);
        }
        // Any failure while parsing, such as a malformed URI, yields null instead of an origin.
        return (ChannelRef2) (origin instanceof ResponseFailure ? null : origin);
    }

    public static ParsedUrl parseUrl(String input, Map customHeaders) {
        int i = StringUtils.indexOf(input, '|', 0, 6);
        String substring;
        // Without a '|', the whole input is the URL and only customHeaders are used.
        if (i < 0) {
            substring = input;
        } else {
            substring = input.substring(0, i);
        }
        String base = substring;
        LinkedHashMap<String, String> itemsMap = new LinkedHashMap<>();
        for (Map.Entry<String, String> item : (Set<Map.Entry<String, String>>) customHeaders.entrySet()) {
            putHeaderOption(itemsMap, item.getKey(), item.getValue());
        }
        if (i >= 0) {
            // Options after '|' are split into URL-encoded key/value pairs.
            String substring2 = input.substring(i + 1);
            for (String fileUrl : (List<String>) StringUtils.split(substring2, new char[]{'&'}, 6)) {
                List<String> split = StringUtils.split(fileUrl, new char[]{'='}, 2);
                // Pieces that do not split into exactly two parts, such as a bare flag, are
                // ignored, and a pair whose decoding throws is skipped.
                if (split.size() == 2) {
                    try {
                        String urlKey = URLDecoder.decode(split.get(0), "UTF-8");
                        String urlValue = URLDecoder.decode(split.get(1), "UTF-8");
                        putHeaderOption(itemsMap, urlKey, urlValue);
                    } catch (Throwable unused) {
                    }
                }
            }
        }
        Map validHeadersMap = new LinkedHashMap();
        for (Map.Entry header : itemsMap.entrySet()) {
            String key = (String) header.getKey();
            String value = (String) header.getValue();
            if (emptyUrlParser.matches(key)) {
                String lower = key.toLowerCase(Locale.ROOT);
                if (!restrictedHeaders.contains(lower) && !StringUtils.contains(value, '\r') && !StringUtils.contains(value, '\n')) {
                    // Stored under the original spelling of the key.
                    validHeadersMap.put(header.getKey(), header.getValue());
                }
            }
        }
        return new ParsedUrl(base, validHeadersMap);
    }

    public static final void putHeaderOption(LinkedHashMap map, String name, String value) {
        String headerName;
        // Alias lookup uses the trimmed name, lowercased and with a trailing "!" removed; for
        // example, " referrer! " becomes "Referer".
        String k = StringUtils.removeSuffix(StringUtils.trim(name).toString(), "!").toLowerCase(Locale.ROOT);
        switch (k) {
            case "user-agent", "http-user-agent" -> headerName = "User-Agent";
            case "cookie", "http-cookie", "cookies" -> headerName = "Cookie";
            case "referer", "referrer", "http-referer", "http-referrer" -> headerName = "Referer";
            case "origin", "http-origin" -> headerName = "Origin";
            // These option names never become headers.
            case "connection-timeout", "verifypeer", "seekable", "inputstream" -> {
                return;
            }
            // Unknown names keep their case, minus surrounding spaces and a trailing "!".
            default -> headerName = StringUtils.removeSuffix(StringUtils.trim(name).toString(), "!");
        }
        // Replace an existing header that differs only in case.
        Iterator it = map.keySet().iterator();
        Object obj = null;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (StringPrefix.equalsIgnoreCase((String) next, headerName)) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        String existing = (String) obj;
        if (existing != null) {
            map.remove(existing);
        }
        // A replaced header moves to the end of the insertion order.
        map.put(headerName, value);
    }
}
