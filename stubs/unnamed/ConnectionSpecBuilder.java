// Stands in for the HTTP client's builder of a TLS ConnectionSpec: cipher suites and TLS versions
// by their JDK names.
package unnamed;

public final class ConnectionSpecBuilder {
    public boolean tls = true;
    public boolean supportsTlsExtensions;
    public String[] cipherSuites;
    public String[] tlsVersions;

    public final void cipherSuites(TlsCipherSuite... suites) {
        String[] names = new String[suites.length];
        for (int i = 0; i < suites.length; i++) {
            names[i] = suites[i].javaName;
        }
        this.cipherSuites = names;
    }

    public final void tlsVersions(TlsProtocolVersion... versions) {
        String[] names = new String[versions.length];
        for (int i = 0; i < versions.length; i++) {
            names[i] = versions[i].javaName;
        }
        this.tlsVersions = names;
    }

    public final ConnectionSpec build() {
        return new ConnectionSpec(this.tls, this.supportsTlsExtensions, this.cipherSuites, this.tlsVersions);
    }
}
