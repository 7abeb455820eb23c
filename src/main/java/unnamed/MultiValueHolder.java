/*
 * Wraps three untyped slots and a boolean that each constructor fills with different objects.
 * Every method casts the slots to the types its constructor stored, so calling a method on a
 * holder built by another constructor throws ClassCastException. The roles seen here are a Glide
 * registry supplier, an extractor output that wraps type-3 tracks, a disk-cache entry editor, a
 * cached SharedPreferences string, a network exchange helper over a Job and a NetworkCall, and
 * lock-guarded reference counters. The inProgress flag is reused as a re-entry guard, a loaded
 * marker and a changed-or-failed marker.
 */
package unnamed;

import android.content.SharedPreferences;
import android.opengl.Matrix;
import android.os.Trace;
import android.util.SparseArray;

import com.bumptech.glide.util.GlideSuppliers;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

// Holds three untyped values whose meaning depends on the constructor used
public final class MultiValueHolder implements GlideSuppliers.GlideSupplier, ExtractorOutput {
    public Object valueA;   // usage varies by context
    public Object valueB;
    public Object valueC;
    public boolean inProgress;  // flag; meaning depends on context

    // Generic 3-value holder
    public MultiValueHolder(Object a, Object b, Object c) {
        this.valueA = a;
        this.valueB = b;
        this.valueC = c;
    }

    // Config + flag
    public MultiValueHolder(Config config, boolean flag) {
        // The Config form stores the config in C and an empty AtomicReference in B. A holds an
        // unmarked AtomicMarkableReference to a store sized 8192 when flag is true and 1024
        // otherwise.
        this.valueC = config;
        this.valueB = new AtomicReference<>(null);
        this.inProgress = flag;
        CustomAttributeStore store = new CustomAttributeStore(flag ? 8192 : 1024);
        this.valueA = new AtomicMarkableReference<>(store, false);
    }

    // Disk cache entry editor
    public MultiValueHolder(DiskCache cache, DiskCacheEntry entry) {
        this.valueC = cache;
        this.valueA = entry;
        // An entry that is already created gets no written-flags array. A new entry gets one flag
        // for each value the cache holds.
        this.valueB = entry.created ? null : new boolean[cache.valueCount];
    }

    // Preferences provider + key
    public MultiValueHolder(PrefsProvider prefs, String key) {
        this.valueC = prefs;
        ArgumentChecks.checkNotNull(key);
        this.valueA = key;
    }

    // Output + value resolver
    public MultiValueHolder(ExtractorOutput output, ValueResolver resolver) {
        this.valueA = output;
        this.valueB = resolver;
        // The sparse array maps a track id to its WrappedOutput and is filled lazily by track.
        this.valueC = new SparseArray<>();
    }

    /**
     * A clear bit 4 means the response side is done, and a clear bit 8 means the request side is
     * done. For example, flags=0 with exchangeClosed=false passes true, true, false, false to
     * finishInternal, while flags=4 marks only the request side.
     */
    public static IOException finishWithException(MultiValueHolder holder, boolean exchangeClosed, IOException e, int flags) {
        boolean responseDone = (flags & 4) == 0;
        boolean requestDone = (flags & 8) == 0;

        // The failure reaches the stream allocation before finishInternal runs.
        if (e != null) {
            holder.reportFailure(e);
        }

        if (requestDone) {
            Job call = (Job) holder.valueA;
            if (e != null) {
                call.timeout.getClass();
            } else {
                call.timeout.getClass();
            }
        }

        if (responseDone) {
            Job call = (Job) holder.valueA;
            if (e != null) {
                call.timeout.getClass();
            } else {
                call.timeout.getClass();
            }
        }

        return ((Job) holder.valueA).finishInternal(
                holder,
                requestDone && !exchangeClosed,
                responseDone && !exchangeClosed,
                responseDone && exchangeClosed,
                requestDone && exchangeClosed,
                e
        );
    }

    // Keeps only the rotation about the y axis
    public static void calculateOrientationMatrix(float[] matrix, float[] rotationMatrix) {
        Matrix.setIdentityM(matrix, 0);

        // Length of the vector made of elements 8 and 10
        float norm = (float)Math.sqrt(
                rotationMatrix[10] * rotationMatrix[10] +
                        rotationMatrix[8] * rotationMatrix[8]
        );

        // The result is a y-axis rotation whose cosine is m[10]/norm and whose sine is m[8]/norm.
        // For example, m[8]=1 and m[10]=0 give matrix[2]=1 and matrix[8]=-1. When both inputs are
        // 0, the divisions produce NaN.
        matrix[0]  = rotationMatrix[10] / norm;
        matrix[2]  = rotationMatrix[8] / norm;
        matrix[8]  = -rotationMatrix[8] / norm;
        matrix[10] = rotationMatrix[10] / norm;
    }

