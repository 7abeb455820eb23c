/*
 * Wraps one untyped store whose role the chosen constructor decides: a lazily built
 * SharedPreferences holder with a version stamp, a concurrent cache map, a deque that enqueue
 * keeps to 20 actions, a task progress record, a task queue, or any given object. The methods that
 * use store cast it to one role's type, so only those matching the constructor used can be called.
 * The preference methods go through getPrefs, and runWithErrorHandling runs the overridable
 * executeTask after resetting the progress record.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.logging.Level;

import net.lingala.zip4j.exception.ZipException;

/**
 * The meaning of store depends on which constructor built the object. Each method casts store to
 * the type it expects, so calling a method meant for another kind fails with a ClassCastException.
 * A method that only some kinds' subclasses override throws null for the others, as the host
 * methods do, so each final subclass is concrete.
 */
public abstract class AbstractSettingsHost implements HostEnvironment, ComponentHost {
   public Object store;

   public AbstractSettingsHost(int kind) {
      switch (kind) {
         case 10:
            {
               SwitchingLambda prefProvider = new SwitchingLambda(4, this);
               // getPrefs on the lines below reads through store, so store must be assigned first.
               this.store = new SynchronizedLazyImpl(prefProvider);
               SharedPreferences prefs = this.getPrefs();
               // A missing key reads as -1, so both a first run and any stored version other than
               // 1 get prefVersion rewritten to 1.
               int currentVersion = prefs.getInt("prefVersion", -1);
               int preferenceVersion = 1;
               if (currentVersion != preferenceVersion) {
                  SharedPreferences.Editor editor = this.getPrefs().edit();
                  editor.putInt("prefVersion", preferenceVersion);
                  editor.apply();
               }
               return;
            }
         case 13:
            this.store = new ConcurrentHashMap<>();
            return;
         default:
            this.store = new ArrayDeque<>(20);
            return;
      }
   }

   public AbstractSettingsHost(Object value) {
      this.store = value;
   }

   public AbstractSettingsHost(SourceHolder source) {
      // The cast fails with ClassCastException at construction if source.data is not a
      // TaskProgress.
      this.store = (TaskProgress) source.data;
   }

   public AbstractSettingsHost(TaskQueue2 queue) {
      Checks.checkNotNull(queue);
      this.store = queue;
   }

   public void dispatchPending() {
      TaskHandle3 handle = ((TaskQueue2) this.store).pending;
      // The pending handle is passed to TaskQueue2.claim before it runs; store must be the queue
      // from the TaskQueue2 constructor.
      TaskQueue2.claim(handle);
      handle.run();
   }

   public void writeTo(KeyWrapper2 request, OutputTarget target) throws IOException { throw null; }

   public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      // Goes through getPrefs, so store must be the lazy holder set by kind 10.
      this.getPrefs().registerOnSharedPreferenceChangeListener(listener);
   }

   public void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      this.getPrefs().unregisterOnSharedPreferenceChangeListener(listener);
   }

   public SharedPreferences ˋˈ() { throw null; }

   /**
    * The cast throws ClassCastException when store is not a TaskProgress, and getClass throws
    * NullPointerException when it is null.
    */
   public void requireProgress() {
      ((TaskProgress) this.store).getClass();
   }

   public int readCount(KeyWrapper2 request) throws IOException { throw null; }

   @Override
   public HostComponent getHostComponent() {
      throw null;
   }

   public Object getOrCreate(CacheKey key, EntryList entries) {
      ConcurrentHashMap map = (ConcurrentHashMap) this.store;
      // Fast path: an existing entry is returned without calling createValue.
      Object existing = map.get(key);
      if (existing != null) {
         return existing;
      }
      Object created = this.createValue();
      // putIfAbsent settles a race: if another thread stored a value for key after the get above,
      // that value is returned and created is discarded.
      Object previous = map.putIfAbsent(key, created);
      if (previous == null) {
         int count = entries.count();
         // Only the thread whose value was stored prunes entries; walking from the end keeps
         // removeAt from shifting unvisited indices, e.g. markers at 1 and 2 are removed as 2 then
         // 1.
         for (int index = count - 1; index >= 0; index--) {
            if (Markers.REMOVABLE.equals(entries.get(index))) {
               entries.removeAt(index);
            }
         }
         return created;
      }
      return previous;
   }

   public Object createValue() { throw null; }

   public SharedPreferences getPrefs() {
      return (SharedPreferences) ((LazyValue) this.store).getValue();
   }

   public void enqueue(VoidAction action) {
      ArrayDeque queue = (ArrayDeque) this.store;
      // Once 20 actions are queued, later ones are dropped.
      if (queue.size() < 20) {
         queue.offer(action);
      }
   }

   public boolean isLoggable(Level level) { throw null; }

   public boolean matchesFinalState() {
      ViewOperation operation = (ViewOperation) this.store;
      View view = operation.target.view;
      // State codes: 0 no view, 2 visible, 3 gone, 4 invisible (also fully transparent)
      int currentState;
      if (view != null) {
         float alpha = view.getAlpha();
         // Starts at 4 so a VISIBLE but fully transparent view counts as invisible; the branch
         // only refines it when alpha is nonzero or visibility is not VISIBLE.
         currentState = 4;
         if (alpha != 0.0F || view.getVisibility() != 0) {
            int visibility = view.getVisibility();
            if (visibility != 0) {
               if (visibility != 4) {
                  if (visibility != 8) {
                     // Any visibility other than VISIBLE (0), INVISIBLE (4) or GONE (8) is
                     // reported and counts as no match.
                     ErrorReporter.report(StringConcat.prefixed(visibility, "Unknown visibility "));
                     return false;
                  }
                  currentState = 3;
               }
            } else {
               currentState = 2;
            }
         }
      } else {
         currentState = 0;
      }
      int finalState = operation.finalState;
      // Any two non-visible states match: current 3 (gone) with final 4 passes, current 2 with
      // final 4 fails.
      return currentState == finalState || currentState != 2 && finalState != 2;
   }

   public Payload getPayload() {
      return (Payload) this.store;
   }

   public void processRequest(LogEvent request) { throw null; }

   public KeyWrapper2 decodeResponse(BaseScreenFactory client, byte[] buffer) { throw null; }

   public void runWithErrorHandling(AbstractSettingsHost taskParameters) {
      try {
         TaskProgress progress = (TaskProgress) this.store;
         // Both counters are reset before the task runs, so a reused progress record starts from
         // zero.
         progress.totalWork = 0L;
         progress.workCompleted = 0L;
         try {
            this.executeTask(taskParameters, progress);
            progress.getClass();
            return;
         } catch (ZipException error) {
            progress.getClass();
            throw error;
         } catch (Exception error) {
            progress.getClass();
            // A ZipException passes through unchanged; any other Exception is wrapped in one.
            throw new ZipException(error);
         }
      } catch (Throwable thrown) {
         // Rethrows whatever escaped, checked or not, without the method declaring it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public HostState getHostState() {
      throw null;
   }

   @Override
   public TaskHandle3 getTaskHandle() {
      throw null;
   }

   public void onRuntimeFailure(RuntimeException error, LogEvent request) {}

   public void executeTask(AbstractSettingsHost taskParameters, TaskProgress progress) throws IOException { throw null; }

   @Override
   public HostServices getHostServices() {
      throw null;
   }

   @Override
   public Context getAppContext() {
      throw null;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
