/*
 * Holds process-wide static state (volatile byte buffers, boxed longs, a display mode and a player
 * view) and declares native helpers. Named Java methods reach those helpers through orEmpty or
 * orSkip. The static initializer runs first, so native setup is attempted before any field is
 * assigned or any wrapper is called. sortedCopy is the one wrapper with Java logic of its own: it
 * copies a category list and sorts it through the native comparator wrapper. The instance methods
 * all throw AbstractMethodError, so a subclass must override each one it is called through.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import ar.zalvilin.core.data.network.stalker.VodItem;
import ar.zalvilin.tv.player.ui.CustomPlayerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.lanlano.Compat$3;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public abstract class NativeBridge {
   // Native initialisation runs before the rest of the static state is set up.
   static {
      // Any Throwable from this setup is swallowed, so loading NativeBridge never fails here. A
      // helper left unbound instead surfaces later as UnsatisfiedLinkError, which the wrappers
      // catch.
      try {
         Compat$3.classes17Init0(2);
      } catch (Throwable ignore) {
      }
   }

   /**
    * These are two separate monitors: holding one does not exclude code that holds the other.
    */
   public static final Object classLock = new Object();
   public static final Object stateLock = new Object();
   public static final String[] emptyStrings = new String[]{""};
   /**
    * volatile makes a reassigned array reference visible to other threads, but writes into the
    * array's elements get no such guarantee.
    */
   public static volatile byte[] cachedBufferA;
   public static volatile byte[] cachedBufferB;
   /**
    * These are boxed, so they can hold null and start as null, whereas lastTimestamp starts at 0.
    */
   public static Long cachedId;
   public static Long cachedLongB;
   /**
    * This and the other non-volatile fields give no cross-thread visibility on their own; a write
    * on one thread is seen on another only through other synchronization.
    */
   public static DisplayMode sharedState;
   /**
    * As a static field, this keeps the assigned player view reachable until it is overwritten or
    * set to null.
    */
   public static CustomPlayerView playerView;
   public static long lastTimestamp;
   public static volatile byte[] cachedBufferC;
   public static volatile byte[] cachedBufferD;
   public static volatile byte[] cachedBufferE;
   public static volatile byte[] cachedBufferF;
   public static Long cachedLongC;
   public static Long cachedLongD;
   public static boolean initialized;

   /**
    * Native methods have no Java body. A call goes to code the runtime has bound for this name,
    * and calling one that is not bound throws UnsatisfiedLinkError, the only error the wrappers
    * catch.
    */
   public static final native PlayerState ˌᴵ(Long first, Long second, Long third, Long fourth, CustomPlayerView view, DisplayMode displayMode);

   public static final native ServiceHandle ᵜᵪʾ(Context context, Class serviceClass, String name);

   public static final native void ʿᵿʽᵞ(Context context, String message);

   public static final native Object ᵨᵼⁱ(FlowCollector transformer, ResultSink sink, boolean flag, ContinuationBase continuation);

   public static native int ˉᵲ(long lhs, long rhs);

   public static native int ˊᵙᵾᵲ(int value, int max);

   public static native long ˁʢᵛ(long a, long b);

   public static native boolean ᵯᵷʽ(Type lhs, Type rhs);

   public static native ParameterizedType ᵵᵬᵽ(Class raw, Type... args);

   public static native Type ᵱʡˏ(Type source, Class target);

   public static native Class ˁˌᵩ(Type type);

   public static native void ˊᵨᵧ(InputStream input, OutputStream output);

   public static native void ᵟᵹᵙ(InputStream input);

   public static native boolean ᵵᵽ(Float lhs, Float rhs);

   public static native int ˊᵡᵗʨ(Set set);

   public static native boolean ᵶˇᵱ(Set set, Object element);

   public static native void ˉᵵᵜ();

   public static native boolean ˊᵫᵗ(Object a, Object b);

   public static native long ˑˊᵲ(long a, long b);

   public static native long ᵪᵹᵥᵻ(long a, long b);

   public static native int ˉˆᵗ(int value);

   public static native long ᵞᵛᵘ(int offset, byte[] data);

   public static native long ᵨˈʼﹶ(int offset, byte[] data);

   public static native long ᵲᵶᵳˈ();

   public static native String ˀᵭ(long millis);

   public static native void ᵻˈᵦʼ(PreferenceManagerHolder manager, String key, String title, String summary, Drawable icon, boolean visible, int defaultValue);

   public static native void ᵨᵣ(BasePreferenceFragment fragment, String key, String summary);

   public static native void ːˏᵟᵯ(BasePreferenceFragment fragment, String key, String title, Drawable icon, int defaultValue);

   public static native void ʽˈˋ(BasePreferenceFragment fragment, String key, String message, ResultKt callback, boolean allowed, int limit);

   public static native void ᵷᵺʾᵖ(PreferenceManagerHolder manager, String key, String title, CharSequence summary, Drawable icon, boolean visible, int defaultValue, int flags);

   public static native Set ˑʢ(Set set, Class type);

   public static native Set ᵛˑﹳ(Set set, ObjectPredicate predicate);

   public static native Set ˈᵲᵢ(Set set, Set ids);

   public static native long ᵔᵖᵹᵫ(long a, long b, RoundingMode mode);

   public static native Task ˌᵨʠᵫ(FirebaseRemoteConfigException exception);

   public static native Task ᵸˆˁ(Object value);

   public static native Task ᵶᵥᵝ(Callable callable, Executor executor);

   public static native Task ˋʿᐧ(Task... sources);

   public static native Task ᵡᵶᵬʤ(List sources);

   public static native Object ˁᵺˈ(Task source);

   public static native Object ᵻʽᵯ(Task source);

   public static native Object ᵱᵽʡᵚ(Task source, long timeout);

   public static native ChannelGroupData ˊˌˊ();

   public static final native List ᵛˀˊ(ArrayList list);

   public static final native CategoryRow ʿٴˇ(VodItem item, List categories);

   public static final native void ᵡᵶ(Dialog dialog);

   public static final native int ˏːˆ(GroupsSorting sorting, GroupsSorting otherSorting, MovieCategory2 category, MovieCategory2 otherCategory);

   public static final native int ˊᵾʽʼ(PreferenceScreen screen);

   public static final native void ˏᵩʨ(Preference preference, boolean checked);

   public static final native void ˀᵗ(PreferenceManagerHolder holder, boolean enabled);

   /*
    * The callers reach the native helpers above under other names, one name for each place they
    * are used from; each name hands on to its native helper. Where the library is absent the
    * native helper is not bound: as RuntimeInfo's wrappers do, the name then answers empty (false,
    * 0, null or nothing done) and the caller's own branch for an empty answer runs.
    */
   private static <T> T orEmpty(Supplier<T> call, T empty) { try { return call.get(); } catch (UnsatisfiedLinkError absent) { return empty; } }
   /**
    * This is the void counterpart of orEmpty. Only UnsatisfiedLinkError is swallowed; any other
    * exception thrown by the native code still reaches the caller.
    */
   private static void orSkip(Runnable call) { try { call.run(); } catch (UnsatisfiedLinkError absent) { } }

   /** Whether a and b are equal, either may be null. */
   public static boolean areEqual(Object a, Object b) { return orEmpty(() -> ˊᵫᵗ(a, b), false); }

   /** The order of two numbers: negative, 0 or positive. */
   public static int compare(int a, int b) { return orEmpty(() -> ˊᵙᵾᵲ(a, b), 0); }
   /**
    * Answering 0 when unbound makes every pair tie, so a sort that relies on this leaves elements
    * in their input order.
    */
   public static int compareKeys(long a, long b) { return orEmpty(() -> ˉᵲ(a, b), 0); }
   /**
    * This uses the same 0 fallback. sortedCopy is built on it, so an unbound comparator leaves its
    * copy unsorted.
    */
   public static int compareMovieCategories(GroupsSorting sorting, GroupsSorting otherSorting, MovieCategory2 category, MovieCategory2 otherCategory) { return orEmpty(() -> ˏːˆ(sorting, otherSorting, category, otherCategory), 0); }

   /**
    * The movie categories of one playlist in its groups sorting, which each category carries (the
    * first one's is used), as SortKeyComparator 1 orders them; the list given stays as it is.
    */
   public static List sortedCopy(List categories) {
      // Copying into a new ArrayList leaves the caller's list untouched. A null list throws
      // NullPointerException from the ArrayList constructor.
      ArrayList sorted = new ArrayList(categories);
      // An empty list has no first element to take sortings from, so it returns as an empty copy
      // without sorting.
      if (!sorted.isEmpty()) {
         // The first element's two sortings are captured once and used for every comparison. Every
         // element must be a MovieCategory2, or the casts throw ClassCastException.
         MovieCategory2 first = (MovieCategory2) sorted.get(0);
         // List.sort is stable. If the comparator answers 0 throughout, for example when the
         // native helper is unbound, the input order is kept: [c, a, b] stays [c, a, b].
         sorted.sort((a, b) -> compareMovieCategories(first.groupsSortingInPlaylist, first.prevGroupsSortingInPlaylist,
               (MovieCategory2) a, (MovieCategory2) b));
      }
      // The returned copy is a mutable ArrayList, separate from the input.
      return sorted;
   }

   /** Whether a preference can be used. */
   public static void setPreferenceEnabled(Preference preference, boolean enabled) { orSkip(() -> ˏᵩʨ(preference, enabled)); }

   /** A flag of a settings list. */
   public static void setLoading(PreferenceManagerHolder holder, boolean enabled) { orSkip(() -> ˀᵗ(holder, enabled)); }

   /** Adds a preference to a settings list. */
   public static void addPreference(PreferenceManagerHolder holder, String key, String title, CharSequence summary, Drawable icon, boolean visible, int defaultValue, int flags) { orSkip(() -> ᵷᵺʾᵖ(holder, key, title, summary, icon, visible, defaultValue, flags)); }
   /**
    * When the helper is unbound, nothing happens and this call adds no preference. No error
    * reaches the caller.
    */
   public static void addSwitchPreference(PreferenceManagerHolder holder, String key, String title, String summary, Drawable icon, boolean visible, int defaultValue) { orSkip(() -> ᵻˈᵦʼ(holder, key, title, summary, icon, visible, defaultValue)); }
   /**
    * This uses the same orSkip fallback: an unbound helper makes the call a silent no-op.
    */
   public static void addCategory(BasePreferenceFragment fragment, String key, String summary) { orSkip(() -> ᵨᵣ(fragment, key, summary)); }

   /** Gives a dialog the app's look. */
   public static void styleDialog(Dialog dialog) { orSkip(() -> ᵡᵶ(dialog)); }

   /**
    * These type and set helpers answer null when unbound, so their results need a null check
    * before use.
    */
   public static Set findAnnotation(Set annotations, Class type) { return orEmpty(() -> ˑʢ(annotations, type), null); }
   public static Set toSet(Set set, ObjectPredicate predicate) { return orEmpty(() -> ᵛˑﹳ(set, predicate), null); }
   /**
    * The 0 fallback gives every set the same hash when unbound. That is still consistent with
    * equals, but all sets then collide in hash tables.
    */
   public static int computeHashCode(Set set) { return orEmpty(() -> ˊᵡᵗʨ(set), 0); }
   /**
    * The varargs arguments reach the native helper as one Type array.
    */
   public static ParameterizedType newParameterizedType(Class raw, Type... args) { return orEmpty(() -> ᵵᵬᵽ(raw, args), null); }
   public static Class getRawType(Type type) { return orEmpty(() -> ˁˌᵩ(type), null); }
   /**
    * The false fallback means even two identical types compare unequal when the helper is unbound.
    */
   public static boolean typesEqual(Type a, Type b) { return orEmpty(() -> ᵯᵷʽ(a, b), false); }
   public static Type collectionElementType(Type type, Class collectionType) { return orEmpty(() -> ᵱʡˏ(type, collectionType), null); }
   /**
    * The Task helpers return null, not a failed Task, when unbound. Chaining a listener on the
    * result needs a null check first.
    */
   public static Task forResult(Object value) { return orEmpty(() -> ᵸˆˁ(value), null); }
   public static Task forException(FirebaseRemoteConfigException exception) { return orEmpty(() -> ˌᵨʠᵫ(exception), null); }
   public static Task combine(Task... sources) { return orEmpty(() -> ˋʿᐧ(sources), null); }
   /**
    * This returns null rather than an empty list when unbound.
    */
   public static List immutableCopy(ArrayList list) { return orEmpty(() -> ᵛˀˊ(list), null); }

   /** The channel group last shown. */
   public static ChannelGroupData getCachedGroup() { return orEmpty(() -> ˊˌˊ(), null); }
   public static void openUrl(Context context, String url) { orSkip(() -> ʿᵿʽᵞ(context, url)); }
   /**
    * null is the fallback here, so a caller cannot tell an unbound helper from a native call that
    * itself answers null.
    */
   public static Object fetchChannelsForRequest(FlowCollector transformer, ResultSink sink, boolean flag, ContinuationBase continuation) { return orEmpty(() -> ᵨᵼⁱ(transformer, sink, flag, continuation), null); }

   /*
    * Helpers of three libraries' kinds (a shape's corner path, and two futures' atomic updates):
    * each subclass implements only its own library's share, and the rest are never called on it.
    */
   public boolean canReplaceNode(AtomicFields fields, QueueNode expected, QueueNode update) { throw new AbstractMethodError(); }

   /**
    * This group fails only at run time, with AbstractMethodError, when called on a subclass that
    * does not override the method. Nothing checks for it at compile time.
    */
   public NodeRef createNodeHandle(NodeKey key) { throw new AbstractMethodError(); }

   public EntryNode findEntry(NodeKey key) { throw new AbstractMethodError(); }

   public boolean isSameEntry(NodeKey spec, EntryNode expected, EntryNode update) { throw new AbstractMethodError(); }

   /**
    * Like the other compare-style members here, this must be overridden before use; the base class
    * gives no default answer.
    */
   public boolean isSameNode(NodeKey key, NodeRef expected, NodeRef update) { throw new AbstractMethodError(); }

   public boolean matchItems(NodeKey spec, Object expected, Object update) { throw new AbstractMethodError(); }

   public boolean matchKeys(AtomicFields fields, KeySpec expected, KeySpec update) { throw new AbstractMethodError(); }

   public boolean matchValues(AtomicFields fields, Object expected, Object update) { throw new AbstractMethodError(); }

   /**
    * This throws before using holder, x or y, so no bounds change happens unless a subclass
    * overrides it.
    */
   public void onBoundsChanged(BoundsHolder holder, float x, float y) { throw new AbstractMethodError(); }

   public void onEntryLocked(EntryNode entry, Thread thread) { throw new AbstractMethodError(); }

   public void onEntryMoved(EntryNode entry, EntryNode next) { throw new AbstractMethodError(); }

   public void onNodeInserted(QueueNode node, QueueNode next) { throw new AbstractMethodError(); }

   /**
    * Like onEntryLocked, this takes the thread as an argument. The base version throws before
    * using it.
    */
   public void onNodeLocked(QueueNode node, Thread thread) { throw new AbstractMethodError(); }
}