    @Override
    public Object get() {
        // A nested get during DelayCoroutine.create logs a warning and returns null. The finally
        // block clears the flag, so later calls work even after an exception.
        if (!this.inProgress) {
            Trace.beginSection("Glide registry");
            this.inProgress = true;
            try {
                com.bumptech.glide.Glide decoder =
                        (com.bumptech.glide.Glide) valueA;

                List loaders = (List) this.valueB;

                CatchupUtils regexRegistry =
                        (CatchupUtils) this.valueC;

                return DelayCoroutine.create(decoder, loaders, regexRegistry);
            } finally {
                this.inProgress = false;
                Trace.endSection();
            }
        } else {
            Logger2.warn("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
            return null;
        }
    }

    @Override
    public void seekMap(TimerQueue presenterCall) {
        ((ExtractorOutput) this.valueA).seekMap(presenterCall);
    }

    @Override
    public void endTracks() {
        SparseArray originalSwitchers = (SparseArray) this.valueC;
        ExtractorOutput target = (ExtractorOutput) this.valueA;

        // Forwards first. Then, if track ever saw a stream type other than 3 or 5, every wrapped
        // output is marked stale.
        target.endTracks();

        if (this.inProgress) {
            for (int index = 0; index < originalSwitchers.size(); ++index) {
                WrappedOutput switcher = (WrappedOutput) originalSwitchers.valueAt(index);
                switcher.stale = true;
            }
        }
    }

    public RealResponseBody readResponseBody(FileSource request) throws IOException {
        try {
            String ctHeader = request.headers.get("Content-Type");
            String contentType = (ctHeader != null ? ctHeader : null);

            // The body is wrapped in a CountingSource that points back to this holder, using the
            // content length queried before the body is opened.
            long contentLength = ((NetworkCall) valueC).contentLength(request);
            BodySource rawSource = ((NetworkCall) valueC).enqueue(request);
            CountingSource countingSource = new CountingSource(this, rawSource, contentLength, false);

            LineReader lineReader = new LineReader(countingSource);
            return new RealResponseBody(contentType, contentLength, lineReader);

        } catch (IOException e) {
            Job timeout = (Job) valueA;
            timeout.timeout.getClass();

            // Reports the failure and then rethrows, so the caller still receives the exception.
            this.reportFailure(e);

            throw e;
        }
    }

    public void saveString(String input) {
        SharedPreferences prefs = ((PrefsProvider) valueC).getPreferences();
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString((String) this.valueA, input);
        editor.apply();

        // Caches the written value so getStoredString returns it without reading again. apply()
        // writes in the background.
        this.valueB = input;
    }

    @Override
    public Listener2 track(int trackType, int streamType) {
        SparseArray switcherMap = (SparseArray) valueC;
        ExtractorOutput realExtractor = (ExtractorOutput) valueA;

        // This flag is what endTracks later checks.
        if (streamType != 3 && streamType != 5) {
            this.inProgress = true;
        }

        // Only type 3 outputs are wrapped
        if (streamType != 3) {
            return realExtractor.track(trackType, streamType);
        }

        // There is one wrapper for each track id, so realExtractor.track runs only once for a
        // given type-3 id.
        WrappedOutput existing = (WrappedOutput) switcherMap.get(trackType);
        if (existing != null) {
            return existing;
        }

        WrappedOutput newSwitcher = new WrappedOutput(
                realExtractor.track(trackType, streamType),
                (ValueResolver) valueB
        );

        switcherMap.put(trackType, newSwitcher);
        return newSwitcher;
    }

    public String getStoredString() {
        // Reads the stored value once and caches it
        if (!this.inProgress) {
            // The flag is set even when the key is missing, so a null result is cached too until
            // saveString replaces it.
            this.inProgress = true;

            PrefsProvider prefsProvider = (PrefsProvider) valueC;
            String key = (String) valueA;

            SharedPreferences prefs = prefsProvider.getPreferences();
            this.valueB = prefs.getString(key, null);
        }

        return (String) this.valueB;
    }

    public File getCacheFile() {
        synchronized ((DiskCache) valueC) {

            DiskCacheEntry snapshotEntity = (DiskCacheEntry) valueA;
            // Only the editor that currently owns the entry may obtain its file.
            if (snapshotEntity.editor != this) {
                throw new IllegalStateException();
            }

            // Marks value 0 as written for a new entry. A created entry has no flags array here.
            if (!snapshotEntity.created) {
                ((boolean[]) valueB)[0] = true; // always pick index 0
            }

            File file = snapshotEntity.files[0];

            ((DiskCache) valueC).directory.mkdirs();

            return file;
        }
    }

    public AnimationResult establishConnection() throws SocketException {
        Job call = (Job) valueA;
        if (!call.started) {
            // started is set before the checks, so a second call logs a warning and returns null
            // even if the first call threw.
            call.started = true;
            call.watchdog.enter();

            // All four checks and the flag updates happen under the call's monitor.
            synchronized (call) {
                if (!(call.connection != null)) {
                    throw new IllegalStateException("Check failed.");
                }

                if (call.hasStream || call.exchangeOpen) {
                    throw new IllegalStateException("Check failed.");
                }

                if (call.canceled) {
                    throw new IllegalStateException("Check failed.");
                }

                if (!call.awaitingConnect) {
                    throw new IllegalStateException("Check failed.");
                }

                call.awaitingConnect = false;

                call.hasStream = true;
                call.exchangeOpen = true;
            }

            SocketConnection connection =
                    (SocketConnection) ((NetworkCall) valueC).getStreamAllocation();

            // On a Java Socket, a timeout of 0 means reads block without limit.
            connection.socket.setSoTimeout(0);

            connection.connect();

            return new AnimationResult(this);
        }

        Logger2.warn("Check failed.");
        return null;
    }

    public void releaseResources() {
        // Acts only when the flag is set. It then submits a ReleaseTask to the TaskRunner and
        // clears the flag, so repeated calls queue at most one task until the flag is set again.
        if (!inProgress) {
            return;
        }
        TaskRunner cache = ((TaskRunner) this.valueC);
        cache.execute(new ReleaseTask(3,this));

        inProgress = false;
    }

    public void finishRequest() throws IOException {
        DiskCache.commit((DiskCache) this.valueC, this, false);
    }

    public boolean releaseReferences(int[] ids) {
        boolean anyCleared = false;

        // Counters live in the long[] in B and are indexed by id. An out-of-range id throws after
        // the earlier ids were already changed, and the lock is still released.
        ReentrantLock sectionalLock = (ReentrantLock) this.valueA;

        sectionalLock.lock();
        try {
            for (int index = 0, length = ids.length; index < length; index++) {
                int id = ids[index];

                // Decrements the count; true when it drops from 1 to 0
                long oldCount = ((long[]) this.valueB)[id]--;

                // Duplicates count separately. For example, ids {2,2} with count[2]=2 go 2→1 and
                // then 1→0, which returns true.
                if (oldCount == 1L) {
                    anyCleared = true;
                    this.inProgress = true;
                }
            }
        } finally {
            sectionalLock.unlock();
        }

        return anyCleared;
    }

    public void reportFailure(IOException e) {
        // The flag records that a failure occurred before the stream allocation is told.
        this.inProgress = true;

        NetworkCall call = (NetworkCall) this.valueC;
        StreamAllocation allocation = call.getStreamAllocation();

        allocation.streamFailed((Job) this.valueA, e);
    }

    public SocketConnection getTunnelConnection() {
        NetworkCall call = ((NetworkCall) valueC);
        StreamAllocation allocation = call.getStreamAllocation();

        // A stream allocation that is not a SocketConnection leads to a warning and a null return.
        SocketConnection connection =
                (allocation instanceof SocketConnection)
                        ? (SocketConnection) allocation
                        : null;

        if (connection != null) {
            return connection;
        }

        Logger2.warn("no connection for CONNECT tunnels");
        return null;
    }

    public ExchangeStream openStream(boolean doExtraReadyCheck) throws IOException {
        try {
            NetworkCall call = (NetworkCall) this.valueC;

            ExchangeStream raw = call.openExchange(doExtraReadyCheck);

            if (raw != null) {
                // Links the opened stream back to this holder.
                raw.owner = this;
            }

            return raw;

        } catch (IOException e) {

            Job call = (Job) this.valueA;
            call.timeout.getClass();

            this.reportFailure(e);

            throw e;
        }
    }

    public boolean acquireReferences(int[] ids) {
        boolean anyCreated = false;

        ReentrantLock lock = (ReentrantLock) this.valueA;
        lock.lock();

        try {
            int count = ids.length;

            for (int index = 0; index < count; index++) {
                int id = ids[index];

                // Increments the count; true when it rises from 0
                long oldCount = ((long[]) valueB)[id];
                ((long[]) valueB)[id] = oldCount + 1;

                // For example, ids {5} with count[5]=0 leave count 1 and return true, while a
                // second call returns false.
                if (oldCount == 0L) {
                    anyCreated = true;
                    inProgress = true;
                }
            }
        } finally {
            lock.unlock();
        }

        return anyCreated;
    }

    /**
     * Leaves every slot null and the flag false.
     */
    public MultiValueHolder() {}
}
