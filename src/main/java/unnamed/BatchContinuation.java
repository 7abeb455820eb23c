package unnamed;

import com.parse.ParseException;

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
            StateBuilder builder = state.newBuilder().build();
            DecoderContext.decoder.decode(builder, json, marker);
            // Resets changed after decoding and before the state is rebuilt.
            builder.changed = false;
            return builder.getState().build();
         }
         case 2: {
            ObjectState state = (ObjectState)other;
            MapLookup lookup = (MapLookup)self;
            JSONObject json = (JSONObject)task.getResult();
            StateBuilder builder = state.newBuilder().build();
            DecoderContext.decoder.decode(builder, json, lookup);
            builder.changed = false;
            return builder.getState().build();
         }
         case 3: {
            String name = (String)other;
            Map params = (Map)self;
            String token = (String)task.getResult();
            AtomicReference reference = ServiceRegistry.INSTANCE.resultRef;
            // Creates the shared ResultHolder lazily; if another thread wins the race, this
            // instance is discarded and the stored one is read below.
            if(reference.get() == null) {
               ResultHolder created = new ResultHolder(ContextProvider.get().getContext());

               // another thread may have set the reference first
               while(!reference.compareAndSet(null, created) && reference.get() == null) {
               }
            }

            ResultHolder holder = (ResultHolder)reference.get();
            holder.getClass();
            return (new DefaultFlagsEnum("functions/".concat(name), 2, params, token)).invoke(holder.result, null, null).onError(new TaskContinuation(6, holder), Task.IMMEDIATE_EXECUTOR);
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
                     ServiceRegistry.INSTANCE.cacheByUrl().put(cacheKey, objectId);
                  }
               }

               return task;
            }
         }
         case 5: {
            ArrayList entities = (ArrayList)other;
            String token = (String)self;
            // These three lists stay index-aligned with entities, and the later loops depend on
            // matching positions.
            int count = entities.size();
            ArrayList states = new ArrayList(count);
            ArrayList fieldMaps = new ArrayList(count);
            ArrayList lookups = new ArrayList(count);

            for(int i = 0; i < count; ++i) {
               BaseEntity2 entity = (BaseEntity2)entities.get(i);
               // Each entity is prepared and validated before its state and fields are captured.
               entity.prepare();
               entity.validate();
               states.add(entity.getState());
               fieldMaps.add(entity.getFields());
               HashMap filtered = new HashMap();
               new TypeFilter(0, filtered).apply(entity.data);
               lookups.add(new MapLookup(filtered));
            }

            ValueHolder6 holder = BaseEntity2.getHolder();
            holder.getClass();
            int stateCount = states.size();
            ArrayList commands = new ArrayList(stateCount);
            JsonTarget converter = JsonSupport.converter;

            for(int i = 0; i < stateCount; ++i) {
               ObjectState state = (ObjectState)states.get(i);
               AbstractMap fields = (FieldMap)fieldMaps.get(i);
               JSONObject json = new JSONObject();

               try {
                  for(String key : (Set<String>)fields.keySet()) {
                     json.put(key, converter.encode((JsonValue)fields.get(key)));
                  }

                  String objectId = state.objectId;
                  if(objectId != null) {
                     json.put("objectId", objectId);
                  }
               } catch (JSONException e) {
                  Errors.error("could not serialize object to JSON");
                  return null;
               }

               commands.add(CommandFactory.create(state, json, token));
            }

            // Results are read by index, so they must line up with commands one to one.
            ArrayList results = CommandRunner.run(holder.source, commands, token);
            ArrayList decoded = new ArrayList(stateCount);

            for(int i = 0; i < stateCount; ++i) {
               ObjectState state = (ObjectState)states.get(i);
               CoroutineMarker marker = (CoroutineMarker)lookups.get(i);
               // Each per-object result is decoded through case 1 with that object's own state and
               // lookup.
               decoded.add(((Task)results.get(i)).onError(new BatchContinuation(holder, state, marker, 1), Task.IMMEDIATE_EXECUTOR));
            }

            ArrayList finished = new ArrayList(count);

            for(int i = 0; i < count; ++i) {
               Task decodedTask = (Task)decoded.get(i);
               BaseEntity2 entity = (BaseEntity2)entities.get(i);
               FieldMap fields = (FieldMap)fieldMaps.get(i);
               finished.add(decodedTask.continueWithTask(new FlatMapOperator(entity, fields, 0), Task.IMMEDIATE_EXECUTOR));
            }

            // Finishes only after every entity's follow-up task has completed.
            return Task.whenAll(finished);
         }
         case 6: {
            ArrayList tasks = (ArrayList)other;
            Task next = (Task)self;
            // Records the completed task in the shared list, then continues with next.
            tasks.add(task);
            return next;
         }
         case 7: {
            AccessControl acl = (AccessControl)other;
            RequestResult result = (RequestResult)self;
            // Serializes only when no user is attached; otherwise it warns and returns null.
            if(acl.user == null) {
               return result.toJson();
            } else {
               Logger2.warn("ACL has an unresolved ParseUser. Save or sign up before attempting to serialize the ACL.");
               return null;
            }
         }
         case 8:
            return ((BaseEntity2)other).handle(task, (String)self);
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
            RequestResult result = (RequestResult)other;
            Task previous = (Task)self;
            List items = RequestResult.items;
            // Processes the result only if previous neither was cancelled nor faulted; otherwise
            // it delays previous.
            return !previous.isCancelled() && !previous.isFaulted()?RequestResult.process(result):previous.delay();
         }
      }
   }
}
