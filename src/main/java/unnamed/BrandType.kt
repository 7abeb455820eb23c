/*
 * Collects many small, unrelated callbacks in one class whose instances differ only by `kind`. The
 * main logic adds Xtream Codes catch-up data to a playlist. `attachXtreamCatchup` groups channels
 * by server, then calls `BRAND_NINE.fetchUserAndServerInfo` and `BRAND_NINE.applyCatchupData` for
 * each server. It then sets the playlist-level catch-up type and days from the per-channel
 * results. The other members are a DRM stub whose session never opens, a GIF-to-bytes transcoder,
 * stream, file and key-generator helpers, and the companion's watchdog queue. That queue is shared
 * through `WatchdogTimeout.queue`, `head` and `condition`, and is driven by `scheduleTimeout` and
 * `awaitTimeout`.
 */
package unnamed

import android.media.MediaDrmException
import android.os.ParcelFileDescriptor
import android.util.SparseIntArray
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.media3.decoder.CryptoConfig
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.common.DrmInitData
import androidx.media3.exoplayer.drm.ExoMediaDrm
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.pool.FactoryPools
import android.os.PersistableBundle
import ar.zalvilin.core.data.network.xtreamcodes.CatchupData
import ar.zalvilin.core.data.network.xtreamcodes.ServerInfo
import ar.zalvilin.core.data.network.xtreamcodes.UserAndServerInfo
import ar.zalvilin.core.data.network.xtreamcodes.UserInfo
import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes
import ar.zalvilin.core.domain.IntegrityState
import ar.zalvilin.core.domain.F
import ar.zalvilin.tv.LibTvPlayerApplication
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.awaitResponse

/**
 * Only `toString` and `getDataClass` read `kind`; every other method behaves the same for every
 * kind, so any instance can serve them.
 */
