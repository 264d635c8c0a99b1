/*
 * Pairs a list of addresses with an expiry time, and bases equality, hashing and the text form on
 * both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class CacheEntry {
   public final ArrayList addresses;
   public final long expiresAt;

   public CacheEntry(ArrayList arrayList, long j) {
      this.addresses = arrayList;
      this.expiresAt = j;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof CacheEntry)) {
         return false;
      }
      CacheEntry cacheEntry = (CacheEntry) obj;
      // ArrayList.equals compares elements in order, so two entries built from separate lists with
      // the same items and the same expiresAt are equal.
      return this.addresses.equals(cacheEntry.addresses) && this.expiresAt == cacheEntry.expiresAt;
   }

   @Override
   public final int hashCode() {
      int hashCode = this.addresses.hashCode();
      // The hash is 31 times the list hash plus Long.hashCode(expiresAt), which agrees with
      // equals.
      return Long.hashCode(this.expiresAt) + (hashCode * 31);
   }

   @Override
   public final String toString() {
      return "CacheEntry(addresses=" + this.addresses + ", expiresAt=" + this.expiresAt + ")";
   }
}
