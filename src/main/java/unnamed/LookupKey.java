/*
 * Value key made of an owner, a name and a kind; equals and hashCode both use all three, so keys
 * built from equal parts act as the same key in hash-based collections.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LookupKey extends KeyBase {
    public final LookupKind kind;
    public final String name;
    public final LookupOwner owner;

    public LookupKey(LookupOwner owner, String name, LookupKind kind) {
        this.owner = owner;
        this.name = name;
        this.kind = kind;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LookupKey)) {
            return false;
        }
        LookupKey lookupKey = (LookupKey) obj;
        // The owner must be non-null, the name may be null (two null names count as equal), and
        // kind is compared by reference.
        return this.owner.equals(lookupKey.owner) && Intrinsics.areEqual(this.name, lookupKey.name) && this.kind == lookupKey.kind;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.owner.hashCode() * 31;
        String str = this.name;
        // Combines the parts as (ownerHash * 31 + nameHash) * 31 + kindHash, where a null name
        // contributes 0.
        return this.kind.hashCode() + ((hashCode + (str != null ? str.hashCode() : 0)) * 31);
    }
}
