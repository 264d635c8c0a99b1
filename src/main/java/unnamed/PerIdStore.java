/*
 * Stores IdEntry objects keyed by int in a SparseArray.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class PerIdStore {

   public Set activeKeys;
   public int count;
   public SparseArray entries;
   
   /**
    * Returns the stored entry or creates and stores a new one. entries is never set here, so it
    * must be assigned first.
    */
   public final IdEntry getOrCreate(int i)
   {
      SparseArray map = this.entries;
      IdEntry buneByteString = (IdEntry)map.get(i);
      if(buneByteString == null)
      {
         buneByteString = new IdEntry();
         map.put(i, buneByteString);
      }
      return buneByteString;
   }
		
}
