// Stands in for play services' call options under their short name: the compliance options that go
// with a call and two flags, set by the creator (HashUtils.createDefaultOptions clears s).
package unnamed;

public final class j6 {
    public final ComplianceOptions complianceOptions;
    public final boolean r;
    public boolean s = true;

    public j6(ComplianceOptions complianceOptions, boolean r) {
        this.complianceOptions = complianceOptions;
        this.r = r;
    }
}
