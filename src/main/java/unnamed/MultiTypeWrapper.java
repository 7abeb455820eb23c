/*
 * Holds one of many unrelated roles behind a single class: the constructor that ran fixes an int
 * tag and fills the two untyped slots, and each method casts those slots to the types its own role
 * needs. Calling a method on an instance built for another role therefore ends in a
 * ClassCastException or a null dereference. Several roles change their slots after construction: a
 * lock-file wrapper opens and clears a channel, a key-size builder fills its key size, a span
 * handler creates its holder on first use, and a config tracker replaces its current config. Some
 * roles cooperate, as when open takes and releases a lock-file wrapper around opening a database
 * connection.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.widget.AbsSeekBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.TypefaceEmojiSpan;
import androidx.media3.common.FlagSet;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.offline.FilterableManifest;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.firebase.FirebaseApp;
import com.parse.ParseFileUtils;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import net.engio.mbassy.bus.error.MissingPropertyException;

// Shared holder whose role depends on type; first and second hold the role's state.
public class MultiTypeWrapper implements SQLiteDriver, GlyphCallback, DataSource.Factory, ResponseAdapter, AsyncCallable, UriDataReader {

	/**
	 * Index order matters: loadFromAttributes reads slot 0 as the indeterminate drawable and slot
	 * 1 as the progress drawable.
	 */
	public static final int PROGRESS_DRAWABLE_ATTRS[] = {
		android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable
	};
	/**
	 * Fixed at construction; only the no-argument-style constructor switch and toString branch on
	 * it, and every other method assumes the caller picked the matching role.
	 */
	public final int type;
	/**
	 * Meaning depends on the role. It is public and mutable, and methods such as setKeySize,
	 * handleSpan and clear overwrite it after construction.
	 */
	public Object first;
	/**
	 * Role-dependent like first. lockFile uses null here to mean that no channel is held.
	 */
	public Object second;

	/**
	 * Tag 19 gives a key-to-item map plus an ItemPool for release. Tag 21 gives a byte buffer with
	 * a DataOutputStream over it for serialize. Tag 23 gives a map with an empty starting config
	 * for updateConfig. Any other tag gets a 500-byte direct buffer and leaves second null.
	 */
	public MultiTypeWrapper(int i)
	{
		type = i;
		switch(i)
		{
		case 19:
			first = new HashMap();
			second = new ItemPool(1);
			return;

		case 21:
			{
				// The data stream writes into this same buffer, so serialize can reset it and then
				// read back exactly what it wrote.
				ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
				first = stream;
				second = new DataOutputStream(stream);
				return;
			}

		case 23:
			first = new HashMap();
			second = ConfigMap.EMPTY;
			return;

		default:
			first = ByteBuffer.allocateDirect(500);
			return;
		}
	}

	/**
	 * Stores both slots exactly as given, for roles whose state is built by the caller.
	 */
	public MultiTypeWrapper(int i, Object obj, Object obj1, boolean flag)
	{
		type = i;
		first = obj;
		second = obj1;
	}

	/**
	 * Both slots start null, which suits roles that fill them later, such as setKeySize or
	 * handleSpan's holder.
	 */
	public MultiTypeWrapper(int i, boolean flag)
	{
		type = i;
	}

	/**
	 * The fresh Object exists only as the monitor that migrate synchronizes on; second is the
	 * context migrateFiles works against.
	 */
	public MultiTypeWrapper(Context context)
	{
		type = 0;
		first = new Object();
		second = context;
	}

	/**
	 * Keeps the process-wide application context rather than the caller's context for every
	 * DefaultDataSource it creates.
	 */
	public MultiTypeWrapper(Context context, DataSource.Factory sourceconfig)
	{
		type = 17;
		second = context.getApplicationContext();
		first = sourceconfig;
	}

	/**
	 * Without a listener the handler is dropped too, so post finds no handler and posts nothing.
	 */
	public MultiTypeWrapper(Handler handler, Listener listener)
	{
		type = 7;
		if(listener == null)
		{
			handler = null;
		}
		first = handler;
		second = listener;
	}

	public MultiTypeWrapper(AbsSeekBar absseekbar)
	{
		type = 1;
		first = absseekbar;
	}

	/**
	 * Argument order is crossed: the first argument lands in second and the last in first.
	 */
	public MultiTypeWrapper(Object obj, int i, Object obj1)
	{
		type = i;
		second = obj;
		first = obj1;
	}

	/**
	 * The lock path is the name plus ".lck", e.g. "/data/db/app.db" becomes "/data/db/app.db.lck";
	 * second stays null until lockFile opens a channel.
	 */
	public MultiTypeWrapper(String s)
	{
		type = 24;
		first = s.concat(".lck");
	}

	/**
	 * The copy-on-write list lets the dispatch methods iterate a snapshot even if holders are
	 * added or removed while a callback runs.
	 */
	public MultiTypeWrapper(ScreenManager activityref)
	{
		type = 28;
		first = activityref;
		second = new CopyOnWriteArrayList();
	}

	/**
	 * Builds second with one entry per flag, in the flag set's order, taking each key's event time
	 * from the given array. Keys absent from that array map to null; e.g. flags {3, 7} with input
	 * {3: a, 5: b} give {3: a, 7: null}.
	 */
	public MultiTypeWrapper(FlagSet flagset, SparseArray sparsearray)
	{
		type = 3;
		first = flagset;
		FlagSet sparsebooleanarray = flagset;
		SparseArray sparsearray1 = new SparseArray(sparsebooleanarray.size());
		for(int i = 0; i < sparsebooleanarray.size(); i++)
		{
			int key = flagset.get(i);
			AnalyticsListener.EventTime sortkey = (AnalyticsListener.EventTime)sparsearray.get(key);
			sparsearray1.append(key, sortkey);
		}

		second = sparsearray1;
	}

	public MultiTypeWrapper(AnimatorSet animationchain, Animator animator2)
	{
		type = 4;
		second = animationchain;
		// The set's builder for the animator (platform AnimatorSet.play).
		first = animationchain.play(animator2);
	}

	/**
	 * The set is shared with the ScheduledCheck, which sees every later addition to it. Remote
	 * Config's realtime handler: app, installations, fetch handler, activated cache, context,
	 * metadata client and executor (firebase-config isn't served: the unserved parts are untyped).
	 */
	public MultiTypeWrapper(FirebaseApp clientsession, Object checkconfig, Object validator, ConfigCache licensechecker, Context context, Object retrypolicy, ScheduledExecutorService scheduledexecutorservice)
	{
		type = 13;
		LinkedHashSet set = new LinkedHashSet();
		first = set;
		second = new ScheduledCheck(clientsession, checkconfig, validator, licensechecker, context, set, retrypolicy, scheduledexecutorservice);
	}

	/**
	 * The flag starts false and is set once the extension class can't be found, after which
	 * createExtractor stops trying to load it.
	 */
	public MultiTypeWrapper(ExtensionLoader extensionloader)
	{
		type = 18;
		first = extensionloader;
		second = new AtomicBoolean(false);
	}

	/**
	 * Returns a new map holding only the keys that are also in list, without changing the input.
	 * For example, keys {a, b, c} with list [a, c, d] give {a, c}; an empty list gives an empty
	 * map.
	 */
	public static ConfigMap filterKeys(ConfigMap configmap, List list)
	{
		Map importJobs = configmap.importJobs;
		HashMap hashmap = new HashMap(importJobs);
		HashSet hashset = new HashSet(list);
		// Iterates the original map's keys while removing from the copy, which avoids a
		// ConcurrentModificationException.
		for(String s : (Set<String>)importJobs.keySet())
		{
			if(!hashset.contains(s))
			{
				hashmap.remove(s);
			}
		}
		return new ConfigMap(hashmap);
	}

	/**
	 * Walks a snapshot of the registered entries, and for null-keyed ones compares the new and
	 * current configs restricted to that entry's key list. Only when the walk completes is
	 * configmap stored as the current config; a non-null key reports an error and returns without
	 * storing.
	 */
	public static void updateConfig(MultiTypeWrapper multitypewrapper, ConfigMap configmap)
	{
		for(Iterator iterator = (new HashMap((HashMap)multitypewrapper.first)).entrySet().iterator(); iterator.hasNext();)
		{
			Map.Entry entry = (Map.Entry)iterator.next();
			if(entry.getKey() == null)
			{
				List list = (List)entry.getValue();
				if(!filterKeys(configmap, list).equals(filterKeys((ConfigMap)multitypewrapper.second, list)))
				{
					throw null;
				}
				continue;
			}
			ErrorHandler.reportUnhandled();
			return;
		}
		multitypewrapper.second = configmap;
	}

	/**
	 * Strips the Parse directory prefix and then every literal "/name", and finally removes the
	 * last regex match of the name. For example, with the Parse dir "/d/app_Parse", the file
	 * "/d/app_Parse/a/b/x" becomes "/a/b/x", then "/a/b", and stays "/a/b" because no "x" is left.
	 */
	public static String relativeDirectory(Context context, File file)
	{
		String path = file.getAbsolutePath().replace(context.getDir("Parse", 0).getAbsolutePath(), "").replace("/" + file.getName(), "");
		String name = file.getName();
		// The negative lookahead makes the pattern match only the last occurrence of the name, and
		// (?s) lets "." cross newlines.
		return path.replaceFirst(StringConcat.concat("(?s)", name, "(?!.*?", name, ")"), "");
	}

	@Override
	public ListenableFuture call() throws Exception
	{
		// Only the caller that moves the state from NOT_RUN to STARTED runs the delegate; any
		// later or racing call gets a cancelled future instead.
		AtomicReference reference = (RunStateReference)first;
		if(!reference.compareAndSet(RunningState.NOT_RUN, RunningState.STARTED))
		{
			// Guava's shared cancelled future (a fresh one where cancellation causes are kept).
			return Futures.immediateCancelledFuture();
		}
		return ((AsyncCallable)second).call();
	}

	@Override
	public String toString()
	{
		// Tag 22 describes itself by its wrapped callable so logs show the real task.
		switch(type)
		{
		case 22:
			return ((AsyncCallable)second).toString();

		default:
			return super.toString();
		}
	}

	/**
	 * Always returns true, so processing carries on after each span.
	 */
	@Override
	public boolean handleSpan(CharSequence charsequence, int i, int j, TypefaceEmojiRasterizer spanstyle)
	{
		// Glyphs the system should draw get no span at all.
		if(spanstyle.isPreferredSystemRender())
			return true;
		// The holder is created on the first span only, wrapping non-Spannable text in a
		// SpannableString so spans can be attached.
		if(first == null)
			first = new SpannableHolder(charsequence instanceof Spannable ? (Spannable)charsequence : new SpannableString(charsequence));
		TypefaceEmojiSpan spanwrapper = new TypefaceEmojiSpan(spanstyle);
		((SpannableHolder)first).setSpan(spanwrapper, i, j, 33);
		return true;
	}

	/**
	 * Holding the private monitor keeps two concurrent migrations from moving the same files at
	 * once.
	 */
	public void migrate()
	{
		synchronized(first)
		{
			migrateFiles((Context)second);
		}
	}

	/**
	 * Returns null when the extension class is missing, whether on this call or an earlier one,
	 * and also when instantiation throws, in which case the error is logged. Any other loading
	 * failure is rethrown as a RuntimeException.
	 */
	public Extractor createExtractor(Object... args)
	{
		AtomicBoolean failed = (AtomicBoolean)second;
		Constructor constructor = null;
		// The lock covers only the loading step and the flag; newInstance runs outside it.
		synchronized(failed)
		{
			if(!failed.get())
			{
				try
				{
					constructor = ((ExtensionLoader)first).loadConstructor();
				}
				catch(ClassNotFoundException e)
				{
					failed.set(true);
				}
				catch(Exception e)
				{
					throw new RuntimeException("Error instantiating extension", e);
				}
			}
		}
		if(constructor == null)
			return null;
		try
		{
			return (Extractor)constructor.newInstance(args);
		}
		catch(Exception e)
		{
			Errors.logError("Unexpected error creating extractor", e);
			return null;
		}
	}

	public void logMigration(String s, String s1, String s2, String s3)
	{
		ParseLog.log(2, null);
	}

	/**
	 * Does nothing while a channel is already held. A failure to open or lock leaves second null
	 * and is thrown as an IOException.
	 */
	public void lockFile() throws IOException
	{
		String path = (String)first;
		if(second == null)
		{
			try
			{
				File file = new File(path);
				File parentFile = file.getParentFile();
				if(parentFile != null)
				{
					// Creating the parent directories lets FileOutputStream create the lock file
					// in a directory that doesn't exist yet.
					parentFile.mkdirs();
				}
				FileChannel channel = new FileOutputStream(file).getChannel();
				// The channel is stored before locking so that the catch block can close it if
				// lock() fails.
				second = channel;
				if(channel != null)
				{
					// Blocks until an exclusive lock on the whole file is granted.
					channel.lock();
				}
			}
			catch(Throwable e)
			{
				AbstractInterruptibleChannel channel = (FileChannel)second;
				if(channel != null)
				{
					channel.close();
				}
				second = null;
				throw new IOException(StringConcat.concat("Unable to lock file: '", path, "'."), e);
			}
		}
	}

	/**
	 * Forwards to the parent screen's dispatcher with onlyRecursive set, then walks this manager's
	 * holders. When onlyRecursive is true every holder is skipped, so only the dispatcher first
	 * called reaches its own holders.
	 */
	public void dispatchViewCreated(Screen screen, View view, boolean onlyRecursive)
	{
		Screen parent = ((ScreenManager)first).parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchViewCreated(screen, view, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			// Otherwise each holder causes the screen's view lifecycle to be initialized and a
			// view event to be dispatched, so n holders produce n events.
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
			ViewLifecycle lifecycle = screen.getViewLifecycle();
			lifecycle.initialize();
			lifecycle.registry.dispatch(new ViewEvent(0, view));
		}
	}

	/**
	 * Moves every file under the Parse dir into "com.parse" under the files dir for known state
	 * files or under the cache dir for anything else, keeping the relative directory. For example,
	 * <parse>/x/currentUser goes to <files>/com.parse//x/currentUser. A failure on one file is
	 * printed and the loop moves on to the next.
	 */
	public void migrateFiles(Context context)
	{
		ArrayList list = new ArrayList();
		FileHelper.collectFiles(context.getDir("Parse", 0).getAbsolutePath(), list);
		// With nothing to move, the directory is left in place and nothing is logged.
		if(list.isEmpty())
			return;
		String as[] = {
			"installationId", "currentUser", "currentConfig", "currentInstallation", "LocalId", "pushState"
		};
		for(int i = 0; i < list.size(); i++)
		{
			File file = (File)list.get(i);
			try
			{
				// Known state files belong in the files dir, everything else in the cache dir
				boolean keep = false;
				for(int j = 0; j < as.length; j++)
				{
					// Matching uses the whole absolute path, so a directory whose name contains
					// one of these words also sends its files to the files dir.
					if(file.getAbsolutePath().contains(as[j]))
					{
						keep = true;
						break;
					}
				}
				File file1 = new File((new StringBuilder()).append(keep ? context.getFilesDir() : context.getCacheDir()).append("/com.parse/").append(relativeDirectory(context, file)).toString(), file.getName());
				// An existing target is never overwritten; the copy happens only when it's
				// missing.
				if(!file1.exists())
				{
					ParseFileUtils.copyFile(file, file1);
					logMigration(file.getName(), file.getPath(), file1.getAbsolutePath(), "Successful.");
				} else
				{
					logMigration(file.getName(), file.getPath(), file1.getAbsolutePath(), "Already exist in new location.");
				}
				// The source is deleted in both branches, so a file whose target already existed
				// is discarded rather than merged.
				ParseFileUtils.deleteQuietly(file);
				file.getName();
				ParseLog.log(2, null);
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
		}

		// Rescans after moving and removes the old directory only if nothing is left in it.
		list.clear();
		FileHelper.collectFiles(context.getDir("Parse", 0).getAbsolutePath(), list);
		if(list.isEmpty())
			try
			{
				ParseFileUtils.deleteDirectory(context.getDir("Parse", 0));
			}
			catch(Exception exception1)
			{
				exception1.printStackTrace();
			}
		ParseLog.log(2, null);
	}

	public void dispatchStarted(Screen screen, boolean onlyRecursive)
	{
		Screen parent = ((ScreenManager)first).parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchStarted(screen, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	/**
	 * Reads the two drawables from the styled attributes and replaces each with a tiled version
	 * before installing it on the seek bar.
	 */
	public void loadFromAttributes(AttributeSet attributeset, int i)
	{
		AbsSeekBar absseekbar = (AbsSeekBar)first;
		TintTypedArray styledattrs = TintTypedArray.obtainStyledAttributes(absseekbar.getContext(), attributeset, PROGRESS_DRAWABLE_ATTRS, i, 0);
		Drawable drawable = styledattrs.getDrawableIfKnown(0);
		if(drawable != null)
		{
			// An animation is rebuilt frame by frame so that each frame is tiled, keeping every
			// frame's duration and the one-shot setting.
			if(drawable instanceof AnimationDrawable)
			{
				AnimationDrawable animationdrawable = (AnimationDrawable)drawable;
				int frames = animationdrawable.getNumberOfFrames();
				AnimationDrawable animationdrawable1 = new AnimationDrawable();
				animationdrawable1.setOneShot(animationdrawable.isOneShot());
				for(int j = 0; j < frames; j++)
				{
					Drawable frame = tileify(animationdrawable.getFrame(j), true);
					frame.setLevel(10000);
					animationdrawable1.addFrame(frame, animationdrawable.getDuration(j));
				}

				animationdrawable1.setLevel(10000);
				drawable = animationdrawable1;
			}
			absseekbar.setIndeterminateDrawable(drawable);
		}
		// The progress drawable's top level is tiled without a clip wrapper; tileify clips only
		// the layers whose id marks progress.
		Drawable drawable1 = styledattrs.getDrawableIfKnown(1);
		if(drawable1 != null)
		{
			absseekbar.setProgressDrawable(tileify(drawable1, false));
		}
		// The styled array must be recycled after the last read.
		styledattrs.recycle();
	}

	/**
	 * Each record of kind 1 replaces second with a fresh reader, or with null if the reader can't
	 * be built. Only the last such record counts, and a list without one leaves second unchanged.
	 */
	public void readRecords(ArrayList list)
	{
		for(int i = 0; i < list.size(); i++)
		{
			if(((RecordEntry)list.get(i)).kind == 1)
			{
				RecordEntry entry = (RecordEntry)list.get(i);
				RecordReader reader = null;
				try
				{
					reader = new RecordReader(entry);
				}
				catch(RecordException e)
				{
					// An unreadable record leaves no reader
				}
				second = reader;
			}
		}
	}

	/**
	 * Same forwarding pattern as dispatchViewCreated: ancestors are called with onlyRecursive set,
	 * so they skip their own holders.
	 */
	public void dispatchPreAttached(Screen screen, boolean onlyRecursive)
	{
		ScreenManager activityref = (ScreenManager)first;
		Context context = activityref.host.context;
		Screen parent = activityref.parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchPreAttached(screen, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	/**
	 * Drops bundles with no "name"; a missing "params" bundle becomes an empty one.
	 */
	public void dispatchEvent(Bundle bundle)
	{
		Locale locale = Locale.US;
		Objects.toString(bundle);
		Log.isLoggable("FirebaseCrashlytics", 2);
		String s = bundle.getString("name");
		if(s != null)
		{
			Bundle bundle1 = bundle.getBundle("params");
			if(bundle1 == null)
				bundle1 = new Bundle();
			EventReceiver receiver;
			// Events whose "_o" param is "clx" go to the first receiver and all others to the
			// second; a null receiver drops the event.
			if("clx".equals(bundle1.getString("_o")))
			{
				receiver = (EventReceiver)first;
			} else
			{
				receiver = (EventReceiver)second;
			}
			if(receiver != null)
			{
				receiver.onEvent(s, bundle1);
			}
		}
	}

	@Override
	public SQLiteConnection open(String s)
	{
		try
		{
			ConnectionManager manager = (ConnectionManager)second;
			if(!s.equals(":memory:"))
			{
				s = ((DatabaseConfig)manager.config).context.getDatabasePath(s).getAbsolutePath();
			}
			// The file lock is requested only for the first real open: not yet opened, not
			// initializing and not in memory.
			DatabaseLock databaselock = new DatabaseLock(s, !manager.opened && !manager.initializing && !NativeBridge.areEqual(s, ":memory:"));
			ReentrantLock reentrantlock = databaselock.lock;
			// The reentrant lock is released in the outer finally, so it is held through the file
			// lock, the open and the setup.
			reentrantlock.lock();
			try
			{
				MultiTypeWrapper fileLock = databaselock.connection;
				if(fileLock != null)
				{
					try
					{
						fileLock.lockFile();
					}
					catch(Throwable e)
					{
						throw new IllegalStateException("Unable to open database '" + s + "'. Was a proper path / name used in Room's database builder?", e);
					}
				}
				SQLiteConnection connection;
				try
				{
					// A nested open from schema callbacks on the same thread passes the reentrant
					// lock, so this flag is the only place that recursion is caught.
					if(manager.initializing)
						throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
					connection = ((SQLiteDriver)first).open(s);
					if(!manager.opened)
					{
						try
						{
							// The finally block resets the flag, so a failed schema creation
							// doesn't make every later open look recursive.
							manager.initializing = true;
							ConnectionManager.createSchema(manager, connection);
						}
						finally
						{
							manager.initializing = false;
						}
					} else
					{
						// Open mode 3 selects NORMAL synchronous; any other mode selects FULL.
						if(((DatabaseConfig)manager.config).openMode == 3)
						{
							IntRanges.execSql(connection, "PRAGMA synchronous = NORMAL");
						} else
						{
							IntRanges.execSql(connection, "PRAGMA synchronous = FULL");
						}
						ConnectionManager.configureConnection(connection);
						((SchemaOpenDelegate)manager.delegate).applyTo(connection);
					}
				}
				finally
				{
					// Release the file lock whether or not opening succeeded
					if(fileLock != null)
					{
						AbstractInterruptibleChannel channel = (FileChannel)fileLock.second;
						if(channel != null)
						{
							try
							{
								channel.close();
							}
							finally
							{
								// Clearing the channel lets the wrapper's lockFile open a new one
								// next time, since it does nothing while a channel is held.
								fileLock.second = null;
							}
						}
					}
				}
				return connection;
			}
			finally
			{
				reentrantlock.unlock();
			}
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The wrapped callback is told first; then any pending hide is cancelled and the anchor fades
	 * to transparent, replacing any running animation.
	 */
	public void onDestroyActionMode(androidx.appcompat.view.ActionMode actionmodewrapper)
	{
		// first is the wrapped appcompat callback (for a platform callback, SupportActionModeWrapper's
		// CallbackWrapper, which wraps the mode and its menus itself).
		((androidx.appcompat.view.ActionMode.Callback)first).onDestroyActionMode(actionmodewrapper);
		DialogCallback dialogcallback = (DialogCallback)second;
		if(dialogcallback.pendingHide != null)
			dialogcallback.window.getDecorView().removeCallbacks(dialogcallback.hideRunnable);
		if(dialogcallback.anchor != null)
		{
			ViewPropertyAnimatorCompat animation = dialogcallback.animator;
			if(animation != null)
				animation.cancel();
			ViewPropertyAnimatorCompat animation1 = ViewCompat.animate(dialogcallback.anchor);
			animation1.alpha(0.0F);
			dialogcallback.animator = animation1;
			// The listener gets this wrapper so it can finish the teardown once the fade ends.
			animation1.setListener(new ActionModeFadeListener(2, this));
		}
		// Clearing the pending action before dismissing keeps a stale mode from being reused.
		dialogcallback.pendingAction = null;
		View view = dialogcallback.actionView;
		ViewCompat.requestApplyInsets(view);
		dialogcallback.dismiss();
	}

	public void dispatchResumed(Screen screen, boolean onlyRecursive)
	{
		Screen parent = ((ScreenManager)first).parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchResumed(screen, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	public void dispatchCreated(Screen screen, Bundle bundle, boolean onlyRecursive)
	{
		Screen parent = ((ScreenManager)first).parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchCreated(screen, bundle, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	public void dispatchPaused(Screen screen, boolean onlyRecursive)
	{
		Screen parent = ((ScreenManager)first).parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchPaused(screen, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	public void dispatchStopped(Screen screen, boolean onlyRecursive)
	{
		Screen parent = ((ScreenManager)first).parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchStopped(screen, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	/**
	 * Drops one holder from the key's lock entry and unlocks it. The entry's reference count is
	 * updated under this monitor; e.g. 2 becomes 1 and the entry stays, 1 becomes 0 and the entry
	 * is removed and returned to the pool, and 0 throws. A key with no entry fails the null check.
	 */
	public void release(String s)
	{
		PoolItem writelock;
		synchronized(this)
		{
			writelock = (PoolItem)((HashMap)first).get(s);
			Checks.checkNotNull(writelock, "Argument must not be null");
			int count = writelock.interestedThreads;
			if(count < 1)
			{
				throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + s + ", interestedThreads: " + writelock.interestedThreads);
			}
			if((writelock.interestedThreads = count - 1) == 0)
			{
				PoolItem removed = (PoolItem)((HashMap)first).remove(s);
				if(!removed.equals(writelock))
				{
					throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writelock + ", but actually removed: " + removed + ", safeKey: " + s);
				}
				((ItemPool)second).release(removed);
			}
		}
		// Unlocking happens after leaving the monitor, so a thread blocked on this lock never
		// holds the map's monitor while waiting.
		writelock.lock.unlock();
	}

	public Object getProperty(String s)
	{
		HashMap hashmap = (HashMap)second;
		// containsKey separates an absent property, which throws, from one whose stored value is
		// null, which is returned.
		if(!hashmap.containsKey(s))
			throw new MissingPropertyException(StringConcat.concat("The property ", s, " is not available in this runtime"));
		return hashmap.get(s);
	}

	/**
	 * Always false, so callers never treat this task as done.
	 */
	@Override
	public boolean isFinished()
	{
		return false;
	}

	/**
	 * Requests fresh insets before the wrapped callback prepares the menu, and returns the
	 * callback's answer.
	 */
	public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode actionmodewrapper, Menu menu)
	{
		View view = ((DialogCallback)second).actionView;
		ViewCompat.requestApplyInsets(view);
		// The wrapped callback caches its menu wrappers itself, so it sees the same wrapper on every
		// prepare.
		return ((androidx.appcompat.view.ActionMode.Callback)first).onPrepareActionMode(actionmodewrapper, menu);
	}

	@Override
	public Object read(Uri uri, InputStream inputsource) throws IOException
	{
		FilterableManifest manifest = (FilterableManifest)((UriDataReader)first).read(uri, inputsource);
		List list = (List)second;
		// A null or empty key list returns the whole parsed manifest; otherwise a copy filtered to
		// those keys is returned.
		if(list != null && !list.isEmpty())
		{
			return (FilterableManifest)manifest.copy(list);
		}
		return manifest;
	}

	public void dispatchViewDestroyed(Screen screen, boolean onlyRecursive)
	{
		Screen parent = ((ScreenManager)first).parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchViewDestroyed(screen, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	/**
	 * Rebuilds layered drawables recursively and turns bitmaps into rounded, horizontally
	 * repeating shapes; any other drawable is returned as is. With flag set, a bitmap's shape is
	 * wrapped in a ClipDrawable so the drawable's level decides how much of it shows.
	 */
	public Drawable tileify(Drawable drawable, boolean flag)
	{
		if(drawable instanceof LayerDrawable)
		{
			LayerDrawable layerdrawable = (LayerDrawable)drawable;
			int i = layerdrawable.getNumberOfLayers();
			Drawable adrawable[] = new Drawable[i];
			for(int j = 0; j < i; j++)
			{
				int k = layerdrawable.getId(j);
				// Only the progress and secondaryProgress layers are clipped; other layers are
				// tiled but always fully drawn.
				adrawable[j] = tileify(layerdrawable.getDrawable(j), k == android.R.id.progress || k == android.R.id.secondaryProgress);
			}

			LayerDrawable layerdrawable1 = new LayerDrawable(adrawable);
			// Copies each layer's id, gravity, size and insets so the rebuilt stack lays out like
			// the original.
			for(int l = 0; l < i; l++)
			{
				layerdrawable1.setId(l, layerdrawable.getId(l));
				layerdrawable1.setLayerGravity(l, layerdrawable.getLayerGravity(l));
				layerdrawable1.setLayerWidth(l, layerdrawable.getLayerWidth(l));
				layerdrawable1.setLayerHeight(l, layerdrawable.getLayerHeight(l));
				layerdrawable1.setLayerInsetLeft(l, layerdrawable.getLayerInsetLeft(l));
				layerdrawable1.setLayerInsetRight(l, layerdrawable.getLayerInsetRight(l));
				layerdrawable1.setLayerInsetTop(l, layerdrawable.getLayerInsetTop(l));
				layerdrawable1.setLayerInsetBottom(l, layerdrawable.getLayerInsetBottom(l));
				layerdrawable1.setLayerInsetStart(l, layerdrawable.getLayerInsetStart(l));
				layerdrawable1.setLayerInsetEnd(l, layerdrawable.getLayerInsetEnd(l));
			}

			return layerdrawable1;
		}
		if(drawable instanceof BitmapDrawable)
		{
			BitmapDrawable bitmapdrawable = (BitmapDrawable)drawable;
			Bitmap bitmap = bitmapdrawable.getBitmap();
			// Only the first bitmap seen is remembered; later ones don't replace it.
			if((Bitmap)second == null)
			{
				second = bitmap;
			}
			// Eight values are x and y radii for the four corners, here 5 on every corner.
			float af[] = {
				5F, 5F, 5F, 5F, 5F, 5F, 5F, 5F
			};
			RoundRectShape roundrectshape = new RoundRectShape(af, null, null);
			ShapeDrawable shapedrawable = new ShapeDrawable(roundrectshape);
			// REPEAT tiles the bitmap along x, and CLAMP stretches its edge pixels along y.
			BitmapShader bitmapshader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
			shapedrawable.getPaint().setShader(bitmapshader);
			shapedrawable.getPaint().setColorFilter(bitmapdrawable.getPaint().getColorFilter());
			if(flag)
			{
				return new ClipDrawable(shapedrawable, 3, 1);
			} else
			{
				return shapedrawable;
			}
		}
		return drawable;
	}

	/**
	 * With no executor the call is returned unwrapped; otherwise callbacks are delivered through
	 * the executor.
	 */
	@Override
	public Object adapt(retrofit2.Call remotecall)
	{
		Executor executor = (Executor)second;
		if(executor == null)
		{
			return remotecall;
		}
		return new ExecutorCall(executor, remotecall);
	}

	/**
	 * Accepts only 16- or 32-byte keys; for example 24 throws, and the stored value is left
	 * unchanged.
	 */
	public void setKeySize(int i) throws InvalidAlgorithmParameterException
	{
		if(i != 16 && i != 32)
		{
			String s = String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(i));
			throw new InvalidAlgorithmParameterException(s);
		}
		first = i;
	}

	/**
	 * Key size is checked before the variant; either one missing reports an error and returns null
	 * instead of throwing.
	 */
	public AesGcmSivParameters build() throws GeneralSecurityException
	{
		Integer keySize = (Integer)first;
		if(keySize != null)
		{
			if((AesGcmSivParameters.Variant)second != null)
			{
				// Tink's own parameters (public), built from the same key size and variant.
				return AesGcmSivParameters.builder().setKeySizeBytes(keySize).setVariant((AesGcmSivParameters.Variant)second).build();
			}
			ErrorHandler.reportError("Variant is not set");
			return null;
		}
		ErrorHandler.reportError("Key size is not set");
		return null;
	}

	/**
	 * Each call wraps a fresh upstream source from the stored factory.
	 */
	@Override
	public DataSource createDataSource()
	{
		return new DefaultDataSource((Context)second, ((DataSource.Factory)first).createDataSource());
	}

	@Override
	public Type responseType()
	{
		return (Type)first;
	}

	public void dispatchDestroyed(Screen screen, boolean onlyRecursive)
	{
		Screen parent = ((ScreenManager)first).parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchDestroyed(screen, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	public void dispatchDetached(Screen screen, boolean onlyRecursive)
	{
		Screen parent = ((ScreenManager)first).parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchDetached(screen, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	public void dispatchPreCreated(Screen screen, boolean onlyRecursive)
	{
		Screen parent = ((ScreenManager)first).parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchPreCreated(screen, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	public void dispatchActivityCreated(Screen screen, boolean onlyRecursive)
	{
		Screen parent = ((ScreenManager)first).parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchActivityCreated(screen, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	/**
	 * Null until handleSpan has added at least one span.
	 */
	@Override
	public Object getDelegate()
	{
		return (SpannableHolder)first;
	}

	/**
	 * Result 0 means success and sends the typeface; any other value is passed on as the failure
	 * code. Both paths run the callback on the stored executor, not on the caller's thread.
	 */
	public void loadTypeface(TypefaceResult typefaceresult)
	{
		Executor executor = (Executor)second;
		FontsContractCompat.FontRequestCallback fontcallback = (FontsContractCompat.FontRequestCallback)first;
		int result = typefaceresult.result;
		if(result == 0)
		{
			Typeface typeface = typefaceresult.typeface;
			executor.execute(new TypefaceRunnable(fontcallback, 5, typeface));
			return;
		}
		executor.execute(new TypefaceRunnable(fontcallback, result));
	}

	public boolean contains(int i)
	{
		return ((FlagSet)first).contains(i);
	}

	public void dispatchStateSaved(Screen screen, boolean onlyRecursive)
	{
		Screen parent = ((ScreenManager)first).parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchStateSaved(screen, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	public void dispatchAttached(Screen screen, boolean onlyRecursive)
	{
		ScreenManager activityref = (ScreenManager)first;
		Context context = activityref.host.context;
		Screen parent = activityref.parent;
		if(parent != null)
		{
			parent.getParentManager().lifecycleDispatcher.dispatchAttached(screen, true);
		}
		for(LifecycleCallbackHolder holder : (CopyOnWriteArrayList<LifecycleCallbackHolder>)second)
		{
			if(onlyRecursive)
			{
				continue;
			}
			LifecycleCallback callback = holder.callback;
		}
	}

	/**
	 * Synchronized with the other methods on this instance; schedules an immediate check only
	 * while at least one listener is in the shared set.
	 */
	public synchronized void startChecks()
	{
		if(!((LinkedHashSet)first).isEmpty())
		{
			((ScheduledCheck)second).schedule(0L);
		}
	}

	/**
	 * Encodes an event message as the scheme id, a 0 byte, the value, a 0 byte, then duration and
	 * id as 8-byte big-endian longs, and finally the message data. For example, scheme "a", an
	 * empty value and 2 data bytes give 21 bytes. The buffers are shared, so calls must not
	 * overlap.
	 */
	public byte[] serialize(EventMessage streamevent)
	{
		DataOutputStream stream = (DataOutputStream)second;
		ByteArrayOutputStream bytes = (ByteArrayOutputStream)first;
		// Resetting drops the previous message so the result holds only this one.
		bytes.reset();
		try
		{
			// writeBytes writes one byte per char, keeping only the low byte of each.
			stream.writeBytes(streamevent.schemeIdUri);
			stream.writeByte(0);
			stream.writeBytes(streamevent.value);
			stream.writeByte(0);
			stream.writeLong(streamevent.durationMs);
			stream.writeLong(streamevent.id);
			stream.write(streamevent.messageData);
			stream.flush();
			return bytes.toByteArray();
		}
		catch(IOException e)
		{
			Errors.logException(e);
			return null;
		}
	}

	public void post(DecoderCounters counterset)
	{
		synchronized(counterset) {}
		Handler handler = (Handler)first;
		if(handler != null)
		{
			// No handler, as when the listener was null, means nothing is posted.
			handler.post(new DecoderRunnable(this, 5, counterset));
		}
	}

	/**
	 * Drops both slots; methods that cast them afterwards see null.
	 */
	public void clear()
	{
		first = null;
		second = null;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}
}
