/*
 * Process-wide holder of lazily created shared objects, reached through the INSTANCE singleton.
 * Each getter reads its AtomicReference and, when it is empty, builds a new object and tries to
 * install it with compareAndSet. Whichever thread installs first wins, and every caller then
 * returns that stored object, so a racing thread may build an instance that is simply dropped.
 * Getters that use the app files directory need AppContextHolder set up before their first call.
 */
package unnamed;

import com.parse.ParseUser;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class CacheStore {
    public static final CacheStore INSTANCE = new CacheStore();
    public final AtomicReference importJobs = new AtomicReference();
    public final AtomicReference cacheByUrl = new AtomicReference();
    public final AtomicReference isImporting = new AtomicReference();
    public final AtomicReference currentUserRef = new AtomicReference();
    public final AtomicReference authRef = new AtomicReference();
    public final AtomicReference sessionRef = new AtomicReference();
    public final AtomicReference cachedResponse;
    public final AtomicReference playlistRef;
    public final AtomicReference guideRef;
    public final AtomicReference parseRef;
    public final AtomicReference diskCache;
    public final AtomicReference parseReflectionRef;
    /** The cloud-code controller (ResultHolder), made on first call of a cloud function. */
    public final AtomicReference resultRef = new AtomicReference();

    public CacheStore() {
        new AtomicReference();
        this.cachedResponse = new AtomicReference();
        new AtomicReference();
        this.playlistRef = new AtomicReference();
        this.guideRef = new AtomicReference();
        new AtomicReference();
        new AtomicReference();
        this.parseRef = new AtomicReference();
        this.diskCache = new AtomicReference();
        this.parseReflectionRef = new AtomicReference();
    }

    public final FileCache getDiskCache() {
        AtomicReference atomicReference = this.diskCache;
        if (atomicReference.get() == null) {
            Object contextHolder = AppContextHolder.INSTANCE;
            // The cache lives directly in the app files directory, so this first call needs the
            // application context to be available.
            File filesDir = AppContextHolder.getInstance().getFilesDir();
            FileCache fileCache = new FileCache(filesDir);
            // The loop stops once this thread installs its cache or sees another thread's; in the
            // second case the local FileCache is discarded.
            while (!atomicReference.compareAndSet(null, fileCache) && atomicReference.get() == null) {
            }
        }
        return (FileCache) atomicReference.get();
    }

    public final ParseReflection getParseReflection() {
        AtomicReference atomicReference = this.parseReflectionRef;
        if (atomicReference.get() == null) {
            ParseReflection parseReflection = new ParseReflection();
            while (!atomicReference.compareAndSet(null, parseReflection) && atomicReference.get() == null) {
            }
        }
        return (ParseReflection) atomicReference.get();
    }

    /**
     * Same pattern. The holder persists the user (ParseUser) in a file named currentUser under the app
     * files directory.
     */
    public final CachedValueHolder getCurrentUserCache() {
        AtomicReference atomicReference = this.currentUserRef;
        if (atomicReference.get() == null) {
            Object contextHolder = AppContextHolder.INSTANCE;
            Class<ParseUser> cls = ParseUser.class;
            File filesDir = AppContextHolder.getInstance().getFilesDir();
            // Fixed name, so the persisted user is always looked for at filesDir/currentUser.
            File file = new File(filesDir, "currentUser");
            EntityParser serializerType = EntityParser.INSTANCE;
            // The store is given the class ParseUser and the EntityParser serializer, and the
            // holder wraps it.
            FileObjectStore persister = new FileObjectStore(cls, file, serializerType);
            CachedValueHolder cachedValueHolder = new CachedValueHolder(persister);
            while (!atomicReference.compareAndSet(null, cachedValueHolder) && atomicReference.get() == null) {
            }
        }
        return (CachedValueHolder) atomicReference.get();
    }

    /**
     * The objects' local ids and the object ids the back-end gave them (Parse's LocalIdManager),
     * made on first use in the same way.
     */
    public final Map cacheByUrl() {
        AtomicReference atomicReference = this.cacheByUrl;
        if (atomicReference.get() == null) {
            // A ConcurrentHashMap, so callers may read and write the shared map from several
            // threads without extra locking; it rejects null keys and values.
            ConcurrentHashMap ids = new ConcurrentHashMap();
            while (!atomicReference.compareAndSet(null, ids) && atomicReference.get() == null) {
            }
        }
        return (Map) atomicReference.get();
    }
}
