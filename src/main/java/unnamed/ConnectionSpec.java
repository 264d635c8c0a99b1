/*
 * Describes which TLS cipher suites and protocol versions a connection may use, or plain cleartext
 * when tls is false. A null array means that dimension is unrestricted: isCompatible skips that
 * check, the list accessors return null and toString prints "[all enabled]". equals and hashCode
 * ignore every other field when tls is false, so all non-TLS specs are equal. The static block
 * builds COMPATIBLE_TLS through ConnectionSpecBuilder from sixteen suites with TLS 1.3 and 1.2,
 * and creates CLEARTEXT directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    public static final ConnectionSpec COMPATIBLE_TLS;
    public static final ConnectionSpec CLEARTEXT;
    /**
     * When false, isCompatible always returns false, and the other fields play no part in equals,
     * hashCode or toString.
     */
    public final boolean tls;
    public final boolean supportsTlsExtensions;
    public final String[] cipherSuites;
    public final String[] tlsVersions;

    public ConnectionSpec(boolean tls, boolean supportsTlsExtensions, String[] cipherSuites, String[] tlsVersions) {
        this.tls = tls;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuites = cipherSuites;
        this.tlsVersions = tlsVersions;
    }

    /**
     * Maps each name through TlsCipherSuite.REGISTRY, keeping array order.
     */
    public final List cipherSuitesList() {
        String[] cipherSuites = this.cipherSuites;
        if (cipherSuites != null) {
            Collection collection = new ArrayList(cipherSuites.length);
            for (String name : cipherSuites) {
                collection.add(TlsCipherSuite.REGISTRY.forName(name));
            }
            return CollectionUtil.toList(collection);
        }
        return null;
    }

    /**
     * A TLS spec matches when each non-null array shares at least one entry with what the socket
     * has enabled. For example, versions {"TLSv1.3","TLSv1.2"} against a socket enabling only
     * "TLSv1.2" pass the version check.
     */
    public final boolean isCompatible(SSLSocket sSLSocket) {
        if (this.tls) {
            String[] tlsVersions = this.tlsVersions;
            if (tlsVersions == null || ArrayUtil.hasIntersection(tlsVersions, sSLSocket.getEnabledProtocols(), NaturalOrderComparator.INSTANCE)) {
                String[] cipherSuites = this.cipherSuites;
                if (cipherSuites == null || ArrayUtil.hasIntersection(cipherSuites, sSLSocket.getEnabledCipherSuites(), TlsCipherSuite.ORDER_BY_NAME)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final List tlsVersionsList() {
        String[] tlsVersions = this.tlsVersions;
        if (tlsVersions != null) {
            ArrayList list = new ArrayList(tlsVersions.length);
            for (String name : tlsVersions) {
                list.add(MediaUtil.parseTlsVersion(name));
            }
            return CollectionUtil.toList(list);
        }
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ConnectionSpec) {
            if (object != this) {
                ConnectionSpec other = (ConnectionSpec) object;
                boolean otherTls = other.tls;
                boolean tls = this.tls;
                // Two specs with different tls flags are never equal; the array and extension
                // comparisons apply only when both are TLS.
                if (tls != otherTls || tls && (!Arrays.equals(this.cipherSuites, other.cipherSuites)
                        || !Arrays.equals(this.tlsVersions, other.tlsVersions)
                        || this.supportsTlsExtensions != other.supportsTlsExtensions)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the 17/31 pattern, where 527 is 17 * 31. With both arrays null and extensions on,
        // this gives 527 * 31 = 16337, then 16337 * 31 + 0 = 506447. A false supportsTlsExtensions
        // adds 1 instead of 0.
        int n = 17;
        if (this.tls) {
            int n2;
            int n3 = (this.cipherSuites != null ? Arrays.hashCode(this.cipherSuites) : 0) + 527;
            n = (this.tlsVersions != null ? Arrays.hashCode(this.tlsVersions) : 0) + n3 * 31;
            n2 = this.supportsTlsExtensions ? 0 : 1;
            n = n * 31 + n2;
        }
        return n;
    }

    @Override
    public final String toString() {
        if (!this.tls) {
            return "ConnectionSpec()";
        }
        // Objects.toString substitutes "[all enabled]" when a list accessor returns null.
        return "ConnectionSpec(cipherSuites=" + Objects.toString(this.cipherSuitesList(), "[all enabled]")
                + ", tlsVersions=" + Objects.toString(this.tlsVersionsList(), "[all enabled]")
                + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ")";
    }

    static {
        // approvedSuites repeats the nine restricted suites in the same order and then appends
        // seven extended ones.
        TlsCipherSuite[] approvedSuites = new TlsCipherSuite[16];
        TlsCipherSuite[] restrictedSuites = new TlsCipherSuite[9];
        restrictedSuites[0] = TlsCipherSuite.RESTRICTED_SUITE_1;
        restrictedSuites[1] = TlsCipherSuite.RESTRICTED_SUITE_2;
        restrictedSuites[2] = TlsCipherSuite.RESTRICTED_SUITE_3;
        restrictedSuites[3] = TlsCipherSuite.RESTRICTED_SUITE_4;
        restrictedSuites[4] = TlsCipherSuite.RESTRICTED_SUITE_5;
        restrictedSuites[5] = TlsCipherSuite.RESTRICTED_SUITE_6;
        restrictedSuites[6] = TlsCipherSuite.RESTRICTED_SUITE_7;
        restrictedSuites[7] = TlsCipherSuite.RESTRICTED_SUITE_8;
        restrictedSuites[8] = TlsCipherSuite.RESTRICTED_SUITE_9;
        approvedSuites[0] = TlsCipherSuite.RESTRICTED_SUITE_1;
        approvedSuites[1] = TlsCipherSuite.RESTRICTED_SUITE_2;
        approvedSuites[2] = TlsCipherSuite.RESTRICTED_SUITE_3;
        approvedSuites[3] = TlsCipherSuite.RESTRICTED_SUITE_4;
        approvedSuites[4] = TlsCipherSuite.RESTRICTED_SUITE_5;
        approvedSuites[5] = TlsCipherSuite.RESTRICTED_SUITE_6;
        approvedSuites[6] = TlsCipherSuite.RESTRICTED_SUITE_7;
        approvedSuites[7] = TlsCipherSuite.RESTRICTED_SUITE_8;
        approvedSuites[8] = TlsCipherSuite.RESTRICTED_SUITE_9;
        approvedSuites[9] = TlsCipherSuite.EXTENDED_SUITE_1;
        approvedSuites[10] = TlsCipherSuite.EXTENDED_SUITE_2;
        approvedSuites[11] = TlsCipherSuite.EXTENDED_SUITE_3;
        approvedSuites[12] = TlsCipherSuite.EXTENDED_SUITE_4;
        approvedSuites[13] = TlsCipherSuite.EXTENDED_SUITE_5;
        approvedSuites[14] = TlsCipherSuite.EXTENDED_SUITE_6;
        approvedSuites[15] = TlsCipherSuite.EXTENDED_SUITE_7;
        ConnectionSpecBuilder restrictedBuilder = new ConnectionSpecBuilder();
        restrictedBuilder.cipherSuites(Arrays.copyOf(restrictedSuites, 9));
        // allVersions is filled in two steps: TLS 1.3 and 1.2 go into slots 0-1 and TLS 1.1 and
        // 1.0 into slots 2-3, all before it is handed to the last builder.
        TlsProtocolVersion[] allVersions = new TlsProtocolVersion[4];
        TlsProtocolVersion[] modernVersions = new TlsProtocolVersion[2];
        TlsProtocolVersion[] restrictedVersions = new TlsProtocolVersion[2];
        TlsProtocolVersion tlsVersion = TlsProtocolVersion.TLS_1_3;
        restrictedVersions[0] = tlsVersion;
        TlsProtocolVersion tlsVersion2 = TlsProtocolVersion.TLS_1_2;
        restrictedVersions[1] = tlsVersion2;
        modernVersions[0] = tlsVersion;
        modernVersions[1] = tlsVersion2;
        restrictedBuilder.tlsVersions(restrictedVersions);
        restrictedBuilder.supportsTlsExtensions = true;
        restrictedBuilder.build();
        ConnectionSpecBuilder compatibleBuilder = new ConnectionSpecBuilder();
        // Each builder receives its own copy of the suite array.
        compatibleBuilder.cipherSuites(Arrays.copyOf(approvedSuites, 16));
        allVersions[0] = tlsVersion;
        allVersions[1] = tlsVersion2;
        compatibleBuilder.tlsVersions(modernVersions);
        compatibleBuilder.supportsTlsExtensions = true;
        // Sixteen suites, TLS 1.3 and 1.2 only, with extensions enabled.
        COMPATIBLE_TLS = compatibleBuilder.build();
        ConnectionSpecBuilder legacyBuilder = new ConnectionSpecBuilder();
        legacyBuilder.cipherSuites(Arrays.copyOf(approvedSuites, 16));
        allVersions[2] = TlsProtocolVersion.TLS_1_1;
        allVersions[3] = TlsProtocolVersion.TLS_1_0;
        legacyBuilder.tlsVersions(allVersions);
        legacyBuilder.supportsTlsExtensions = true;
        legacyBuilder.build();
        // Built without the builder: tls is false and both arrays are null.
        CLEARTEXT = new ConnectionSpec(false, false, null, null);
    }
}
