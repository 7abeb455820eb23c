package unnamed

import android.app.Activity
import ar.zalvilin.core.domain.NativeCore
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.os.storage.StorageVolume
import android.util.Base64
import android.util.Log
import android.util.SparseIntArray
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * The switches of the crash reports' remote settings ("features" of the settings JSON), and,
 * on its companion, the small shared helpers that the screens, view models and parsers reach
 * under this name: coroutine scopes of owners, flows turned into LiveData, navigation with a
 * Parcelable argument, and the playlist parser's text rules.
 */
class FeatureFlags(
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean,
    @JvmField val collectBuildIds: Boolean
) {
    companion object {
        private const val TAG = "FeatureFlags"

        /** Recordings are a premium feature: available only when the purchase state says paid. */
        @JvmStatic
        fun isRecordingAvailable(): Boolean = NativeCore.isPremium()

        /**
         * Multi-view (the remote button action 23) is a premium feature like recordings: offered
         * only when the purchase state says paid.
         */
        @JvmStatic
        fun isEnabled(): Boolean = NativeCore.isPremium()

        /** Downloads open the locked-feature screen unless the purchase state says paid. */
        @JvmStatic
        fun isFeatureLocked(): Boolean = !NativeCore.isPremium()

        /** Hidden VOD categories are hidden only with premium; unpaid, every category shows. */
        val showHidden: Boolean
            get() = NativeCore.isPremium()

        /** With premium every playlist's VOD groups are listed; unpaid, only the first. */
        val showAllPlaylists: Boolean
            get() = NativeCore.isPremium()

        /** Key under which a fragment's Parcelable argument is kept in its arguments bundle. */
        private const val ARGS_KEY = "args"

        /** Key under which an activity started here finds its Parcelable argument. */
        private const val ACTIVITY_ARGS_KEY = "ar.zalvilin.tv.base.Args"

        /** Set once the remote configuration has been applied (ConfigSync). */
        @JvmField
        var initialized = false

        /** Runtime switches that callers set and read. */
        @JvmField
        var importJobs = false

        @JvmField
        var ready = false

        @JvmField
        var ENABLED = false

        @JvmField
        var enabled = false

        /** Settings screens show their header icon unless this is set. */
        @JvmField
        var iconsDisabled = false

        /**
         * True when no app of the device opens the system caption settings: the subtitles panel
         * then shows its hint that text size and style are set there, in place of the entry that
         * opens them. Reading from that panel, the one caller.
         */
        @JvmStatic
        fun isSettingsHintShown(): Boolean =
            android.content.Intent("android.settings.CAPTIONING_SETTINGS")
                .resolveActivity(AppContext.context.packageManager) == null

        @JvmField
        var featureEnabled = false

        @JvmField
        var flag = false

        @JvmField
        var historyEnabled = false

        /** ConfigSync asks the back-end on start (at most once a day, MainViewModel). */
        @JvmStatic
        fun isAutoSyncEnabled(): Boolean = true

        /**
         * The Amlogic fix applies on devices whose AVC decoders include Amlogic's
         * (OMX.amlogic.avc.decoder.awesome or awesome2, as DeviceProbe kind 12 checks).
         */
        @JvmStatic
        fun isAmlogicFixSupported(): Boolean =
            CodecQuery.findDecoders("video/avc", false, false).any {
                it.name == "OMX.amlogic.avc.decoder.awesome" || it.name == "OMX.amlogic.avc.decoder.awesome2"
            }

        /**
         * The app updates itself by downloading the new APK only when it isn't installed from
         * Google Play (which updates it there); else the update dialog opens the update page.
         */
        @JvmField
        val inAppUpdateEnabled: Lazy<Boolean> = kotlin.lazy { !isSecureModeEnabled }

        /**
         * A downloaded APK can be installed only when the manifest requests
         * REQUEST_INSTALL_PACKAGES (as DeviceProbe kind 4 reads it).
         */
        @JvmStatic
        fun canDownloadUpdate(): Boolean {
            val context = AppContext.get() ?: return false
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
            return info.requestedPermissions?.contains("android.permission.REQUEST_INSTALL_PACKAGES") == true
        }

        /**
         * Installed from Google Play: ConfigSync then takes the back-end's Google Play update flag,
         * else its APK update flag.
         */
        val isSecureModeEnabled: Boolean
            get() = try {
                val context = AppContext.get()
                @Suppress("DEPRECATION")
                context != null && context.packageManager.getInstallerPackageName(context.packageName) == "com.android.vending"
            } catch (e: IllegalArgumentException) {
                false
            }

        /**
         * The remote configuration is in use. Its service (firebase-config) can't be had here and
         * its fetch fails, so only its defaults apply.
         */
        @JvmStatic
        fun isRemoteConfigEnabled(): Boolean = false

        /** An update is offered to a share of the users only (UpdateResult.stagedRolloutDays). */
        @JvmField
        var stagedRolloutEnabled = true

        /**
         * Whether a video decoder of this device can play tunneled, computed once: the playback
         * settings show the tunneling switch only then.
         */
        @JvmField
        val tunneledPlaybackSupported: LazyValue = LazyFactory.create(1) {
            MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                !info.isEncoder && info.supportedTypes.any { type ->
                    type.startsWith("video/") && try {
                        info.getCapabilitiesForType(type)
                            .isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)
                    } catch (e: IllegalArgumentException) {
                        false
                    }
                }
            }
        }

        /**
         * The cookie manager the player installs as the process-wide default, made once; it keeps
         * only cookies whose domain matches the host that sent them.
         */
        @JvmField
        val cookieManager: LazyValue = LazyFactory.create(1) {
            java.net.CookieManager().apply { setCookiePolicy(java.net.CookiePolicy.ACCEPT_ORIGINAL_SERVER) }
        }

        /** The one observer that keeps a view model's LiveData collecting until it is cleared. */
        private val keepActive = Observer<Any?> { }

        // Coroutine scopes: a screen's is its lifecycle scope, a view model's its viewModelScope.

        @JvmStatic
        fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

        @JvmStatic
        fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

        @JvmStatic
        fun scopeFor(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

        @JvmStatic
        fun scopeFor(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

        @JvmStatic
        fun getScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

        @JvmStatic
        fun getScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

        @JvmStatic
        fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

        @JvmStatic
        fun getLifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

        @JvmStatic
        fun contextOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

        /** The scope of the fragment's current view, cancelled when the view is destroyed. */
        @JvmStatic
        fun viewLifecycleScope(fragment: Fragment): CoroutineScope =
            fragment.viewLifecycleOwner.lifecycleScope

        /**
         * The observer that a view model hands to observeForever while it lives and to
         * removeObserver when cleared; the same instance both times.
         */
        @JvmStatic
        fun mainDispatcher(): Observer<Any?> = keepActive

        @JvmStatic
        fun currentScope(): Observer<Any?> = keepActive

        // Flows of the view models, kept as LiveData that stops collecting timeoutMs after its
        // last observer went away (the library's asLiveData).

        @JvmStatic
        fun <T> stateIn(flow: Flow<T>, viewModel: ViewModel, timeoutMs: Long): LiveData<T> =
            flow.asLiveData(viewModel.viewModelScope.coroutineContext, timeoutMs)

        @JvmStatic
        fun <T> load(flow: Flow<T>, viewModel: ViewModel, timeoutMs: Long): LiveData<T> =
            stateIn(flow, viewModel, timeoutMs)

        @JvmStatic
        fun <T> shareIn(flow: Flow<T>, viewModel: ViewModel, timeoutMs: Long): LiveData<T> =
            stateIn(flow, viewModel, timeoutMs)

        @JvmStatic
        fun <T> waitFor(flow: Flow<T>, viewModel: ViewModel, timeoutMs: Long): LiveData<T> =
            stateIn(flow, viewModel, timeoutMs)

        @JvmStatic
        fun <T> launchLoader(flow: Flow<T>, viewModel: ViewModel, timeoutMs: Long): LiveData<T> =
            stateIn(flow, viewModel, timeoutMs)

        /**
         * True when the app may not set exact alarms (Android 12 on, without the user's leave):
         * the recording and reminder alarms are then left unset.
         */
        @JvmStatic
        fun alarmsDisabled(): Boolean {
            if (android.os.Build.VERSION.SDK_INT < 31) return false
            val manager = AppContext.get().getSystemService(android.app.AlarmManager::class.java) ?: return true
            return !manager.canScheduleExactAlarms()
        }

        /** The flow's upstream runs in the given context (a database dispatcher of Lists). */
        @JvmStatic
        fun <T> flowOn(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

        @JvmStatic
        fun <T> withInitialValue(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

        @JvmStatic
        fun <T> collect(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

        /** The flow, starting from the given value before its first own one. */
        @JvmStatic
        fun <T> asFlow(flow: Flow<T>, initial: T): Flow<T> = flow.onStart { emit(initial) }

        @JvmStatic
        fun <T> collectWith(flow: Flow<T>, initial: T): Flow<T> = flow.onStart { emit(initial) }

        /** Resumes a suspended caller with the value. */
        @JvmStatic
        fun <T> resume(continuation: Continuation<T>, value: T) {
            continuation.resume(value)
        }

        /** Suspends until the next frame has been drawn, then runs the block. */
        suspend fun withNextFrame(block: () -> Unit) {
            awaitFrame()
            block()
        }

        suspend fun awaitFrames(block: () -> Unit) {
            awaitFrame()
            block()
        }

        /** A value computed on first use, once, under a lock (Kotlin's default lazy). */
        @JvmStatic
        fun lazy(initializer: ObjectProvider): LazyValue = LazyFactory.create(1, initializer)

        // Arguments and navigation. A fragment keeps its Parcelable argument under "args" in its
        // arguments; a dialog shown here is tagged with its class name.

        /** The fragment's Parcelable argument (null when it was given none). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun <T> resolve(fragment: Fragment): T = fragment.arguments?.getParcelable<Parcelable>(ARGS_KEY) as T

        @JvmStatic
        fun <T> readArgs(fragment: Fragment): T = resolve(fragment)

        @JvmStatic
        fun <T> get(fragment: Fragment): T = resolve(fragment)

        @JvmStatic
        fun <T> fromOwner(fragment: Fragment): T = resolve(fragment)

        @JvmStatic
        fun <T> createFor(fragment: Fragment): T = resolve(fragment)

        /** A switch saved as 1 or 0 with putInt under the key. */
        @JvmStatic
        fun getBoolean(key: String, bundle: Bundle): Boolean = bundle.getInt(key) != 0

        @JvmStatic
        fun readBoolean(key: String, bundle: Bundle): Boolean = bundle.getInt(key) != 0

        /**
         * The name a new device is offered under on the activation page: the model, led by its
         * maker when withMaker is set and the model doesn't already name it.
         */
        @JvmStatic
        fun baseDeviceName(withMaker: Boolean): String {
            val model = android.os.Build.MODEL ?: ""
            val maker = android.os.Build.MANUFACTURER ?: ""
            return if (withMaker && maker.isNotEmpty() && !model.startsWith(maker, ignoreCase = true)) {
                maker.replaceFirstChar { it.uppercaseChar() } + " " + model
            } else {
                model
            }
        }

        /** Starts the activity class, handing it the argument when there is one. */
        @JvmStatic
        fun startActivity(context: Context, target: Class<*>, args: Parcelable?) {
            val intent = Intent(context, target)
            if (args != null) {
                intent.putExtra(ACTIVITY_ARGS_KEY, args)
            }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(fragment: Fragment, target: Class<*>, args: Parcelable?) =
            startActivity(fragment.requireActivity(), target, args)

        @JvmStatic
        fun start(context: Context, target: Class<*>, args: Parcelable?) = startActivity(context, target, args)

        @JvmStatic
        fun launch(context: Context, target: Class<*>, args: Parcelable?) = startActivity(context, target, args)

        @JvmStatic
        fun launch(fragment: Fragment, target: Class<*>, args: Parcelable?) = startActivity(fragment, target, args)

        @JvmStatic
        fun launchActivity(context: Context, target: Class<*>, args: Parcelable?) =
            startActivity(context, target, args)

        @JvmStatic
        fun launchActivity(fragment: Fragment, target: Class<*>, args: Parcelable?) =
            startActivity(fragment, target, args)

        @JvmStatic
        fun openScreen(context: Context, target: Class<*>, args: Parcelable?) = startActivity(context, target, args)

        @JvmStatic
        fun open(context: Context, target: Class<*>, args: Parcelable?) = startActivity(context, target, args)

        /** Shows the dialog class with the argument, tagged with its class name. */
        @JvmStatic
        fun showDialog(manager: FragmentManager, target: Class<out DialogFragment>, args: Parcelable?) {
            val dialog = target.getDeclaredConstructor().newInstance()
            if (args != null) {
                dialog.arguments = Bundle().apply { putParcelable(ARGS_KEY, args) }
            }
            dialog.show(manager, target.name)
        }

        @JvmStatic
        fun showDialog(activity: FragmentActivity, target: Class<out DialogFragment>, args: Parcelable?) =
            showDialog(activity.supportFragmentManager, target, args)

        @JvmStatic
        fun showDialog(fragment: Fragment, target: Class<out DialogFragment>, args: Parcelable?) =
            showDialog(fragment.childFragmentManager, target, args)

        /** Opens the target: a dialog class is shown over the activity, any other is started. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun navigate(activity: FragmentActivity, target: Class<*>, args: Parcelable?) {
            if (DialogFragment::class.java.isAssignableFrom(target)) {
                showDialog(activity, target as Class<out DialogFragment>, args)
            } else {
                startActivity(activity, target, args)
            }
        }

        @JvmStatic
        fun navigate(fragment: Fragment, target: Class<*>, args: Parcelable?) =
            navigate(fragment.requireActivity(), target, args)

        /** Opens the address in an app that shows it; false when the device has none. */
        @JvmStatic
        fun openUrl(context: Context, url: String): Boolean =
            startIfHandled(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

        /** Runs a web search for the text; false when the device has no app for it. */
        @JvmStatic
        fun searchWeb(context: Context, query: String): Boolean =
            startIfHandled(context, Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query))

        private fun startIfHandled(context: Context, intent: Intent): Boolean {
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return try {
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }

        /** Asks for one permission through the screen's launcher. */
        @JvmStatic
        fun requestPermission(launcher: ActivityResultLauncher<String>, permission: String) {
            launcher.launch(permission)
        }

        @JvmStatic
        fun requestPermissions(launcher: ActivityResultLauncher<Array<String>>, permissions: Array<String>) {
            launcher.launch(permissions)
        }

        /**
         * The runtime permissions of a group that a screen asks for: group 2 is writing to shared
         * storage (playing recordings), the one group asked for; any other has none.
         */
        @JvmStatic
        fun permissionsFor(group: Int): Array<String> =
            if (group == 2) arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) else emptyArray()

        /** The text on the clipboard (the wizard's "paste" row), null when it holds none. */
        @JvmStatic
        fun readText(): String? {
            val context = AppContext.get()
            val clip = context.getSystemService(android.content.ClipboardManager::class.java)?.primaryClip
            if (clip == null || clip.itemCount == 0) {
                return null
            }
            return clip.getItemAt(0).coerceToText(context)?.toString()
        }

        /** A typed address: one with no scheme is taken as an http address. */
        @JvmStatic
        fun withDefault(url: String): String = if (url.isEmpty() || url.contains("://")) url else "http://$url"

        // Errors that the caller recovers from are only logged.

        @JvmStatic
        fun logError(e: Throwable) {
            Log.e(TAG, e.toString(), e)
        }

        @JvmStatic
        fun logException(e: Throwable) {
            Log.e(TAG, e.toString(), e)
        }

        // Files.

        /** Writes the stream to the file, replacing it, and closes the stream. */
        @JvmStatic
        fun write(file: File, stream: InputStream) {
            stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        }

        @JvmStatic
        fun writeStream(file: File, stream: InputStream) = write(file, stream)

        @JvmStatic
        fun deleteFile(file: File) {
            file.delete()
        }

        /** Makes the directory, with its parents, when it is missing. */
        @JvmStatic
        fun ensureDirectory(dir: File) {
            if (!dir.isDirectory) {
                dir.mkdirs()
            }
        }

        // Screen size.

        @JvmStatic
        fun fullWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        @JvmStatic
        fun fullHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

        // Text rules of the playlists.

        /** A channel or group name as the playlist gives it, without surrounding blanks. */
        @JvmStatic
        fun cleanName(name: String): String = name.trim()

        /** An attribute name of an #EXTM3U/#EXTINF line, compared in lower case. */
        @JvmStatic
        fun normalizeKey(key: String): String = key.trim().lowercase()

        /**
         * The check code stored beside the confirmed account name (ConfigSync.saveVersion), so
         * the checks can tell whether the stored name is still the one the code was made from.
         */
        @JvmStatic
        fun computeVersionCode(name: String?): Int = (name ?: "").hashCode()

        /** The same code, as the playlist parser's check asks it. */
        @JvmStatic
        fun normalize(name: String?): Int = computeVersionCode(name)

        /**
         * A summary built from lower-case parts ("channels, groups") starts with a capital letter,
         * whatever the default locale.
         */
        @JvmStatic
        fun toSummaryText(text: String): String = text.replaceFirstChar { it.titlecase(java.util.Locale.ROOT) }

        /** The summary text as the preference shows it. */
        @JvmStatic
        fun wrapText(text: String): CharSequence = text

        @JvmStatic
        fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

        @JvmStatic
        fun isNullOrEmpty(text: CharSequence?): Boolean = text == null || text.length == 0

        /** The key counted most often (the first of equal counts); 0 when nothing was counted. */
        @JvmStatic
        fun mostFrequentKey(counts: SparseIntArray): Int {
            var best = 0
            var bestCount = 0
            for (i in 0 until counts.size()) {
                if (counts.valueAt(i) > bestCount) {
                    bestCount = counts.valueAt(i)
                    best = counts.keyAt(i)
                }
            }
            return best
        }

        /** A logo or stream given as an absolute URL (scheme://...), not as a bare file name. */
        @JvmStatic
        fun isUrl(text: String?): Boolean = text != null && URL_SCHEME.containsMatchIn(text)

        private val URL_SCHEME = Regex("^[A-Za-z][A-Za-z0-9+.-]*://")

        @JvmStatic
        fun isContentUri(path: String?): Boolean = path != null && path.startsWith("content://")

        /** A folder chosen through the document picker (a tree URI) rather than a file path. */
        @JvmStatic
        fun isDocumentUri(path: String?): Boolean = isContentUri(path)

        /** A path on the device's primary shared storage. */
        @JvmStatic
        fun isPrimaryStorage(path: String): Boolean {
            val primary = Environment.getExternalStorageDirectory().path
            return path == primary || path.startsWith("$primary/")
        }

        /** A path under the emulated (internal) shared storage. */
        @JvmStatic
        fun isEmulatedPath(path: String): Boolean = path.startsWith("/storage/emulated/")

        /** A removable volume other than the primary one: the only kind given scoped access. */
        @JvmStatic
        fun isSupportedVolume(volume: StorageVolume): Boolean = volume.isRemovable && !volume.isPrimary

        /**
         * The app may write to shared storage: all-files access from Android 11 on, the write
         * permission before it.
         */
        @JvmStatic
        fun hasStorageAccess(): Boolean =
            if (android.os.Build.VERSION.SDK_INT >= 30) {
                Environment.isExternalStorageManager()
            } else {
                androidx.core.content.ContextCompat.checkSelfPermission(AppContext.getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    android.content.pm.PackageManager.PERMISSION_GRANTED
            }

        @JvmStatic
        fun isStorageGranted(): Boolean = hasStorageAccess()

        /** All-files access is granted on a screen of the system settings (DownloadActivity), from Android 11 on. */
        @JvmStatic
        fun canRequestStorage(): Boolean = android.os.Build.VERSION.SDK_INT >= 30

        @JvmStatic
        fun isBackupAllowed(): Boolean = canRequestStorage()

        /**
         * The automatic start waits for the overlay permission (AndroidScopes.isOn): while it is
         * missing, the general settings open its screen instead of saving the switch.
         */
        @JvmStatic
        fun canAutoStart(): Boolean = AndroidScopes.isOn()

        /** The device can show picture-in-picture (Android 8 and later, with the system feature). */
        @JvmStatic
        fun isPipSupported(): Boolean = android.os.Build.VERSION.SDK_INT >= 26 &&
            AppContext.getContext().packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE)

        /** From Android 12 on, reminders and scheduled recordings need the exact-alarm permission. */
        @JvmStatic
        fun isSchedulingBlocked(): Boolean {
            if (android.os.Build.VERSION.SDK_INT < 31) {
                return false
            }
            val alarms = AppContext.getContext().getSystemService(android.app.AlarmManager::class.java)
            return alarms != null && !alarms.canScheduleExactAlarms()
        }

        /** A recording path that is already an absolute file path. */
        @JvmStatic
        fun isFilePath(path: String?): Boolean = path != null && path.startsWith("/")

        /**
         * A document URI of a storage tree, split into the tree's URI (before "/document/") and
         * the document part (after it).
         */
        @JvmStatic
        fun parseTreeUri(path: String): android.util.Pair<Uri, String> =
            android.util.Pair(
                Uri.parse(path.substringBefore("/document/")),
                path.substringAfter("/document/", "")
            )

        /**
         * A ClearKey key or key id, given in hex by the playlist, in the base64url form (no
         * padding) that a JSON web key holds.
         */
        @JvmStatic
        fun encodeKey(hex: String): String {
            val bytes = ByteArray(hex.length / 2) { i -> hex.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
            return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }

        /** The time of the last handled key or click, never later than now. */
        @JvmStatic
        fun elapsedSince(last: Long, now: Long): Long = minOf(last, now)

        // Ids and numbers stored as text by the providers.

        @JvmStatic
        fun longIdOrNull(text: String?): Long? = text?.trim()?.toLongOrNull()

        @JvmStatic
        fun toIdOrNull(text: String?): Long? = text?.trim()?.toLongOrNull()

        @JvmStatic
        fun intOrNull(text: String?): Int? = text?.trim()?.toIntOrNull()

        /** The key under which a category is matched by name: blanks around and case ignored. */
        @JvmStatic
        fun nameKey(name: String): String = name.trim().lowercase()

        /** A choice made on a settings screen closes it like the back key. */
        @JvmStatic
        fun releaseRef(activity: androidx.activity.ComponentActivity) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        /**
         * The activity's base context in the language chosen in the settings ("language"; empty
         * keeps the system's). With setDefault the process's default locale follows it too.
         */
        @JvmStatic
        fun wrapContext(base: Context, setDefault: Boolean): Context {
            val language = AppSettings.INSTANCE.getLanguage()
            if (language.isEmpty()) return base
            val locale = java.util.Locale.forLanguageTag(language)
            if (setDefault) java.util.Locale.setDefault(locale)
            val config = android.content.res.Configuration(base.resources.configuration)
            config.setLocale(locale)
            return base.createConfigurationContext(config)
        }

        /**
         * The premium screen offers the store's products: purchases go through Google Play
         * Billing, which this app carries; the store's own answer (BillingManager) decides the rest.
         */
        @JvmStatic
        fun isPurchaseEnabled(): Boolean = true
    }
}
