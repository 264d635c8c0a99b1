/*
 * Checks one recording edit against the stored list given to invoke, and on success writes
 * recordingJson into that list and returns Unit. When enforceRules is set, rule data is merged
 * first. Then the entry for targetId must match the auth generation and an allowed status.
 * Overlapping active entries are treated as conflicts, and each replaced id is checked and
 * cancelled if it overlaps. Each failure calls Checks with a reason such as stale_rule,
 * stale_session, recording_active or recording_final, followed by a null return. state,
 * cancelledIds and list entries are changed in place as the checks run.
 */
package unnamed;

import android.content.Context;

import com.dorromex.dorromex.recording.RecordingService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class RecordingSessionValidator implements Function1 {
   
   /**
    * When true, rule padding applies and conflicts are settled by marking; when false, any overlap
    * throws RecordingConflictException.
    */
   public final boolean enforceRules;
   public final JSONObject recordingJson;
   public final Context context;
   /**
    * Its value is the intended status, and a paused rule can switch it to paused.
    */
   public final StateHolder state;
   public final String targetId;
   /**
    * These ids are skipped in conflict checks and cancelled if they overlap.
    */
   public final Set replacedIds;
   /**
    * Filled with the ids of entries this call marks as conflict or cancelled.
    */
   public final LinkedHashSet cancelledIds;
 
   
   public RecordingSessionValidator(boolean enforceRules, JSONObject recordingJson, Context context, StateHolder state, String targetId, Set replacedIds, LinkedHashSet cancelledIds)
   {
      this.enforceRules = enforceRules;
      this.recordingJson = recordingJson;
      this.context = context;
      this.state = state;
      this.targetId = targetId;
      this.replacedIds = replacedIds;
      this.cancelledIds = cancelledIds;
   }

   
   @Override
   public final Object invoke(Object obj)
   {
      try
      {
      boolean enforceRules = this.enforceRules;
      JSONObject recordingJson = this.recordingJson;
      Context context = this.context;
      StateHolder state = this.state;
      String targetId = this.targetId;
      Set replacedIds = this.replacedIds;
      Set cancelledIds = this.cancelledIds;
      List list = (List)obj;
      // Throws NullPointerException if the list is null.
      list.getClass();
      if(enforceRules)
      {
         JSONObject buneJSONObject = null;
         String ruleId = recordingJson.optString("ruleId");
         ruleId.getClass();
         boolean hasRuleId = !StringUtils.isBlank(ruleId);
         if(hasRuleId)
         {
            // Reads rules from the encrypted store and takes the first one whose id matches
            // ruleId.
            Iterator iterator = RecordingStore.INSTANCE.readStore(context, "recording_rules.enc").iterator();
            do
            {
               if(!iterator.hasNext())
               {
                  break;
               }

               Object next2 = iterator.next();
               if (EqualityUtils.areEqual(((JSONObject)next2).optString("id"), recordingJson.optString("ruleId")))
               {
                  buneJSONObject = (JSONObject)next2;
                  break;
               }
               
            }
            while(true);
            if(buneJSONObject == null)
            {
               Checks.checkFailed("stale_rule");
               return null;
            }
            // A rule with no authGeneration reads as -1.
            long authGeneration = buneJSONObject.optLong("authGeneration", -1L);
            RecordingStore store2 = RecordingStore.INSTANCE;
            if(authGeneration != RecordingStore.getAuthGeneration(context))
            {
               Checks.checkFailed("stale_rule");
               return null;
            }
            if(buneJSONObject.optBoolean("paused"))
            {
               state.value = "paused";
               recordingJson.put("status", "paused");
            }
            // With the defaults, recording starts 2 minutes before the EPG start and ends 2
            // minutes after the EPG end.
            int beforeMinutes = buneJSONObject.optInt("beforeMinutes", -2);
            int afterMinutes = buneJSONObject.optInt("afterMinutes", 2);
            recordingJson.put("beforeMinutes", beforeMinutes).put("afterMinutes", afterMinutes);
            if(recordingJson.has("epgStartMs"))
            {
               // Example: epgStartMs 1000000 with beforeMinutes -2 gives startMs 1000000 - 120000
               // = 880000; the long multiply avoids int overflow.
               recordingJson.put("startMs", recordingJson.getLong("epgStartMs") + beforeMinutes * 60000L);
            }
            if(recordingJson.has("epgEndMs"))
            {
               recordingJson.put("endMs", recordingJson.getLong("epgEndMs") + afterMinutes * 60000L);
            }
            // optLong gives 0 for a missing key, so a JSON with neither startMs nor endMs fails as
            // invalid_interval.
            if(recordingJson.optLong("endMs") <= recordingJson.optLong("startMs"))
            {
               Checks.requireFailed("invalid_interval");
               return null;
            }
         }
      }

      // The existing stored entry for targetId, or null when this is a new recording.
      JSONObject buneJSONObject2 = null;
      Iterator iterator2 = list.iterator();
      do
      {
         if(!iterator2.hasNext())
         {
            break;
         }
         Object next2 = iterator2.next();
         if (EqualityUtils.areEqual(((JSONObject)next2).optString("id"), targetId))
         {
            buneJSONObject2 = (JSONObject)next2;
            break;
         }
         
      }
      while(true);
      if(buneJSONObject2 != null)
      {
         long authGeneration = buneJSONObject2.optLong("authGeneration", -1L);
         RecordingStore store2 = RecordingStore.INSTANCE;
         if(authGeneration != RecordingStore.getAuthGeneration(context))
         {
            Checks.checkFailed("stale_session");
            return null;
         }
      }
      String activeId = RecordingService.activeRecordingId;
      // Changing the recording that is running now is refused with recording_active at the end;
      // all merging happens only for other ids.
      if(!EqualityUtils.areEqual(RecordingService.activeRecordingId, targetId))
      {
         if (EqualityUtils.areEqual(buneJSONObject2 != null ? buneJSONObject2.optString("status") : null, "recording"))
         {
            Checks.checkFailed("recording_active");
            return null;
         }
         // A finished entry can only be rewritten with that same status.
         if(CollectionUtil.contains(RecordingStore.FINISHED_STATUSES, buneJSONObject2 != null ? buneJSONObject2.optString("status") : null)
        		 && !EqualityUtils.areEqual(state.value, buneJSONObject2 != null ? buneJSONObject2.optString("status") : null))
         {
            Checks.checkFailed("recording_final");
            return null;
         }
         // Keeps the original creation time, which the conflict ordering below relies on.
         if(buneJSONObject2 != null && buneJSONObject2.has("createdMs"))
         {
            recordingJson.put("createdMs", buneJSONObject2.getLong("createdMs"));
         }
         // Overlaps are only looked for when the intended status is active.
         if(RecordingStore.ACTIVE_STATUSES.contains(state.value))
         {
            ArrayList arrayList2 = new ArrayList();
            Iterator iterator3 = list.iterator();
            while(true)
            {
               if(!iterator3.hasNext())
               {
                  if(!arrayList2.isEmpty())
                  {
                     if(enforceRules)
                     {
                        // Set when this recording itself loses to an earlier or running one.
                        boolean conflicting = false;
                        // A pass where any overlapping entry that is running, or created no later
                        // than this one, marks recordingJson itself as conflict. Example: new
                        // createdMs 500 against A at 700 and B at 300, so B makes this one lose.
                        // Equal createdMs also loses.
                        if(!arrayList2.isEmpty())
                        {
                           Iterator iterator4 = arrayList2.iterator();
                           do
                           {
                              if (!iterator4.hasNext())
                              {
                                 break;
                              }
                              Object next7 = iterator4.next();
                              JSONObject bunk2 = (JSONObject) next7;
                              String id = bunk2.optString("id");
                              String activeJobId = RecordingService.activeRecordingId;
                              if(!EqualityUtils.areEqual(bunk2.optString("id"), RecordingService.activeRecordingId))
                              {
                                 if(bunk2.optLong("createdMs") > recordingJson.optLong("createdMs"))
                                 {
                                    continue;
                                 }
                              }
                              recordingJson.put("status", "conflict").put("reason", "earlier_recording");
                              conflicting = true;
                              break;
                           }
                           while(true);
                        }
                        // This recording won, so every overlapping entry is marked as conflict and
                        // its id is queued as cancelled.
                        if(!conflicting)
                        {
                           Iterator iterator5 = arrayList2.iterator();
                           JSONObject bunk2;
                           while(iterator5.hasNext())
                           {
                              bunk2 = (JSONObject)iterator5.next();
                              bunk2.put("status", "conflict").put("reason", "earlier_recording");
                              String string = bunk2.getString("id");
                              string.getClass();
                              cancelledIds.add(string);
                           }
                        }
                     }
                     else
                     {
                        throw new RecordingConflictException(arrayList2);
                     }
                  }
                  break;
               }
               JSONObject next6 = (JSONObject)iterator3.next();
               // A conflict candidate must be another id, not one being replaced, active, and
               // overlapping in time.
               if(!EqualityUtils.areEqual(next6.optString("id"), targetId)
            		   && !replacedIds.contains(next6.optString("id"))
            		   && RecordingStore.ACTIVE_STATUSES.contains(next6.optString("status")))
               {
                  if(RecordingStore.overlaps(recordingJson, next6))
                  {
                     arrayList2.add(next6);
                  }
               }
            }
         }
         // Each replaced id must be neither running nor recording or waiting. An overlapping one
         // is cancelled as replaced; a non-overlapping one is left unchanged.
         Iterator iterator6 = replacedIds.iterator();
         while(true)
         {
            if(!iterator6.hasNext())
            {
               // After every replaced id passes, entries chosen by a Listener2 built from targetId
               // are dropped and recordingJson is appended.
               CollectionsUtils.removeAll(list, new Listener2(targetId, 8));
               list.add(recordingJson);
               return Unit.INSTANCE;
            }

            Object nextId = iterator6.next();
            JSONObject bunWithId = null;
            Iterator iterator = list.iterator();
            do
            {
               if(!iterator.hasNext())
               {
                  break;
               }

               Object next5 = iterator.next();
               if (EqualityUtils.areEqual(((JSONObject) next5).optString("id"), nextId))
               {
                  bunWithId = (JSONObject)next5;
                  break;
               }
            }
            while(true);
            String activeJobId = RecordingService.activeRecordingId;
            if(EqualityUtils.areEqual(nextId, RecordingService.activeRecordingId) || CollectionUtil.contains(SetUtils.toSet(new String[]{"recording", "waiting"}), bunWithId != null ? bunWithId.optString("status") : null))
            {
               Checks.checkFailed("recording_active");
               return null;
            }
            if(bunWithId != null)
            {
               RecordingStore store = RecordingStore.INSTANCE;
               if(RecordingStore.overlaps(recordingJson, bunWithId))
               {
                  bunWithId.put("status", "cancelled").put("reason", "replaced");
                  cancelledIds.add((String)nextId);
               }
            }
         }

      }
      Checks.checkFailed("recording_active");
      return null;
      }
      catch(Throwable thrown)
      {
         // Any failure, including a JSONException from put or getLong, is rethrown unchanged
         // without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions such as JSONException without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }

}
