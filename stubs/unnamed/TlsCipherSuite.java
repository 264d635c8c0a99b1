// Stands in for the HTTP client's TLS cipher suite, by the name the JDK's SSL engine uses. The
// registry hands out one instance per name; ORDER_BY_NAME compares names without their TLS_ / SSL_
// prefix, so the same suite under either prefix matches.
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TlsCipherSuite {
    public static final Comparator<String> ORDER_BY_NAME = (a, b) -> {
        int i = 4;
        int limit = Math.min(a.length(), b.length());
        while (i < limit) {
            char ca = a.charAt(i);
            char cb = b.charAt(i);
            if (ca != cb) {
                return ca < cb ? -1 : 1;
            }
            i++;
        }
        return Integer.compare(a.length(), b.length());
    };
    public static final Registry REGISTRY = new Registry();

    public static final TlsCipherSuite RESTRICTED_SUITE_1 = REGISTRY.forName("TLS_AES_128_GCM_SHA256");
    public static final TlsCipherSuite RESTRICTED_SUITE_2 = REGISTRY.forName("TLS_AES_256_GCM_SHA384");
    public static final TlsCipherSuite RESTRICTED_SUITE_3 = REGISTRY.forName("TLS_CHACHA20_POLY1305_SHA256");
    public static final TlsCipherSuite RESTRICTED_SUITE_4 = REGISTRY.forName("TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256");
    public static final TlsCipherSuite RESTRICTED_SUITE_5 = REGISTRY.forName("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256");
    public static final TlsCipherSuite RESTRICTED_SUITE_6 = REGISTRY.forName("TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384");
    public static final TlsCipherSuite RESTRICTED_SUITE_7 = REGISTRY.forName("TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384");
    public static final TlsCipherSuite RESTRICTED_SUITE_8 = REGISTRY.forName("TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256");
    public static final TlsCipherSuite RESTRICTED_SUITE_9 = REGISTRY.forName("TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256");
    public static final TlsCipherSuite EXTENDED_SUITE_1 = REGISTRY.forName("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA");
    public static final TlsCipherSuite EXTENDED_SUITE_2 = REGISTRY.forName("TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA");
    public static final TlsCipherSuite EXTENDED_SUITE_3 = REGISTRY.forName("TLS_RSA_WITH_AES_128_GCM_SHA256");
    public static final TlsCipherSuite EXTENDED_SUITE_4 = REGISTRY.forName("TLS_RSA_WITH_AES_256_GCM_SHA384");
    public static final TlsCipherSuite EXTENDED_SUITE_5 = REGISTRY.forName("TLS_RSA_WITH_AES_128_CBC_SHA");
    public static final TlsCipherSuite EXTENDED_SUITE_6 = REGISTRY.forName("TLS_RSA_WITH_AES_256_CBC_SHA");
    public static final TlsCipherSuite EXTENDED_SUITE_7 = REGISTRY.forName("TLS_RSA_WITH_3DES_EDE_CBC_SHA");

    public final String javaName;

    /**
     * Public here, unlike OkHttp, whose constructor is private so that every instance comes from
     * forName; an instance built directly is not the one the registry hands out for that name.
     */
    public TlsCipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return this.javaName;
    }

    public static final class Registry {
        /**
         * Public and writable here, whereas OkHttp keeps its name map private and changes it only
         * through forName.
         */
        public final Map<String, TlsCipherSuite> byName = new LinkedHashMap<>();

        public synchronized TlsCipherSuite forName(String javaName) {
            TlsCipherSuite suite = this.byName.get(javaName);
            if (suite == null) {
                // The same suite may be named with either prefix; both share one instance.
                String other = javaName.startsWith("TLS_") ? "SSL_" + javaName.substring(4)
                        : javaName.startsWith("SSL_") ? "TLS_" + javaName.substring(4) : javaName;
                suite = this.byName.get(other);
                if (suite == null) {
                    suite = new TlsCipherSuite(javaName);
                }
                this.byName.put(javaName, suite);
            }
            return suite;
        }
    }
}
