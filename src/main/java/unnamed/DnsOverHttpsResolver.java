/*
 * Resolves a hostname to IPv4 and IPv6 addresses by sending DNS wire-format queries over HTTPS to
 * one of several named providers. lookup checks a shared per-provider, per-hostname cache, then
 * calls query once for type 1 (A) and once for type 28 (AAAA). query builds the packet, sends it
 * Base64-encoded in a GET parameter and hands the bytes to parseResponse. parseResponse walks the
 * packet with skipName and readU16. Only non-empty successful results are cached, for five
 * minutes.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class DnsOverHttpsResolver {

    /**
     * One client is shared by every query; it is built once with separate connect and read
     * timeouts.
     */
    public static final HttpClient httpClient;

    static {
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.connectTimeout = Durations.toTimeout(3L);
        builder.readTimeout(5L);
        httpClient = new HttpClient(builder);
    }

    /**
     * Maps the serverId passed to lookup to its provider; an id not in this map makes lookup fail.
     */
    public static final Map resolvers = AttributeMap.of(new KeyValuePair[]{
            new KeyValuePair("cloudflare",      new DnsProvider("https://cloudflare-dns.com/dns-query", "Cloudflare")),
            new KeyValuePair("google",          new DnsProvider("https://dns.google/dns-query", "Google")),
            new KeyValuePair("quad9",           new DnsProvider("https://dns.quad9.net/dns-query", "Quad9")),
            new KeyValuePair("quad9Unfiltered", new DnsProvider("https://dns10.quad9.net/dns-query", null)),
            new KeyValuePair("adguard",         new DnsProvider("https://unfiltered.adguard-dns.com/dns-query", "AdGuard"))});

    /**
     * Shared across threads, keyed by cacheKey. Expired entries are not removed; they are replaced
     * by the next successful lookup for the same key.
     */
    public static final ConcurrentHashMap responseCache = new ConcurrentHashMap();
    private static final long CACHE_TTL = 5L * 60 * 1000;

    private static String cacheKey(String serverId, String hostname) {
        // Lowercasing means "Example.COM" and "example.com" share one cache entry for the same
        // provider.
        String normalized = hostname.toLowerCase(Locale.ROOT);
        return serverId + "|" + normalized;
    }

    public static List lookup(String serverId, String hostname) {
        try {
            String cacheKey = cacheKey(serverId, hostname);
            CacheEntry cached = (CacheEntry) responseCache.get(cacheKey);
            if (cached != null) {
                if (cached.expiresAt > System.currentTimeMillis()) {
                    return cached.addresses;
                }
            }

            DnsProvider provider = (DnsProvider) resolvers.get(serverId);
            if (provider == null) throw new java.net.UnknownHostException("Unknown DNS resolver: " + serverId);

            ArrayList collected = new ArrayList();
            // If one record type fails or times out, it is ignored, so a host with only IPv4
            // addresses still resolves.
            for (Number number : (List<Number>) ArrayUtil.asList(new Integer[]{1, 28})) { // A + AAAA
                int qtype = number.intValue();
                try {
                    CollectionsUtils.addAll((java.util.Collection) collected, query(provider.url, qtype, hostname));
                } catch (Exception ignored) {
                }
            }

            // An error is thrown only when both queries gave nothing. Failures are never cached,
            // so the next call retries.
            if (collected.isEmpty()) throw new java.net.UnknownHostException(hostname);

            ArrayList addresses = new ArrayList();
            HashSet seen = new HashSet();
            for (Object o : collected) {
                InetAddress inetAddress = (InetAddress) o;
                String address = inetAddress.getHostAddress();
                // Duplicates are dropped by their textual address, keeping the first seen, so A
                // results stay ahead of AAAA results.
                if (seen.add(address)) {
                    addresses.add(inetAddress);
                }
            }
            responseCache.put(cacheKey, new CacheEntry(addresses, System.currentTimeMillis() + CACHE_TTL));
            return addresses;
        } catch (Throwable e) {
            // Rethrows checked exceptions such as UnknownHostException unchanged, even though
            // lookup does not declare them.
            throw sneakyThrow(e);
        }
    }

    public static List query(String urlKt, int qtype, String hostname) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Header: id 0, recursion desired, one question.
        byte[] idBytes = new byte[]{0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0};
        buf.write(idBytes);

        // Each label is written as a length byte followed by its UTF-8 bytes. The final zero byte
        // written after the loop ends the name.
        List<String> labels = StringUtils.split(StringUtils.separate(hostname, '.'), new char[]{'.'}, 6);
        for (String labelString : labels) {
            byte[] labelBytes = labelString.getBytes(TextCharsets.UTF_8);
            int len = labelBytes.length;
            buf.write(len);
            buf.write(labelBytes);
        }

        buf.write(0);
        int qt = qtype & 0xFFFF;
        buf.write(qt >> 8 & 0xFF);
        buf.write(qt & 0xFF);
        // The two bytes after the type are the question class; 0x00 0x01 is class IN.
        int qc = 1;
        buf.write(0);
        buf.write(qc);

        byte[] queryBytes = buf.toByteArray();
        String encoded = Base64.encodeToString(queryBytes, 11);
        String requestUrl = urlKt + "?dns=" + encoded;
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url(requestUrl);
        requestBuilder.header("Accept", "application/dns-message");
        HttpRequest request = requestBuilder.build();

        HttpResponse response = new HttpCall(httpClient, request).execute();
        List addresses;
        try {
            if (!response.isSuccessful()) {
                throw new java.net.UnknownHostException("" + response.message);
            }
            ResponseContent body = response.body;
            byte[] responseBytes = body != null ? body.bytes() : new byte[0];
            addresses = parseResponse(responseBytes);
        } catch (Throwable e) {
            // On any failure the response is closed with the exception attached, then the
            // exception is rethrown. On success it is closed below.
            ApiResponseKt.closeFinally(response, e);
            throw e;
        }
        response.close();
        return addresses;
    }

    public static List parseResponse(byte[] bytes) throws UnknownHostException {
        int len = bytes.length;
        boolean invalid = len < 12;
        // The low four bits of header byte 3 are the response code; any non-zero code yields an
        // empty list, not an exception.
        boolean badRcode = !invalid && (bytes[3] & 0x0F) != 0;
        if (invalid || badRcode) {
            return EmptyLists.EMPTY_LIST;
        }

        int pos = 12;
        int qdcount = readU16(4, bytes);
        int ancount = readU16(6, bytes);

        for (int i = 0; i < qdcount; i++) {
            pos = skipName(pos, bytes);
            boolean endReached = pos + 4 > bytes.length;
            if (endReached) {
                return EmptyLists.EMPTY_LIST;
            }
            // Skips the question's type and class, two bytes each.
            pos += 4;
        }

        List result = new ArrayList();
        for (int i = 0; i < ancount; i++) {
            pos = skipName(pos, bytes);

            // Each answer has 10 fixed bytes after its name: type, class, TTL, then the data
            // length at offset 8.
            boolean truncated = pos + 10 > bytes.length;
            if (truncated) {
                break;
            }
            int rType = readU16(pos, bytes);
            int rdLen = readU16(pos + 8, bytes);
            pos += 10;

            boolean rdataTruncated = rdLen > bytes.length - pos;
            if (rdataTruncated) {
                break;
            }

            boolean isA = rType == 1;
            boolean typeAMatches = isA && rdLen == 4;
            boolean isAAAA = rType == 28;
            boolean typeAAAAMatches = isAAAA && rdLen == 16;
            // Records of other types, or with an unexpected length, are skipped by their rdLen.
            if (typeAMatches || typeAAAAMatches) {
                byte[] addressBytes = SetUtils.copyOfRange(bytes, pos, pos + rdLen);
                InetAddress inetAddress = InetAddress.getByAddress(addressBytes);
                result.add(inetAddress);
            }
            pos += rdLen;
        }
        return result;
    }

    public static int skipName(int offset, byte[] msg) {
        int i = offset;
        while (true) {
            byte[] bytes = msg;
            if (i >= bytes.length) {
                // Returns one past the end so that callers' bounds checks fail and parsing stops.
                return bytes.length + 1;
            }

            int len = bytes[i] & 0xFF;
            if (len == 0) {
                return i + 1;
            }
            if ((len & 0xC0) == 0xC0) {
                // A length byte whose top two bits are set starts a two-byte compression pointer,
                // which ends the name. The target is not followed.
                return i + 2;
            }

            // For "\x03www\x00" at offset 12: length 3 moves i to 16, then the zero byte returns
            // 17.
            i = i + (len + 1);
        }
    }

    public static int readU16(int offset, byte[] src) {
        // Big-endian: bytes 0x00 0x1C give 28.
        return (src[offset] & 0xFF) << 8 | (src[offset + 1] & 0xFF);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
