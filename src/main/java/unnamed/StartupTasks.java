/*
 * Runs the app's startup jobs as one coroutine body whose integer label picks the job. Label 0
 * initializes Firebase, launches labels 3, 11, 9, 5 and 8 on the IO dispatcher, installs Remote
 * Config defaults, starts a fetch, and finally launches the default branch (label 12). Other
 * labels warm media codecs, build the API client from Remote Config, check the signing
 * certificate, the application class's methods, APK entries and asset names, clear or prepare
 * Glide, read a Firebase token, or push user properties to custom keys and analytics. invoke and
 * create always keep the receiving instance's label, so a launched instance runs exactly its own
 * branch once. Shared results live in RuntimeInfo fields that are filled lazily, each under
 * double-checked locking on its own lock object.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import ar.zalvilin.core.data.network.parse.ApiClientHolder;
import ar.zalvilin.core.data.network.parse.ApiDefaults;
import ar.zalvilin.core.data.network.parse.ResponseParser;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.FirstRunState;
import ar.zalvilin.core.domain.ConfigKeys;
import ar.zalvilin.core.domain.LazyServices;
import ar.zalvilin.core.domain.RootActivity;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.core.domain.UsageReporting;
import ar.zalvilin.core.domain.UserProperties;
import ar.zalvilin.tv.LibTvPlayerApplication;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.internal.FetchContinuation;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONException;
import org.json.JSONObject;

// Startup work; the selector decides which task runs.
public final class StartupTasks extends BaseItem implements Function2 {
    /**
     * Selects the branch in invokeSuspend, invoke and create; 0 to 11 have their own branches, and
     * any other value falls to the default branch, which create normalizes to 12.
     */
    public final int label;

    /**
     * Label 0 with no continuation; arity 2 matches the Function2 shape of (receiver, completion)
     * that invoke expects.
     */
    public StartupTasks() {
        super(2, null);
        this.label = 0;
    }

    /**
     * Used by create and by the launches in label 0 to build an instance bound to one task label.
     */
    public StartupTasks(int arity, Continuation continuation, int label) {
        super(arity, continuation);
        this.label = label;
    }

    /**
     * Caches the signing signature bytes once, tests them, calls signatureCheckPassed on success,
     * and then logs a "playlists" event when both gates allow it. Any throwable, including checked
     * ones from getPackageInfo, is rethrown unchanged through sneakyThrow.
     */
    private final Object checkSignature(Object obj) {
        try {
            ResultChecks.throwOnFailure(obj);
            boolean missing = RuntimeInfo.signatureBytes == null;
            // The unsynchronized read skips the lock once the bytes exist; the second read inside
            // the lock keeps two racing threads from both storing a value.
            if (RuntimeInfo.signatureBytes == null && missing) {
                synchronized (RuntimeInfo.signatureLock) {
                    if (RuntimeInfo.signatureBytes == null) {
                        // Takes the first Signature of the package info, requested with
                        // RuntimeInfo.signatureFlags(), passes it through the application's
                        // ddpOriginalSignatureBytes and stores the result.
                        RuntimeInfo.storeSignature(LibTvPlayerApplication.ddpOriginalSignatureBytes((Signature) ByteArrays.firstOf(AppContext.getContext()
                                .getPackageManager()
                                .getPackageInfo(AppContext.getContext().getPackageName(),
                                RuntimeInfo.signatureFlags()).signatures)));
                    }
                }
            }
            byte[] signature = RuntimeInfo.signatureBytes;
            // The else branch needs bytes present whose index 152 holds the expected value; an
            // array shorter than 153 bytes throws here and the throwable leaves through
            // sneakyThrow.
            if ((signature != null || missing) && (signature == null || signature[152] != 49)) {
                // Never ends: an int never equals a value with a fractional part.
                int counter;
                for (counter = RuntimeInfo.primaryCounter; counter
                        != RuntimeInfo.primaryCounter + 0.1; counter++) {}
                int byteValue;
                Byte b;
                if (signature != null && (b = ByteArrays.byteAt(7448 * counter, signature)) != null) {
                    byteValue = b.byteValue();
                } else {
                    byteValue = RuntimeInfo.primaryCounter;
                    RuntimeInfo.primaryCounter = byteValue + 1;
                }
                RuntimeInfo.primaryCounter = byteValue;
                boolean buildFlag = BuildFlags.enabled;
            } else {
                // Reached only on the passing comparison, or when the bytes are still null
                // although this call found them cached at the start.
                RuntimeInfo.signatureCheckPassed();
            }
            // The HANDLE values read into locals are never used; reading them still runs each
            // holder class's static initializer if it has not yet run.
            ServiceHandle firstRunHandle = FirstRunState.HANDLE;
            // The event fires only when FirstRunState reports playlists pending and UsageReporting
            // allows playlist reporting; either false skips it silently.
            if (FirstRunState.playlistsPending()) {
                ServiceHandle reportingHandle = UsageReporting.HANDLE;
                if (UsageReporting.playlistsAllowed()) {
                    Telemetry.log(Telemetry.event("playlists"));
                }
            }
            // Returning Unit lets the launched coroutine complete normally.
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds once the set of public method names of the application class, adding a marker name
     * when that class directly implements the marker interface, and caches the first method named
     * targetMethodName, the simple class name and referenceName. It then compares these cached
     * values with the counters, resets cached byte arrays on the else path, and may log an
     * "assign_epg" event.
     */
    private final Object scanApplicationMethods(Object obj) {
        ResultChecks.throwOnFailure(obj);
        HashSet names = RuntimeInfo.methodNames;
        boolean missing = names == null;
        if (RuntimeInfo.methodNames == null && missing) {
            synchronized (RuntimeInfo.methodLock) {
                if (RuntimeInfo.methodNames == null) {
                    Class appClass = AppContext.getContext().getApplicationContext().getClass();
                    Method target = null;
                    // getMethods includes inherited public methods; the first name match wins
                    // because of the break, and target stays null when no method has that name.
                    for (Method method : appClass.getMethods()) {
                        if (Intrinsics.areEqual(method.getName(), RuntimeInfo.targetMethodName())) {
                            target = method;
                            break;
                        }
                    }
                    RuntimeInfo.targetMethod = target;
                    RuntimeInfo.appClassName = appClass.getSimpleName();
                    RuntimeInfo.cachedMethod = RuntimeInfo.targetMethod;
                    RuntimeInfo.referenceNameCache = RuntimeInfo.referenceName();
                    Method[] methods = appClass.getMethods();
                    ArrayList methodNameList = new ArrayList<>(methods.length);
                    for (Method method : methods) {
                        methodNameList.add(method.getName());
                    }
                    // Converting to a set collapses overloads, so a name declared several times
                    // appears once.
                    HashSet collected = CollectionsKt.toHashSet(methodNameList);
                    // getInterfaces lists only interfaces the class itself declares, so one
                    // inherited through a superclass does not add the marker name.
                    for (Class iface : appClass.getInterfaces()) {
                        if (Intrinsics.areEqual(iface, RuntimeInfo.markerInterface())) {
                            collected.add(RuntimeInfo.markerMethodName());
                            break;
                        }
                    }
                    // Assigned last inside the lock, after every other cached field has been set.
                    RuntimeInfo.methodNames = collected;
                }
            }
        }
        // The first branch needs the class name found case-sensitively in the cached reference
        // name at the index primaryCounter minus secondaryCounter, no marker name in the set, and
        // a matching reference name length; with counters 5 and 5 the name must start at index 0,
        // and indexOf returns -1 when absent.
        if (RuntimeInfo.methodNames == null && !missing
                || StringsKt.indexOf(RuntimeInfo.referenceNameCache, RuntimeInfo.appClassName, 0, false)
                == RuntimeInfo.primaryCounter - RuntimeInfo.secondaryCounter
                && !RuntimeInfo.methodNames.contains(RuntimeInfo.markerMethodName())
                && RuntimeInfo.referenceName().length() == RuntimeInfo.expectedLength()) {
            if (ClassChecks.isPresent(RuntimeInfo.markerInterface())) {
                ScanResult.consistent = RuntimeInfo.secondaryCounter == RuntimeInfo.primaryCounter + 0.2;
            }
        } else {
            // The else path resets the cached block and signature arrays in place through
            // ByteArrays; a null array is skipped.
            byte[] block = RuntimeInfo.cachedBlockG;
            if (block != null) {
                ByteArrays.resetBlock(block);
            }
            byte[] signature = RuntimeInfo.signatureBytes;
            if (signature != null) {
                ByteArrays.resetSignature(signature);
            }
            BlockResult.valid = RuntimeInfo.primaryCounter + 0.4 == RuntimeInfo.expectedLength();
        }
        ServiceHandle reportingHandle = UsageReporting.HANDLE;
        // Logged only when reporting of EPG use is allowed and FirstRunState still reports EPG
        // assignment pending.
        if (UsageReporting.epgAllowed()) {
            ServiceHandle firstRunHandle = FirstRunState.HANDLE;
            if (FirstRunState.epgPending()) {
                Telemetry.log(Telemetry.event("assign_epg"));
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Clears Glide's disk cache and the last-image fields only when called off the main thread; on
     * the main thread it passes the message to Checks.fail and returns null instead of Unit.
     */
    private final Object clearImageCaches(Object obj) {
        ResultChecks.throwOnFailure(obj);
        Glide glide = Glide.get(AppContext.getContext());
        // Glide's clearDiskCache itself rejects main-thread calls, so this check runs first and
        // routes that case to Checks.fail.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            glide.clearDiskCache();
            // Both fields are cleared under the same lock so code holding ImageCacheState.LOCK
            // never sees one reset and the other still set.
            synchronized (ImageCacheState.LOCK) {
                ImageCacheState.lastImage = null;
                ImageCacheState.lastImageKey = null;
            }
            return UnitValue.INSTANCE;
        }
        Checks.fail("You must call this method on a background thread");
        return null;
    }

    /**
     * Builds and installs the API client from Remote Config, then releases readyLatch, then runs
     * the block integrity check.
     */
    private final Object configureApiClient(Object obj) {
        ResultChecks.throwOnFailure(obj);
        ServiceHandle apiHandle = ApiClientHolder.HANDLE;
        RemoteConfig settings = (RemoteConfig) LazyServices.remoteConfig.getValue();
        LazyServices.getPrimary();
        String baseUrlKey = ConfigKeys.baseUrlKey;
        ConfigParameterReader reader = settings.parameterHandler;
        ConfigCache activeCache = reader.activatedCache;
        // Values read from the activated snapshot notify the reader's listeners with that
        // snapshot; values taken from defaults or the empty fallback notify nothing.
        String baseUrl = ConfigParameterReader.getCachedString(activeCache, baseUrlKey);
        if (baseUrl != null) {
            reader.notifyListeners(baseUrlKey, activeCache.getSnapshot());
        } else {
            baseUrl = ConfigParameterReader.getCachedString(reader.defaultsCache, baseUrlKey);
            if (baseUrl == null) {
                baseUrl = "";
            }
        }
        // Blank covers both empty and whitespace-only text, so a key set to "  " also ends up with
        // ApiDefaults.fallbackBaseUrl.
        if (StringChecks.isBlank(baseUrl)) {
            ApiClientHolder.defaults();
            baseUrl = ApiDefaults.fallbackBaseUrl;
        }
        ApiClientBuilder apiClientBuilder = new ApiClientBuilder(AppContext.getContext());
        ApiClientHolder.defaults();
        apiClientBuilder.timeoutSeconds = ApiDefaults.timeoutSeconds;
        ApiClientHolder.defaults();
        apiClientBuilder.retryCount = ApiDefaults.retryCount;
        Object apiClientsHandle = ApiClients.HANDLE;
        // Ensures exactly one trailing slash is present: "api/v1" becomes "api/v1/", while
        // "api/v1/" is left as it is.
        apiClientBuilder.baseUrl = !baseUrl.endsWith("/") ? baseUrl.concat("/") : baseUrl;
        ServiceHandle reportingHandle = UsageReporting.HANDLE;
        apiClientBuilder.parser = new ResponseParser();
        // The client is installed before the latch below is released, so threads waiting on
        // readyLatch find it in place; reversing these two lines would let them proceed too early.
        ApiClients.install(new ApiClientBuilder(apiClientBuilder));
        ApiClientHolder.readyLatch.countDown();
        boolean missing = RuntimeInfo.cachedBlockG == null;
        // Double-checked fill of the cached block; loadBlock runs before finishBlockLoad, and both
        // run at most once across racing threads.
        if (RuntimeInfo.cachedBlockG == null && missing) {
            synchronized (RuntimeInfo.blockLock) {
                if (RuntimeInfo.cachedBlockG == null) {
                    RuntimeInfo.loadBlock();
                    RuntimeInfo.finishBlockLoad();
                }
            }
        }
        byte[] block = RuntimeInfo.cachedBlockG;
        // The else branch needs a loaded block whose bytes at indexes 47 and 49 match two fixed
        // relations; the block must hold at least 50 bytes, otherwise this test throws.
        if ((block != null || missing) && (block == null
                || (byte) (block[47] + WarmupState.referenceBlock()[47]) != 36
                || F.instance.uR9fB(47) != block[49] + 16)) {
            // Never ends: an int never equals a value with a fractional part.
            int counter;
            for (counter = RuntimeInfo.secondaryCounter; counter
                    != RuntimeInfo.secondaryCounter + 0.1; counter++) {}
            int byteValue;
            Byte b;
            if (block != null && (b = ByteArrays.byteAt(1692 * counter, block)) != null) {
                byteValue = b.byteValue();
            } else {
                byteValue = RuntimeInfo.secondaryCounter;
                RuntimeInfo.secondaryCounter = byteValue + 1;
            }
            RuntimeInfo.secondaryCounter = byteValue;
            boolean buildFlag = BuildFlags.enabled;
        } else {
            // Reached on the passing comparison, or when the block is still null although it was
            // cached when this call began.
            RuntimeInfo.blockCheckPassed();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Runs the branch chosen by label to completion without suspending; the branches return Unit,
     * except label 7 with EmptyResult and label 4, which may return null.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                {
                    ResultChecks.throwOnFailure(obj);
                    Context context = AppContext.getContext();
                    // The default app is created only when "[DEFAULT]" is not yet registered and
                    // resources provide options. Null options leave it uninitialized: Firebase's
                    // public initializeApp(Context) does exactly this under its own lock.
                    FirebaseApp.initializeApp(context);
                    boolean warmupReady = WarmupState.initialized;
                    kotlinx.coroutines.CoroutineScope scope = AppContext.getScope();
                    Dispatchers scheduler = Dispatchers.INSTANCE;
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // Only the codec-warming job (label 3) is kept, in WarmupState.warmupJob; the
                    // jobs of the other launches are discarded.
                    WarmupState.warmupJob = CoroutineLauncher.launch(scope, dispatcher, 0,
                            new StartupTasks(2, null, 3), 2);
                    ServiceHandle apiHandle = ApiClientHolder.HANDLE;
                    // Labels 11, 9, 5 and 8 start in this order but run concurrently on the IO
                    // dispatcher, so their start order does not fix the order in which they
                    // finish.
                    CoroutineLauncher.launch(AppContext.getScope(), dispatcher, 0, new StartupTasks(2, null, 11), 2);
                    CoroutineLauncher.launch(AppContext.getScope(), dispatcher, 0, new StartupTasks(2, null, 9), 2);
                    PlaylistRepository playlistRepository = PlaylistRepository.shared;
                    CoroutineLauncher.launch(AppContext.getScope(), dispatcher, 0, new StartupTasks(2, null, 5), 2);
                    PlaybackSettings playbackSettings = PlaybackSettings.INSTANCE;
                    CoroutineLauncher.launch(AppContext.getScope(), dispatcher, 0, new StartupTasks(2, null, 8), 2);
                    ServiceHandle remoteConfigHandle = LazyServices.HANDLE;
                    DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                    RemoteConfig settings = (RemoteConfig) LazyServices.remoteConfig.getValue();
                    LazyServices.getPrimary();
                    String numberKey = ConfigKeys.numberKey;
                    Long zero = 0L;
                    Pair numberDefault = new Pair(numberKey, zero);
                    LazyServices.getPrimary();
                    String flagKey = ConfigKeys.flagKey;
                    Boolean disabled = Boolean.FALSE;
                    Pair flagDefault = new Pair(flagKey, disabled);
                    LazyServices.getPrimary();
                    String baseUrlKey = ConfigKeys.baseUrlKey;
                    // Defaults are the number key as 0, the flag key as false and the base URL as
                    // empty text, which configureApiClient treats as blank.
                    Map defaults = MapsKt.mapOf(numberDefault, flagDefault,
                            new Pair(baseUrlKey, ""));
                    HashMap stringDefaults = new HashMap<>();
                    // Every default becomes a string: byte arrays are decoded with the platform
                    // default charset and all other values use toString, so 0 becomes "0" and
                    // false becomes "false"; a null value would throw here.
                    for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
                        Object value = entry.getValue();
                        if (value instanceof byte[]) {
                            stringDefaults.put((String) entry.getKey(), new String((byte[]) value));
                            continue;
                        }
                        stringDefaults.put((String) entry.getKey(), value.toString());
                    }
                    try {
                        ConfigSnapshotBuilder snapshotBuilder = ConfigSnapshot.newBuilder();
                        snapshotBuilder.configs = new JSONObject(stringDefaults);
                        ConfigSnapshot defaultsSnapshot = snapshotBuilder.build();
                        // When the JSON conversion throws, the failure is logged with a null
                        // argument and no defaults snapshot is stored.
                        settings.defaultsCache.put(defaultsSnapshot).addListener(directExecutor, new LoggingListener(21));
                    } catch (JSONException e) {
                        ThreadLocks3.logFailure(null);
                    }
                    RemoteConfig fetchSettings = (RemoteConfig) LazyServices.remoteConfig.getValue();
                    ConfigFetcher fetcher = fetchSettings.fetcher;
                    // Falls back to 43200 seconds, which is 12 hours, when no minimum fetch
                    // interval has been saved.
                    long minimumInterval = fetcher.metadata.prefs.getLong("minimum_fetch_interval_in_seconds", 43200L);
                    // The headers are copied into a new map before the fetch-type header is added,
                    // so fetcher.customHeaders itself is left unchanged.
                    HashMap headers = new HashMap<>(fetcher.customHeaders);
                    headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
                    // Loads the fetched cache, lets FetchContinuation handle the fetch on the
                    // fetcher's executor, then attaches a logging listener and an
                    // ActivationListener; nothing here waits for the result.
                    fetcher.fetchedCache.load()
                            .continueWith(fetcher.executor, new FetchContinuation(fetcher, minimumInterval, headers))
                            .addListener(directExecutor, new LoggingListener(22))
                            .addListener(fetchSettings.executor, new ActivationListener(fetchSettings));
                    ServiceHandle propertiesHandle = UserProperties.HANDLE;
                    kotlinx.coroutines.CoroutineScope lateScope = AppContext.getScope();
                    Dispatchers lateScheduler = Dispatchers.INSTANCE;
                    // Label 12 starts after the Remote Config fetch has been started but does not
                    // wait for it to finish.
                    CoroutineLauncher.launch(lateScope, Dispatchers.getIO(), 0, new StartupTasks(2, null, 12), 2);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    // Scans the base APK and its split APKs for entries under a prefix built from
                    // the counters, grouping the matches by parent folder. playbackReady is
                    // cleared when a matching entry starts with a zip header, on any exception, or
                    // when the folder count check fails; this branch only ever sets it to false.
                    ResultChecks.throwOnFailure(obj);
                    int size;
                    try {
                        byte[] prefixBytes = {(byte) (RuntimeInfo.primaryCounter * 9),
                                (byte) (RuntimeInfo.expectedLength() + 82),
                                (byte) (RuntimeInfo.secondaryCounter + 90), 47};
                        String entryPrefix = new String(prefixBytes, (Charset) UnicodeCharsets.instance);
                        HashMap entriesByFolder = new HashMap<>();
                        ArrayList apkPaths = new ArrayList<>();
                        String sourceDir = AppContext.getContext().getApplicationInfo().sourceDir;
                        if (sourceDir != null) {
                            apkPaths.add(sourceDir);
                        }
                        String[] splitSourceDirs = AppContext.getContext().getApplicationInfo().splitSourceDirs;
                        if (splitSourceDirs != null) {
                            apkPaths.addAll(Arrays.asList(splitSourceDirs));
                        }
                        // Each archive is closed by close() on the normal path, or by closeFinally
                        // with the pending throwable before rethrowing.
                        for (Object apkPath : apkPaths) {
                            ZipFile zipFile = new ZipFile((String) apkPath);
                            try {
                                Enumeration entries = zipFile.entries();
                                while (entries.hasMoreElements()) {
                                    ZipEntry entry = (ZipEntry) entries.nextElement();
                                    String name = entry.getName();
                                    if (!StringChecks.startsWith(name, entryPrefix, false)) {
                                        continue;
                                    }
                                    // getParent returns null for names without a separator, and a
                                    // HashMap accepts null as a key, so such entries group
                                    // together.
                                    String parent = new File(name).getParent();
                                    Object folderEntries = entriesByFolder.get(parent);
                                    if (folderEntries == null) {
                                        folderEntries = new ArrayList<>();
                                        entriesByFolder.put(parent, folderEntries);
                                    }
                                    ((List) folderEntries).add(name);
                                    InputStream inputStream = zipFile.getInputStream(entry);
                                    try {
                                        byte[] header = new byte[2];
                                        // The result of read is not checked; if fewer than two
                                        // bytes arrive, the rest stay 0, so a one-byte entry never
                                        // matches the header test.
                                        inputStream.read(header, 0, 2);
                                        // A nested zip archive starts with "PK".
                                        if (header[0] == 80 && header[1] == 75) {
                                            CoroutineLauncher.playbackReady = false;
                                        }
                                    } catch (Throwable th) {
                                        CatchupUtils.closeFinally(inputStream, th);
                                        throw th;
                                    }
                                    inputStream.close();
                                }
                            } catch (Throwable th) {
                                CatchupUtils.closeFinally(zipFile, th);
                                throw th;
                            }
                            zipFile.close();
                        }
                        // HashMap value order is unspecified, so when the prefix matches several
                        // folders, which folder is counted is not defined; with no matches the
                        // size is 0.
                        List firstFolder = (List) CollectionsKt.firstOrNull(entriesByFolder.values());
                        size = firstFolder != null ? firstFolder.size() : 0;
                    } catch (Exception e) {
                        CoroutineLauncher.playbackReady = false;
                        size = 0;
                    }
                    // For example, a secondaryCounter of 7 expects exactly 4 entries in the
                    // counted folder; any other count, including 0, clears the flag.
                    if (size != RuntimeInfo.secondaryCounter - 3) {
                        CoroutineLauncher.playbackReady = false;
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                // Sets AssetFlags.markerFound when a top-level asset name has four characters and
                // starts with h and ends with k in any case, for example "hxyk"; listing errors
                // are ignored and leave the flag untouched.
                ResultChecks.throwOnFailure(obj);
                try {
                    String[] assetNames = AppContext.getContext().getAssets().list("");
                    if (assetNames != null) {
                        for (String assetName : assetNames) {
                            if (assetName.length() == 4 && Character.toLowerCase(assetName.charAt(0)) == 'h') {
                                if (Character.toLowerCase(assetName.charAt(3)) == 'k') {
                                    AssetFlags.markerFound = true;
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                return UnitValue.INSTANCE;
            case 3:
                // Queries decoder lists for H.264, HEVC and AAC so MediaCodecUtil caches them
                // before playback; each query has its own try, so one failure still lets the
                // others run.
                ResultChecks.throwOnFailure(obj);
                try {
                    MediaCodecUtil.getDecoderInfos("video/avc", false, false);
                } catch (MediaCodecUtil.DecoderQueryException e) {
                    IntRanges.log("Codec warming failed", e);
                }
                try {
                    MediaCodecUtil.getDecoderInfos("video/hevc", false, false);
                } catch (MediaCodecUtil.DecoderQueryException e) {
                    IntRanges.log("Codec warming failed", e);
                }
                try {
                    MediaCodecUtil.getDecoderInfos("audio/mp4a-latm", false, false);
                } catch (MediaCodecUtil.DecoderQueryException e) {
                    IntRanges.log("Codec warming failed", e);
                }
                return UnitValue.INSTANCE;
            case 4:
                return clearImageCaches(obj);
            case 5:
                return checkSignature(obj);
            case 6:
                // Does no work beyond surfacing a failed result.
                ResultChecks.throwOnFailure(obj);
                return UnitValue.INSTANCE;
            case 7:
                {
                    ResultChecks.throwOnFailure(obj);
                    // The new-task flag is required to start an activity from a non-activity
                    // context; the redirect to the home screen runs only when HomeRedirect.enabled
                    // is true.
                    if (HomeRedirect.enabled) {
                        Intent intent = new Intent("android.intent.action.MAIN")
                                .addCategory("android.intent.category.HOME").addFlags(268435456);
                        AppContext.getContext().startActivity(intent);
                    }
                    // Both UI tasks are posted whether or not the redirect ran; this branch
                    // returns EmptyResult, and invoke passes that value back unchanged.
                    UiScheduler.postDelayed(0L, new DelayedTask(11));
                    UiScheduler.post(0, new QueuedTask(11));
                    return new EmptyResult();
                }
            case 8:
                return scanApplicationMethods(obj);
            case 9:
                ResultChecks.throwOnFailure(obj);
                // Glide.get builds the Glide singleton on first use, so this pays that setup cost
                // on an IO thread rather than at the first image load.
                Glide.get(AppContext.getContext());
                return UnitValue.INSTANCE;
            case 10:
                {
                    // Reads the token through the ComponentKey component and stores it, with null
                    // replaced by empty text so readers never see null.
                    ResultChecks.throwOnFailure(obj);
                    Object presenterDefault = PresenterHolder.DEFAULT;
                    AppRegistry registry = AppRegistry.getInstance();
                    registry.ensureInitialized();
                    String token = (String) ThreadLocks3.unwrap(((PresenterHolder) registry.container.get(ComponentKey.class))
                            .getValue());
                    RootActivity.firebaseIdToken = token == null ? "" : token;
                    return UnitValue.INSTANCE;
                }
            case 11:
                return configureApiClient(obj);
            default:
                {
                    // Pushes each collected user property into custom keys and into analytics, in
                    // two separate try blocks, so a failure in the first still lets the second
                    // run; both record errors through Telemetry.
                    ResultChecks.throwOnFailure(obj);
                    ServiceHandle propertiesHandle = UserProperties.HANDLE;
                    Map properties = UserProperties.collect();
                    try {
                        CustomKeys customKeys = new CustomKeys();
                        customKeys.values = new HashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            // Keys and values are cast to String, so a non-string entry throws and
                            // the rest of this block is skipped.
                            customKeys.values.put(key, value);
                        }
                        AppRegistry registry = AppRegistry.getInstance();
                        registry.ensureInitialized();
                        RemoteSettings settings = ((SettingsComponent) registry.container.get(SettingsComponent.class))
                                .settings();
                        KeysUpdate keysUpdate = new KeysUpdate(customKeys);
                        Executor executor = settings.executor;
                        // The update is handed to SettingsTask on the settings executor, so the
                        // keys are written after this method returns, not before it.
                        ThreadLocks3.runOn(new SettingsTask(settings, 2, keysUpdate), executor);
                    } catch (Throwable e) {
                        Telemetry.recordError(e);
                    }
                    ServiceHandle analyticsHandle = UserProperties.HANDLE;
                    try {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
                        for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                            String key = (String) entry.getKey();
                            // Analytics user property values are limited to 36 characters, so a
                            // 40-character value keeps its first 36, and shorter values pass
                            // unchanged.
                            String value = StringsKt.take((String) entry.getValue(), 36);
                            MeasurementClient client = analytics.ᵲᵶᵳˈ;
                            client.enqueue(new UserPropertyCommand(client, key, value));
                        }
                    } catch (Throwable e) {
                        Telemetry.recordError(e);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * Creates a fresh instance with the same label and runs it at once with Unit as the result;
     * only label 7 returns the branch's result, every other label returns Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.label) {
            case 0:
                ((StartupTasks) create((Continuation) completion, (kotlinx.coroutines.CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
            case 1:
                ((StartupTasks) create((Continuation) completion, (kotlinx.coroutines.CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
            case 2:
                ((StartupTasks) create((Continuation) completion, (kotlinx.coroutines.CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
            case 3:
                ((StartupTasks) create((Continuation) completion, (kotlinx.coroutines.CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
            case 4:
                ((StartupTasks) create((Continuation) completion, (kotlinx.coroutines.CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
            case 5:
                ((StartupTasks) create((Continuation) completion, (kotlinx.coroutines.CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
            case 6:
                ((StartupTasks) create((Continuation) completion, (FlowCollector) receiver)).invokeSuspend(unit);
                return unit;
            case 7:
                return ((StartupTasks) create((Continuation) completion, (kotlinx.coroutines.CoroutineScope) receiver)).invokeSuspend(unit);
            case 8:
                ((StartupTasks) create((Continuation) completion, (kotlinx.coroutines.CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
            case 9:
                ((StartupTasks) create((Continuation) completion, (kotlinx.coroutines.CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
            case 10:
                ((StartupTasks) create((Continuation) completion, (kotlinx.coroutines.CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
            case 11:
                ((StartupTasks) create((Continuation) completion, (kotlinx.coroutines.CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
            default:
                ((StartupTasks) create((Continuation) completion, (kotlinx.coroutines.CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Ignores the receiver and copies only the label, mapping any label outside 0 to 11 to 12.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.label) {
            case 0:
                return new StartupTasks(2, continuation, 0);
            case 1:
                return new StartupTasks(2, continuation, 1);
            case 2:
                return new StartupTasks(2, continuation, 2);
            case 3:
                return new StartupTasks(2, continuation, 3);
            case 4:
                return new StartupTasks(2, continuation, 4);
            case 5:
                return new StartupTasks(2, continuation, 5);
            case 6:
                return new StartupTasks(2, continuation, 6);
            case 7:
                return new StartupTasks(2, continuation, 7);
            case 8:
                return new StartupTasks(2, continuation, 8);
            case 9:
                return new StartupTasks(2, continuation, 9);
            case 10:
                return new StartupTasks(2, continuation, 10);
            case 11:
                return new StartupTasks(2, continuation, 11);
            default:
                return new StartupTasks(2, continuation, 12);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable, checked or not, leave unchanged; callers
        // write throw sneakyThrow(...) so the compiler treats that path as ending, and this method
        // never returns.
        throw (T) thrown;
    }
}
