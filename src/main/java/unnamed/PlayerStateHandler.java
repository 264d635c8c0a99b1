/*
 * Callback for a field-by-field reader. It receives two integers and a reader. The pair (1, 0) is
 * read as a long into position.q, and the pair (2, 2) is decoded from a nested reader into a new
 * so1 stored in buffer.q.
 */
package unnamed;

public final class PlayerStateHandler implements ps0 {
   public final ob2 position;
   public final pb2 buffer;

   public PlayerStateHandler(ob2 positionHolder, pb2 stateHolder) {
      this.position = positionHolder;
      this.buffer = stateHolder;
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      int m = ((Integer)obj).intValue();
      int m2 = ((Integer)obj2).intValue();
      ro1 reader = (ro1)obj3;
      if (m == 1 && m2 == 0) {
         long l = reader.readLong();
         this.position.q = l;
      }
      else if (m == 2 && m2 == 2) {
         ro1 reader2 = reader.nestedReader();
         so1 bufferBase = new so1();
         reader2.forEachField(new po1(bufferBase, 0));
         this.buffer.q = bufferBase;
      }
      else {
         // Any other pair, including field 1 with a different second value, is skipped using m2,
         // so unexpected fields do not stop decoding.
         reader.skipField(m2);
      }

      // The same r43.a value is returned for every field.
      return r43.a;
   }
}
