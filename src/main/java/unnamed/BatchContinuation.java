package unnamed;

import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One continuation type whose behaviour is chosen by caseIndex; first and second are cast to
 * different types in each case.
 */
public final class BatchContinuation implements TaskInterface {
   public final int caseIndex;
   public final Object first;
   public final Object second;

   public BatchContinuation(Object first, int caseIndex, Object second) {
      this.caseIndex = caseIndex;
      this.first = first;
      this.second = second;
   }

   /**
    * The holder argument is not stored; only state and marker are kept, for case 1.
    */
   public BatchContinuation(ValueHolder6 holder, ObjectState state, CoroutineMarker marker, int caseIndex) {
      this.caseIndex = caseIndex;
      this.first = state;
      this.second = marker;
   }

   @Override
   public final Object execute(Task task) {
      Object self = this.second;
      Object other = this.first;
      switch (this.caseIndex) {
         case 0: {
            CachedValueHolder holder = (CachedValueHolder)other;
            Task previous = (Task)self;
            TaskContinuation continuation = new TaskContinuation(2);
            Executor immediate = Task.IMMEDIATE_EXECUTOR;
            Task successTask = previous.onSuccess(continuation, immediate);
            FileObjectStore source = holder.source;
            // Throws NullPointerException here if source is null, before any background work is
            // queued.
            source.getClass();
            // Completes only when both the success chain and the background file read have
            // finished.
            return Task.whenAll(Arrays.asList(successTask, Task.call(new FileJsonTask(source, 1), Task.BACKGROUND_EXECUTOR).continueWithOn(new StoreReaderFunction(holder, 3), immediate)));
         }
         case 1: {
            ObjectState state = (ObjectState)other;
            CoroutineMarker marker = (CoroutineMarker)self;
            JSONObject json = (JSONObject)task.getResult();
            StateBuilder builder = state.newBuilder().clear();
            EntityParser.INSTANCE.parse(builder, json, marker);
            // A saved object's answer is not the whole object: the state is built incomplete.
            builder.isComplete = false;
            return builder.build();
         }
         case 2: {
            ObjectState state = (ObjectState)other;
            MapLookup lookup = (MapLookup)self;
            JSONObject json = (JSONObject)task.getResult();
            StateBuilder builder = state.newBuilder().clear();
            EntityParser.INSTANCE.parse(builder, json, lookup);
            builder.isComplete = false;
            return builder.build();
         }
         case 3: {
            String name = (String)other;
            Map params = (Map)self;
            String token = (String)task.getResult();
            AtomicReference reference = CacheStore.INSTANCE.resultRef;
            // Creates the shared ResultHolder lazily; if another thread wins the race, this
            // instance is discarded and the stored one is read below.
            if(reference.get() == null) {
               ResultHolder created = new ResultHolder(AppContextHolder.getInstance().restClient());

               // another thread may have set the reference first
               while(!reference.compareAndSet(null, created) && reference.get() == null) {
               }
            }

            ResultHolder holder = (ResultHolder)reference.get();
            holder.getClass();
            return (new DefaultFlagsEnum("functions/".concat(name), 2, params, token)).executeAsync(holder.result, null, null).onError(new TaskContinuation(6, holder), Task.IMMEDIATE_EXECUTOR);
         }
         case 4: {
            BaseRequest request = (BaseRequest)other;
            TaskCompletionSource source = (TaskCompletionSource)self;
            String cacheKey = request.cacheKey;
            Exception error = task.getError();
            if(error != null) {
               // Error code 100 returns the task without touching source; any other error is
               // forwarded to source when one is present.
               if(error instanceof ParseException && ((ParseException)error).getCode() == 100) {
                  return task;
               } else {
                  if(source != null) {
                     source.setError(error);
                  }

                  return task;
               }
            } else {
               JSONObject json = (JSONObject)task.getResult();
               // With a source, the result goes to it and nothing is cached; otherwise the
               // objectId is cached under cacheKey only when both are non-null.
               if(source != null) {
                  source.setResult(json);
               } else if(cacheKey != null) {
                  String objectId = json.optString("objectId", null);
                  if(objectId != null) {
                     CacheStore.INSTANCE.cacheByUrl().put(cacheKey, objectId);
                  }
               }

               return task;
            }
         }
         case 5: {
            ArrayList entities = (ArrayList)other;
            String token = (String)self;
            // The SDK's batch save (each object prepared and validated, its state and pending
            // fields sent as one batch of commands, each answer decoded through case 1 and handed
            // back to its object) is package-private throughout; the public batch save does the
            // same with the current user's session token (lossy: the token given is not used).
            return TaskContinuation.fromBolts(ParseObject.saveAllInBackground(entities));
         }
         case 6: {
            ArrayList tasks = (ArrayList)other;
            Task next = (Task)self;
            // Records the completed task in the shared list, then continues with next.
            tasks.add(task);
            return next;
         }
         case 7: {
            ParseACL acl = (ParseACL)other;
            ParseUser result = (ParseUser)self;
            // Serializes only when no unsaved user is attached; otherwise it warns and returns
            // null. The SDK's ACL keeps its unresolved user and the user's JSON form
            // package-private: the user handed in stands for it, and is handed on (lossy).
            if(result.getObjectId() != null) {
               return result;
            } else {
               Logger2.warn("ACL has an unresolved ParseUser. Save or sign up before attempting to serialize the ACL.");
               return null;
            }
         }
         case 8:
            // The SDK saves with the given session token once the object's queue lets it
            // (package-private); the public save uses the current user's token (lossy).
            return TaskContinuation.fromBolts(((ParseObject)other).saveInBackground());
         case 9: {
            TaskCompletionSource source = (TaskCompletionSource)other;
            Callback callback = (Callback)self;
            // Cancellation is passed straight to source; any other outcome is handed to the
            // callback on the UI executor.
            if(task.isCancelled()) {
               source.setCancelled();
            } else {
               Task.UI_EXECUTOR.execute(new ContinuationRunnable(task, callback, source, 12));
            }

            return null;
         }
         default: {
            ParseUser result = (ParseUser)other;
            Task previous = (Task)self;
            // Processes the result only if previous neither was cancelled nor faulted; otherwise
            // it delays previous. The SDK's step that keeps the user as the current one is
            // package-private; the user is passed on as the result (lossy), as TaskContinuation
            // kind 9 does.
            return !previous.isCancelled() && !previous.isFaulted()?Task.forResult(result):previous.delay();
         }
      }
   }
}
