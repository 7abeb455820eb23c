package unnamed

import android.os.Build
import android.os.Bundle
import android.os.storage.StorageVolume
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.hierynomus.smbj.SMBClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine scopes of Android owners (the library's lifecycleScope and viewModelScope), the
 * check that a suspend lambda's state machine is resumed only in a state it knows, and the small
 * helpers the screens reach under this name (saved-state switches, lazy values, flows kept as
 * LiveData); where FeatureFlags holds the same helper, this one hands on to it.
 */
object AndroidScopes {
    /** Read by callers only so that this class is initialized. */
    @JvmField
    var initialized = false

    /**
     * The three switches DeviceProbe 9 and 10 are made of (no caller in the tree asks for those
     * kinds). A reading: no file shows what they configure, so they are kept as given.
     */
    @JvmStatic
    fun create(first: Boolean, second: Boolean, third: Boolean): Triple<Boolean, Boolean, Boolean> =
        Triple(first, second, third)

    @JvmField
    var ENABLED = false

    @JvmField
    var active = false

    @JvmField
    var enabled = false

    @JvmField
    var importJobs = false

    @JvmField
    var useCustomNames = false

    /**
     * The runtime guard's state (RuntimeInfo.isActive: true until a check clears it); the app's
     * start runs its checks and the main screen its long-press filter only while it holds.
     */
    @JvmStatic
    fun isActive(): Boolean = ar.zalvilin.core.domain.RuntimeInfo.isActive()

    /** The owner's lifecycle scope, cancelled when its lifecycle is destroyed. */
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun getScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** A fragment's scope of its current view, cancelled when the view is destroyed. */
    @JvmStatic
    fun viewScope(fragment: Fragment): CoroutineScope = fragment.viewLifecycleOwner.lifecycleScope

    /** The fragment's own lifecycle scope, under the name the video track list launches its save in. */
    @JvmStatic
    fun forFragment(fragment: Fragment): CoroutineScope = fragment.lifecycleScope

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Screens hand themselves in too: theirs is the lifecycle scope. */
    @JvmStatic
    fun viewModelScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** A state machine resumed in a state it has no step for: a fault of its caller. */
    @JvmStatic
    fun callFailed(message: String) {
        throw IllegalStateException(message)
    }

    @JvmStatic
    fun textEquals(first: String?, second: String?, ignoreCase: Boolean): Boolean =
        first.equals(second, ignoreCase)

    /** A value computed on first use, once, under a lock. */
    @JvmStatic
    fun lazyOf(initializer: ObjectProvider): LazyValue = LazyFactory.create(1, initializer)

    /**
     * Runs the block (a suspend block in the launchers' two-argument form) in a scope of its own,
     * returning its result when it and all it started are done.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun runScope(block: Function2<*, *, *>): Any? =
        coroutineScope(block as suspend CoroutineScope.() -> Any?)

    /** True on the main (UI) thread, where blocking work must not run. */
    /** A screen's navigation argument, which its opener put under "args". */
    @JvmStatic
    fun createFor(fragment: androidx.fragment.app.Fragment): android.os.Parcelable? =
        fragment.requireArguments().getParcelable("args")

    /** The same argument under the name ViewModelCreator8 (SeriesBrowserFragment's args) uses. */
    @JvmStatic
    fun getArgs(fragment: androidx.fragment.app.Fragment): android.os.Parcelable? = createFor(fragment)

    /** Starts the activity class from an activity (FeatureFlags.startActivity). */
    @JvmStatic
    fun startActivity(context: android.content.Context, target: Class<*>, args: android.os.Parcelable?) =
        FeatureFlags.startActivity(context, target, args)

    @JvmStatic
    fun isMainThread(): Boolean = android.os.Looper.myLooper() == android.os.Looper.getMainLooper()

    /** A text of the app's resources, for screens that build their texts outside a context. */
    @JvmStatic
    fun getString(id: Int): String = AppContextHolder.get().getString(id)

    /** An exception that the caller handles by giving up: logged with its stack trace. */
    @JvmStatic
    fun logError(error: Throwable) {
        android.util.Log.e("AndroidScopes", error.toString(), error)
    }

    /** The one SMB client (smbj) that the storage browser connects to the server through. */
    private val smbClient by lazy { SMBClient() }

    @JvmStatic
    fun getClient(): SMBClient = smbClient

    /** Whether a storage browser path is a place on the SMB server ("smb://host/share/..."). */
    @JvmStatic
    fun isNetworkPath(path: String): Boolean = path.startsWith("smb://")

    /**
     * The folder of a storage volume: its directory from API 30, before that the volume's own
     * (hidden) getPath; null when neither tells it.
     */
    @JvmStatic
    fun getVolumePath(volume: StorageVolume): String? =
        if (Build.VERSION.SDK_INT >= 30) {
            volume.directory?.path
        } else {
            runCatching { StorageVolume::class.java.getMethod("getPath").invoke(volume) as String? }.getOrNull()
        }

    /** Back to the root screen: every entry of the back stack is popped. */
    @JvmStatic
    fun exitToRoot(manager: FragmentManager) {
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** Back one screen: the manager's last back-stack entry is popped (the schedule editor's done step). */
    @JvmStatic
    fun attach(manager: FragmentManager) {
        manager.popBackStack()
    }

    /**
     * Pops the back stack down to the entry id (kept unless inclusive), or every entry for the id
     * -1 that a search which found no entry leaves: the manager itself refuses a negative id. The
     * mask says which of the trailing arguments were left at their defaults.
     */
    @JvmStatic
    fun popBackStack(manager: FragmentManager, id: Int, inclusive: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int) {
        val flags = if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
        if (id < 0) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            manager.popBackStack(id, flags)
        }
    }

    /**
     * Closes the sliding panels of the main screen at once (they are added without a back stack
     * entry), so the screen under them is the current one when back goes on to it.
     */
    @JvmStatic
    fun clearAll(manager: FragmentManager) {
        val panel = manager.findFragmentByTag("sliding") ?: return
        manager.beginTransaction().remove(panel).commitNow()
    }

    /**
     * True while the app may not draw over other apps (Android 6 and later, without the overlay
     * permission), which the automatic start and the reminder popups from the background need.
     */
    @JvmStatic
    fun isOn(): Boolean =
        android.os.Build.VERSION.SDK_INT >= 23 && !android.provider.Settings.canDrawOverlays(AppContextHolder.get())

    // Switches of a saved state: written as 1 or 0 with putInt, as FeatureFlags reads them.

    @JvmStatic
    fun putBoolean(bundle: Bundle, key: String, value: Boolean) {
        bundle.putInt(key, if (value) 1 else 0)
    }

    @JvmStatic
    fun getBoolean(key: String, bundle: Bundle): Boolean = FeatureFlags.getBoolean(key, bundle)

    @JvmStatic
    fun readBoolean(key: String, bundle: Bundle): Boolean = FeatureFlags.getBoolean(key, bundle)

    @JvmStatic
    fun readFlag(key: String, bundle: Bundle): Boolean = FeatureFlags.getBoolean(key, bundle)

    /** A fragment's navigation arguments, read as FeatureFlags reads them. */
    @JvmStatic
    fun <T> convert(fragment: Fragment): T = FeatureFlags.resolve(fragment)

    @JvmStatic
    fun <T> resolve(fragment: Fragment): T = FeatureFlags.resolve(fragment)

    /**
     * A time stamp no later than now: one from a clock that was set back counts as now, so the
     * time since it is never negative.
     */
    @JvmStatic
    fun clampTimestamp(timestamp: Long, now: Long): Long = timestamp.coerceAtMost(now)

    @JvmStatic
    fun substringAfterLast(text: String, delimiter: Char, missing: String): String =
        text.substringAfterLast(delimiter, missing)

    /**
     * Removes the channel name suffixes of the settings from the end of a name, one after another
     * until none matches, by the rule ParsingUtils removes prefixes from its start: case is
     * ignored, a suffix that begins with a letter or digit must follow a space ("HD" goes from
     * "News HD" but not from "NewsHD"), and the rest is trimmed. The mask says the third argument
     * is left at its default.
     */
    @JvmStatic
    fun applyPrefixes(title: String, suffixes: List<*>, unused: Any?, defaults: Int): String {
        var name = title
        while (true) {
            val match = suffixes.asSequence()
                .map { it as String }
                .map { if (it.isNotEmpty() && it.first().isLetterOrDigit()) " $it" else it }
                .firstOrNull { it.isNotEmpty() && name.endsWith(it, ignoreCase = true) }
                ?: return name
            name = name.dropLast(match.length).trim()
        }
    }

    // Flows of the view models kept as LiveData (FeatureFlags.stateIn).

    /** The flow kept as LiveData that the view model may also start at once or collect again (FlowLoader). */
    @JvmStatic
    fun <T> createLoader(flow: Flow<T>, viewModel: ViewModel): FlowLoader<T> = FlowLoader(flow, viewModel)

    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, viewModel: ViewModel, timeoutMs: Long): LiveData<T> =
        FeatureFlags.stateIn(flow, viewModel, timeoutMs)

    @JvmStatic
    fun <T> shareIn(flow: Flow<T>, viewModel: ViewModel, timeoutMs: Long): LiveData<T> =
        FeatureFlags.stateIn(flow, viewModel, timeoutMs)

    @JvmStatic
    fun <T> launch(flow: Flow<T>, viewModel: ViewModel, timeoutMs: Long): LiveData<T> =
        FeatureFlags.stateIn(flow, viewModel, timeoutMs)

    @JvmStatic
    fun <T> flowOn(flow: Flow<T>, context: CoroutineContext): Flow<T> = FeatureFlags.flowOn(flow, context)

    /** The flow moved to context (FeatureFlags.collect); with no context given it stays as it is. */
    @JvmStatic
    fun <T> collect(flow: Flow<T>, context: CoroutineContext?): Flow<T> =
        if (context == null) flow else FeatureFlags.collect(flow, context)

    /**
     * A query flow that emits the default value (an empty list, or null for a single row) instead
     * of failing when its query throws.
     */
    @JvmStatic
    fun withDefault(flow: Flow<*>, default: List<Any?>?): Flow<Any?> = flow.catch { emit(default) }

    /** Hex SHA-256 of signature bytes, the form the signature check compares ("" for none). */
    @JvmStatic
    fun hashOf(bytes: ByteArray?): String =
        if (bytes == null) "" else java.security.MessageDigest.getInstance("SHA-256").digest(bytes)
            .joinToString("") { "%02x".format(it) }

    /**
     * Cancels the work launched in the application's own scope ([AppScope]); the scope itself
     * stays usable for later launches.
     */
    @JvmStatic
    fun cancelAll() {
        AppScope.instance.coroutineContext.cancelChildren()
    }

    /**
     * The player at [index] reported a new video frame rate ([scale]); the activity's refresh-rate
     * switcher has acted on it, and nothing else here follows it.
     */
    @JvmStatic
    fun onScale(@Suppress("UNUSED_PARAMETER") index: Int, @Suppress("UNUSED_PARAMETER") scale: Float) {
    }

    /**
     * Whether the app is locked by parental control now (on, and no unlock inside the "don't
     * require the PIN after unlocking" window): the start then opens the TV guide, whose protected
     * parts ask for the PIN, rather than the home screen.
     */
    @JvmStatic
    fun isLocked(): Boolean = ParentalControl.isPinEnabled(false)

    /** Whether parental control can be asked for here; the native core's answer (false without it). */
    @JvmStatic
    fun isParentalControlAvailable(): Boolean = ar.zalvilin.core.domain.NativeCore.isEnabled()

    /**
     * Whether a portal channel's link (after its player name, "ffmpeg http://...") already is a
     * playable address; a link to localhost must first be turned into one by the portal.
     */
    @JvmStatic
    fun isResolvedUrl(url: String): Boolean {
        val link = url.substringAfterLast(' ')
        return FeatureFlags.isUrl(link) && !link.contains("://localhost")
    }

    /**
     * Waits until [block] (a suspend lambda's state machine answering a Boolean) holds, asking it
     * every [durationMs]: first after one wait (PlaybackRateSuspend's one second).
     */
    suspend fun delay(durationMs: Long, block: (kotlin.coroutines.Continuation<Boolean>) -> Any?) {
        do {
            kotlinx.coroutines.delay(durationMs)
            val holds = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Boolean> { block(it) }
        } while (!holds)
    }

    /**
     * A channel name as the channel index matches names (ChannelIndex): lower case, trimmed, each
     * run of white space one space, so "News  One HD" and "news one hd" are one key.
     */
    @JvmStatic
    fun normalize(name: String): String = name.trim().lowercase(java.util.Locale.ROOT).replace(Regex("\\s+"), " ")

    /**
     * [name] without the words that are [tags] (the quality tags of ChannelIndex: "news hd" gives
     * "news"), the words left joined by one space in [buffer]; a result shorter than [minLength]
     * gives [name] as it was, so a name made only of tags stays itself.
     */
    @JvmStatic
    fun stripTags(name: String, tags: List<*>, buffer: ReplaceBuffer, minLength: Int): String {
        val text = buffer.text
        text.setLength(0)
        for (word in name.split(' ')) {
            if (word.isEmpty() || word in tags) continue
            if (text.isNotEmpty()) text.append(' ')
            text.append(word)
        }
        return if (text.length < minLength) name else text.toString()
    }

    /**
     * Keeps the access to a folder granted through the picker or a volume's access request (the
     * backup folder's, PickResultCallback 1), read and write, across restarts.
     */
    @JvmStatic
    fun dialogLauncher(uri: android.net.Uri) {
        AppContextHolder.get().contentResolver.takePersistableUriPermission(
            uri,
            android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
        )
    }
}