class BrandType(@JvmField val kind: Int) : ExecutorSupplier, FileOpener, ByteArrayConverter, ExoMediaDrm,
    ResourceTranscoder<GifDrawable, ByteArray>, MenuPresenter.Callback, KeyEngineFactory, BodyConverter, FactoryPools.Factory<Any>, StatusPredicate,
    ByteRangeCopier, Releasable, CryptoTypeProvider, DataClassProvider, EventListenerHost {

    override fun get(): Any {
        // Each call builds a new single-thread executor, so callers that call this repeatedly get
        // separate threads rather than a shared one.
        return ExecutorTask(Executors.newSingleThreadExecutor())
    }

    override fun toString(): String {
        // Only kind 6 has a fixed name; every other kind falls back to the default class name and
        // hash.
        return when (kind) {
            6 -> "NoDeclaredBrand"
            else -> super.toString()
        }
    }

    override fun getDataClass(): Class<*> {
        // Kind 13 reports `InputStream`, which `convert` produces; every other kind reports
        // `ParcelFileDescriptor`, which `open` returns and `close` expects.
        return when (kind) {
            13 -> InputStream::class.java
            else -> ParcelFileDescriptor::class.java
        }
    }

    /** The Java form of [attachXtreamCatchup], for its state machine (ResumableCall2). */
    fun loadStreams(playlist: Playlist2?, playlistId: Long, completion: ResumableCall2): Any? =
        Delays.reenter(completion.label and Int.MIN_VALUE != 0, completion.result, completion) {
            // The flag passed to `Delays.reenter` is whether the sign bit of `completion.label` is
            // set, along with `completion.result`. A null `playlist` throws at `!!` when the block
            // runs.
            attachXtreamCatchup(playlist!!, playlistId)
        }

    /**
     * Looks up Xtream Codes catch-up information for every server referenced by the playlist's
     * channels and returns the playlist with the catch-up settings applied.
     */
    suspend fun attachXtreamCatchup(playlist: Playlist2, playlistId: Long): Playlist2 {
        // Maps each distinct server's params to the indices of its channels. `paramsByHost` caches
        // the parse result per host, including a null result.
        val indicesByParams = HashMap<XtreamCodes.Params, ArrayList<Int>>()
        val paramsByHost = HashMap<String, XtreamCodes.Params?>()
        playlist.channels.forEachIndexed { index, channel ->
            if (!channel.skipped) {
                val url = channel.url
                // Takes the text between the first "//" and the next "/", i.e. host and port.
                // Without "//", the whole URL up to its first "/" is used.
                val host = url.substringAfter("//").substringBefore("/")
                // `containsKey` is used instead of a null check so that a host whose URL did not
                // parse is not parsed again for every channel.
                if (!paramsByHost.containsKey(host)) {
                    // The parser sees only the first channel URL of each host; later channels on
                    // that host reuse those params, and only the first element of the pair is
                    // kept.
                    paramsByHost[host] = XtreamUrlParser.parse(playlistId, url)?.first
                }
                val params = paramsByHost[host]
                if (params != null) {
                    indicesByParams.getOrPut(params) { ArrayList() }.add(index)
                }
            }
        }
        // No channel points at a recognised server, so the playlist is returned unchanged and no
        // network request is made.
        if (indicesByParams.isEmpty()) {
            return playlist
        }
        var result = playlist
        var timezone: String? = null
        var expirationDate: Long? = null
        var maxConnections: Int? = null
        var catchupFound = false
        val currentType = playlist.catchupType
        // For an Xtream (or untyped) playlist, updated channels get a null type and follow the
        // playlist. Otherwise each updated channel is marked `XTREAM_CODES` and the playlist later
        // becomes `AUTO`.
        val xtreamPlaylist = currentType == null || currentType == CatchupType.XTREAM_CODES
        for ((params, indices) in indicesByParams) {
            try {
                // A server whose API cannot be built or whose account info is missing is skipped;
                // the other servers are still tried.
                val api = XtreamApiFactory.create(params) ?: continue
                val info = BRAND_NINE.fetchUserAndServerInfo(api, params) ?: continue
                val serverInfo: ServerInfo? = info.serverInfo
                var channelTimezone = serverInfo?.timezone
                // With a single server the account details belong to the whole playlist
                if (indicesByParams.size == 1) {
                    timezone = channelTimezone
                    val userInfo: UserInfo? = info.userInfo
                    expirationDate = userInfo?.expirationDate
                    maxConnections = userInfo?.maxConnections
                    channelTimezone = null
                }
                // Channels that already carry catch-up days are left as they are
                if (indices.any { (playlist.channels[it].catchupFlag ?: 0) > 0 }) {
                    continue
                }
                val channelType = if (xtreamPlaylist) null else CatchupType.XTREAM_CODES
                // `result` is threaded through the loop, so each server's update is applied on top
                // of the playlist returned for the previous server.
                val (updated, changed) = BRAND_NINE.applyCatchupData(
                    api, params, result, indices, channelTimezone, channelType
                )
                result = updated
                if (changed) {
                    catchupFound = true
                }
            } catch (e: Exception) {
                // Errors are handed to `CoreUtils.checkCancellation`; otherwise the loop moves on,
                // so one failing server does not stop the others.
                CoreUtils.checkCancellation(e)
            }
        }
        // These start from the values already on the playlist and are kept when no channel gained
        // catch-up days.
        var catchupType = result.catchupType
        var catchupDays = result.catchupDays
        if (catchupFound) {
            // Counts how many non-skipped channels carry each day count; e.g. three channels at 7
            // days and one at 3 give {7: 3, 3: 1}.
            val dayCounts = SparseIntArray()
            for (channel in result.channels) {
                if (!channel.skipped) {
                    val days = channel.catchupFlag ?: 0
                    if (days > 0) {
                        dayCounts.put(days, dayCounts.get(days, 0) + 1)
                    }
                }
            }
            // The key returned for these counts becomes the playlist's day count only when it is
            // positive.
            val commonDays = FeatureFlags.mostFrequentKey(dayCounts)
            if (commonDays > 0) {
                catchupType = if (xtreamPlaylist) CatchupType.XTREAM_CODES else CatchupType.AUTO
                catchupDays = commonDays
            }
        }
        // Rebuilds the playlist from `result` with the chosen catch-up type and days and the
        // account values from the single-server case.
        return Playlist2.create(
            result, null, false, null, null, 0, null, catchupType, catchupDays, null,
            timezone, expirationDate, maxConnections, null, 4415
        )
    }

    override fun getKeyRequest(
        scope: ByteArray,
        schemeData: List<DrmInitData.SchemeData>?,
        keyType: Int,
        optionalParameters: HashMap<String, String>?
    ): ExoMediaDrm.KeyRequest {
        // Every call that needs a session throws. Because `openSession` always fails, no valid
        // session id exists to pass here.
        throw IllegalStateException()
    }

    override fun transcode(toTranscode: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        // The drawable's buffer is read through a read-only view, so reading cannot alter its
        // position or contents.
        val buffer: ByteBuffer =
            toTranscode.get().buffer
                .asReadOnlyBuffer()
        val slice: ArraySlice? = if (!buffer.isReadOnly && buffer.hasArray()) {
            val data = buffer.array()
            val arrayOffset = buffer.arrayOffset()
            val limit = buffer.limit()
            ArraySlice(data, arrayOffset, limit)
        } else {
            null
        }
        val bytes: ByteArray
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            bytes = buffer.array()
        } else {
            // A second view is used so that moving its position to 0 leaves the first view
            // untouched. The copy runs from index 0 to the limit, whatever the current position
            // was.
            val readOnly: ByteBuffer = buffer.asReadOnlyBuffer()
            bytes = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(bytes)
        }
        // The returned bytes are the whole encoded GIF, wrapped without a further copy.
        return BytesResource(bytes)
    }

    /**
     * The listener is dropped; this stub never raises DRM events.
     */
    override fun setOnEventListener(listener: ExoMediaDrm.OnEventListener?) {}

    override fun queryKeyStatus(sessionId: ByteArray): Map<String, String> {
        throw IllegalStateException()
    }

    override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    override fun getCryptoType(): Int {
        return 1
    }

    override fun convert(bytes: ByteArray): Any {
        // `ByteArrayInputStream` reads the given array directly, so changes to `bytes` after this
        // call show up in the stream.
        return ByteArrayInputStream(bytes)
    }

    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        // Copies `length` bytes starting at `offset`; e.g. offset 2 and length 3 take indices 2 to
        // 4. A range past the end throws, and a negative length fails when the array is allocated.
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    suspend fun fetchUserAndServerInfo(api: XtreamApi, params: XtreamCodes.Params): UserAndServerInfo? {
        // Offline returns null before any request, as do an exception and a response without a
        // body. `attachXtreamCatchup` treats all three as "skip this server".
        if (!CoreUtils.canUseNetwork()) {
            return null
        }
        return try {
            val call: retrofit2.Call<UserAndServerInfo> =
                api.getUserAndServerInfo(params.apiUrl(), params.username, params.password)
            // Retrofit gives a null body for unsuccessful HTTP responses, so an error status also
            // yields null.
            call.awaitResponse().body()
        } catch (e: Exception) {
            CoreUtils.checkCancellation(e)
            null
        }
    }

    override fun requiresSecureDecoder(sessionId: ByteArray, mimeType: String): Boolean {
        throw IllegalStateException()
    }

    /**
     * A no-op; there is never a session to attach a player to.
     */
    override fun setPlayerIdForSession(sessionId: ByteArray, playerId: PlayerId) {}

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        // Opening always fails with a checked `MediaDrmException`, so callers learn at the first
        // step that this DRM cannot be used.
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    /**
     * Fetches the live streams of one server and copies their archive durations onto the channels
     * at [indices]. The second value tells whether any channel got catch-up days.
     */
    suspend fun applyCatchupData(
        api: XtreamApi,
        params: XtreamCodes.Params,
        playlist: Playlist2,
        indices: ArrayList<Int>,
        timezone: String?,
        catchupType: CatchupType?
    ): Pair<Playlist2, Boolean> {
        // Holds the application-class method found by name during the method-name setup below. It
        // stays null if no public method matches.
        var method: Method? = null

        // Integrity checks on the native key, the app signature and the application class
        val keyMissing = NativeKeyCache.keyBytes == null
        // `keyMissing` is read once before locking; the check inside the lock makes `prepareKey`
        // and `loadKey` run once even if several callers arrive together.
        if (NativeKeyCache.keyBytes == null && keyMissing) {
            synchronized(IntegrityState.keyLock) {
                if (NativeKeyCache.keyBytes == null) {
                    IntegrityState.prepareKey()
                    IntegrityState.loadKey()
                }
            }
        }
        val keyBytes = NativeKeyCache.keyBytes
        // `IntegrityState.confirmKey` is reached only when key bytes are present and both
        // comparisons match; otherwise the counter branch runs.
        if ((keyBytes != null || keyMissing) && (keyBytes == null
                    || (keyBytes[124] - ReferenceData.getBytes()[124]).toByte() != 123.toByte()
                    || F.instance.aQb7I(124) != keyBytes[132] + 68)
        ) {
            var probe = IntegrityState.counterA
            while (probe.toDouble() != IntegrityState.counterA + 0.1) {
                probe++
            }
            val stored = keyBytes?.getOrNull(15252 * probe)
            val next: Int
            if (stored != null) {
                next = stored.toInt()
            } else {
                next = IntegrityState.counterA
                IntegrityState.counterA = next + 1
            }
            IntegrityState.counterA = next
        } else {
            IntegrityState.confirmKey()
        }

        val signatureMissing = SignatureCache.signatureBytes == null
        // Same lazy setup as for the key: the app's first signing signature is read via
        // `PackageManager`, converted, and stored once under `signatureLock`.
        if (SignatureCache.signatureBytes == null && signatureMissing) {
            synchronized(IntegrityState.signatureLock) {
                if (SignatureCache.signatureBytes == null) {
                    IntegrityState.storeSignature(
                        LibTvPlayerApplication.ddpOriginalSignatureBytes(
                            AppContextHolder.get().packageManager
                                .getPackageInfo(
                                    AppContextHolder.get().packageName,
                                    IntegrityState.signatureFlags()
                                ).signatures!!.first()
                        )
                    )
                }
            }
        }
        val signatureBytes = SignatureCache.signatureBytes
        // `confirmSignature` runs only when stored signature bytes exist and pass the byte check;
        // otherwise the counter branch runs.
        if ((signatureBytes != null || signatureMissing)
            && (signatureBytes == null || signatureBytes[211] != 44.toByte())
        ) {
            var probe = IntegrityState.counterB
            while (probe.toDouble() != IntegrityState.counterB + 0.1) {
                probe++
            }
            val stored = signatureBytes?.getOrNull(9284 * probe)
            val next: Int
            if (stored != null) {
                next = stored.toInt()
            } else {
                next = IntegrityState.counterB
                IntegrityState.counterB = next + 1
            }
            IntegrityState.counterB = next
        } else {
            IntegrityState.confirmSignature()
        }

        val methodsMissing = IntegrityState.methodNames == null
        // Builds the set of the application class's public method names once under `methodLock`,
        // including inherited public methods returned by `Class.methods`.
        if (IntegrityState.methodNames == null && methodsMissing) {
            synchronized(IntegrityState.methodLock) {
                if (IntegrityState.methodNames == null) {
                    val appClass = AppContextHolder.get().applicationContext.javaClass
                    for (candidate in appClass.methods) {
                        if (candidate.name == IntegrityState.targetMethodName()) {
                            method = candidate
                            break
                        }
                    }
                    IntegrityState.checkMethod = method
                    IntegrityState.appClassName = appClass.simpleName
                    IntegrityState.cachedMethod = IntegrityState.checkMethod
                    IntegrityState.expectedClassName = IntegrityState.expectedName()
                    val methods = appClass.methods
                    val names = ArrayList<String>(methods.size)
                    for (candidate in methods) {
                        names.add(candidate.name)
                    }
                    val nameSet: HashSet<String> = names.toHashSet()
                    // `interfaces` lists only interfaces the class declares directly, so one
                    // implemented through a superclass does not add the fallback name.
                    for (iface in appClass.interfaces) {
                        if (iface == IntegrityState.targetInterface()) {
                            nameSet.add(IntegrityState.fallbackMethodName())
                            break
                        }
                    }
                    IntegrityState.methodNames = nameSet
                }
            }
        }
        var finalCheck = true
        if (IntegrityState.methodNames != null || methodsMissing) {
            finalCheck = false
            if (IntegrityState.expectedClassName.indexOf(IntegrityState.appClassName)
                == IntegrityState.counterB - IntegrityState.counterA
            ) {
                val names = IntegrityState.methodNames
                val checkMethod = IntegrityState.checkMethod
                val name = checkMethod?.name ?: IntegrityState.fallbackMethodName()
                if (!names.contains(name)
                    && IntegrityState.expectedName().length == IntegrityState.expectedLength()
                ) {
                    finalCheck = true
                }
            }
            if (!finalCheck) {
                if (NativeKeyCache.keyBytes != null) {}
                if (SignatureCache.signatureBytes != null) {}
                if (IntegrityState.counterB + 0.4 == IntegrityState.expectedLength().toDouble()) {}
            }
        }
        if (finalCheck) {
            if (java.lang.reflect.Proxy.isProxyClass(IntegrityState.targetInterface())
                && IntegrityState.counterA.toDouble() == IntegrityState.counterB + 0.2
            ) {}
        }

        // Offline, the playlist is returned as is with `false`, so the caller neither replaces its
        // result nor counts this server.
        if (!CoreUtils.canUseNetwork()) {
            return Pair(playlist, false)
        }
        // The channel list is copied so the input playlist is not modified; the copy goes into the
        // rebuilt playlist.
        val channels = ArrayList(playlist.channels)
        var changed = false
        try {
            val call: retrofit2.Call<List<CatchupData>> =
                api.getLiveStreams(params.apiUrl(), params.username, params.password, "get_live_streams")
            val streams = call.awaitResponse().body()
            if (streams != null && !streams.isEmpty()) {
                // Maps stream id to archive duration, with a missing duration stored as 0. A
                // repeated stream id keeps the last entry's value.
                val archiveByStream = SparseIntArray(streams.size)
                for (data in streams) {
                    val archiveDuration = data.archiveDuration
                    archiveByStream.put(data.streamId, archiveDuration ?: 0)
                }
                for (index in indices) {
                    val channel = channels[index]
                    val url = channel.url
                    // The stream id is the last path segment without its extension
                    val streamId = url.substringAfterLast('/').substringBefore('.').toIntOrNull()
                    val slot = archiveByStream.indexOfKey(streamId ?: -1)
                    val days = if (slot >= 0) archiveByStream.valueAt(slot) else 0
                    // Only a positive archive duration counts as catch-up and sets `changed`; the
                    // timezone and type are written only on this branch.
                    val updated = if (days > 0) {
                        changed = true
                        Channel5.copyOf(channel, null, null, null, null, timezone, catchupType, days, false, 58367)
                    } else {
                        // Channels without an archive get a day count of 0. Their timezone and
                        // type are not touched.
                        Channel5.copyOf(channel, null, null, null, null, null, null, 0, false, 61439)
                    }
                    // Every listed channel is rewritten, so a channel whose stream is missing or
                    // has no archive ends with a day count of 0.
                    channels[index] = updated
                }
            }
        } catch (e: Exception) {
            // A failed request leaves the channel copy unchanged. The method still returns a
            // rebuilt playlist, with `changed` still false.
            CoreUtils.checkCancellation(e)
        }
        // The playlist is rebuilt with the new channel list even when no channel changed.
        return Pair(Playlist2.create(playlist, null, false, null, null, 0, null, null, null, null, null, null, null, channels, 4095), changed)
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {}

    /**
     * Returning false tells the menu system that this callback does not handle submenu opening.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        return false
    }

    /**
     * A no-op, since `openSession` never hands out a session to close.
     */
    override fun closeSession(sessionId: ByteArray) {}

    override fun createCryptoConfig(sessionId: ByteArray): CryptoConfig {
        throw IllegalStateException()
    }

    override fun provideProvisionResponse(response: ByteArray) {
        throw IllegalStateException()
    }

    // The rest of the dummy DRM (media3's DummyExoMediaDrm, whose session never opens): listeners
    // are dropped, properties read empty and are not kept, and there are no metrics.
    override fun setOnKeyStatusChangeListener(listener: ExoMediaDrm.OnKeyStatusChangeListener?) {}

    override fun setOnExpirationUpdateListener(listener: ExoMediaDrm.OnExpirationUpdateListener?) {}

    override fun acquire() {}

    override fun getMetrics(): PersistableBundle? = null

    override fun getPropertyString(propertyName: String): String = ""

    override fun getPropertyByteArray(propertyName: String): ByteArray = ByteArray(0)

    override fun setPropertyString(propertyName: String, value: String) {}

    override fun setPropertyByteArray(propertyName: String, value: ByteArray) {}

    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        // `ParcelFileDescriptor.open` throws `FileNotFoundException` when the file cannot be
        // opened. The descriptor must later be passed to `close`.
        return ParcelFileDescriptor.open(file, 268435456)
    }

    override fun release() {}

    @Throws(NoSuchAlgorithmException::class)
    override fun createEngine(algorithm: String, provider: Provider?): Any {
        // Without a provider, the first installed provider that supports `algorithm` is used. An
        // unsupported algorithm throws `NoSuchAlgorithmException` on either path.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm)
        }
        return KeyPairGenerator.getInstance(algorithm, provider)
    }

    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as ParcelFileDescriptor).close()
    }

    override fun transform(value: Any): Any {
        // Reads the entire body into memory and builds a new body with the same content type and
        // length, so the result stays readable after the original is closed.
        val body = value as ResponseBody
        try {
            val buffer = okio.Buffer()
            body.source().readAll(buffer)
            val contentType: MediaType? = body.contentType()
            val contentLength = body.contentLength()
            return buffer.asResponseBody(contentType, contentLength)
        } finally {
            // The original body is closed even when reading fails, so its underlying source is not
            // leaked.
            body.close()
        }
    }

    override fun create(): Any {
        // Glide's pool of locked resources (LockableResource.POOL) makes its entries here.
        return LockableResource()
    }

    override fun getProvisionRequest(): ExoMediaDrm.ProvisionRequest {
        throw IllegalStateException()
    }

    override fun matchesStatus(status: Long): Boolean {
        // True only for exactly these four values; any other status, including 0, gives false.
        return status == 3221225524L || status == 3221225530L || status == 3221225658L || status == 3221225558L
    }

    companion object {

        /**
         * Created lazily by `getInstance` under `lock`; it holds the only instance of kind 5 in
         * the companion.
         */
        @Volatile
        @JvmField
        var instance: BrandType? = null

        @JvmField
        val BRAND_ONE = BrandType(1)

        @JvmField
        val BRAND_TWO = BrandType(2)

        @JvmField
        val BRAND_THREE = BrandType(3)

        @JvmField
        val BRAND_FOUR = BrandType(4)

        /**
         * Guards only the creation of `instance` in `getInstance`.
         */
        @JvmField
        val lock = Any()

        @JvmField
        val BRAND_SIX = BrandType(6)

        @JvmField
        val BRAND_SEVEN = BrandType(7)

        @JvmField
        val BRAND_EIGHT = BrandType(8)

        @JvmField
        val BRAND_NINE = BrandType(9)

        /** Waits for the next watchdog node to time out and removes it from the queue. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): WatchdogTimeout? {
            val queue = WatchdogTimeout.queue
            // Slot 1 holds the node with the earliest deadline, and slot 0 is never used. As with
            // any `Condition`, the caller must hold its lock before awaiting.
            val first = (queue.nodes as Array<WatchdogTimeout?>)[1]
            if (first == null) {
                val start = System.nanoTime()
                // With an empty queue this waits up to the idle period. The sentinel `head` is
                // returned only if the queue is still empty after the full period; an earlier
                // wake-up returns null.
                WatchdogTimeout.condition.await(WatchdogTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                if ((queue.nodes as Array<WatchdogTimeout?>)[1] == null
                    && System.nanoTime() - start >= WatchdogTimeout.IDLE_TIMEOUT_NANOS
                ) {
                    return WatchdogTimeout.head
                }
                return null
            }
            val now = System.nanoTime()
            val waitNanos = first.timeoutAt - now
            // The head is not yet due, so this waits for the remaining time and returns null. A
            // newly scheduled earlier node will signal and be picked up on the next call.
            if (waitNanos > 0L) {
                WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // The due node leaves the queue before it is returned, and its state is set to 2.
            queue.remove(first)
            first.state = 2
            return first
        }

        @JvmStatic
        fun makeWorkerTag(className: String): String {
            // The tag is "WM-" plus at most 20 characters, so it never exceeds 23; e.g. a
            // 25-character name keeps only its first 20.
            val sb = StringBuilder(23)
            sb.append("WM-")
            if (className.length >= 20) {
                sb.append(className.substring(0, 20))
            } else {
                sb.append(className)
            }

            return sb.toString()
        }

        @JvmStatic
        fun enabledToggle(): Toggle {
            // Each call creates a new toggle; none is shared.
            return ToggleFactory.create(true)
        }

        /** Computes the node's deadline and inserts it into the watchdog queue, growing the queue when full. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun scheduleTimeout(node: WatchdogTimeout) {
            // The first call creates the sentinel head and starts the watchdog thread. It is a
            // daemon thread, so it does not keep the process alive.
            if (WatchdogTimeout.head == null) {
                WatchdogTimeout.head = WatchdogTimeout()
                val thread: Thread = PriorityWorkerThread("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            val timeoutNanos = node.timeoutNanos
            val hasDeadline = node.hasDeadline
            if (timeoutNanos != 0L && hasDeadline) {
                // With both limits, the earlier one wins; e.g. a 5 s timeout with a deadline 3 s
                // away gives now + 3 s.
                node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else {
                if (!hasDeadline) {
                    // A node with neither a timeout nor a deadline must not be scheduled.
                    throw AssertionError()
                }
                node.timeoutAt = node.deadlineNanoTime()
            }
            val queue = WatchdogTimeout.queue
            // The size is raised before inserting, because slots start at 1. An array of length 8
            // therefore holds 7 nodes, and the 8th doubles it to 16.
            val size = queue.size + 1
            queue.size = size
            val nodes = queue.nodes as Array<WatchdogTimeout?>
            if (size == nodes.size) {
                val grown = arrayOfNulls<WatchdogTimeout>(size * 2)
                nodes.copyInto(grown)
                queue.nodes = grown
            }
            queue.insertAt(size, node)
            if (node.index == 1) {
                // When the new node becomes the head, the waiting watchdog is woken so it stops
                // waiting for the old head's later deadline.
                WatchdogTimeout.condition.signal()
            }
        }

        @JvmStatic
        fun getInstance(): BrandType {
            // Both the check and the creation happen under `lock`, so only one kind-5 instance is
            // ever created and every later call returns it.
            synchronized(lock) {
                if (instance == null) {
                    instance = BrandType(5)
                }
                return instance!!
            }
        }
    }
}
