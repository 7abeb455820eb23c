/*
 * Syncs app configuration and update offers from a remote service, and tells registered Task
 * listeners when the native state changes. The ready flag and the listener set are shared
 * process-wide, and notifyListeners runs the listeners only when the flag flips. saveVersion
 * stores a name and its version code, then calls notifyListeners. fetchIfStale limits syncs to one
 * per interval, waits for AppBootstrap, suspends on performSync, passes the result to applyConfig
 * and returns a VersionInfo when an update should be offered.
 */
package ar.zalvilin.core.domain

import ar.zalvilin.core.data.network.parse.AppBootstrap
import ar.zalvilin.core.data.network.parse.UpdateResult
import com.parse.ParseException
import com.parse.ParseUser
import java.io.File
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppContext
import unnamed.AppSettings
import unnamed.FeatureFlags
import unnamed.PlayerHelper
import unnamed.BooleanUtils
import unnamed.TextUtils2

object ConfigSync {
    /**
     * Starts at the current native state, so the first notifyListeners call runs listeners only if
     * that state has changed since.
     */
    val ready = AtomicBoolean(NativeCore.isNativeEnabled())
    /**
     * A concurrent key set, so listeners can be added or removed while notifyListeners iterates; a
     * Task added twice is kept once.
     */
    val listeners = ConcurrentHashMap.newKeySet<Task>()

    @JvmStatic
    fun addListener(o: Task) {
        listeners.add(o)
    }

    @JvmStatic
    fun removeListener(o: Task) {
        listeners.remove(o)
    }

    fun init() {
        val settings = AppPreferences.settings
        if (settings.migrateFts().isNotEmpty() || FeatureFlags.isRemoteConfigEnabled() && settings.stalkerMacAddress() == 2) {
        }
        FeatureFlags.initialized = true
        if (FeatureFlags.isRemoteConfigEnabled()) {
            // Registers a new EventHandler with BillingManager on each init call while remote
            // config is enabled.
            BillingManager.listeners.add(EventHandler())
        }
    }

    fun notifyListeners() {
        // The compare expects the opposite of the new value: if ready is false and native is now
        // true, CAS(false, true) succeeds; if ready is already true, nothing runs.
        val nativeEnabled = NativeCore.isNativeEnabled()
        // Only notify when the state actually flipped
        if (ready.compareAndSet(!nativeEnabled, nativeEnabled)) {
            val cfg = AppPreferences.settings
            if (cfg.migrateFts().isNotEmpty() || FeatureFlags.isRemoteConfigEnabled() && cfg.stalkerMacAddress() == 2) {
            }
            FeatureFlags.initialized = true
            // Set before the loop so listeners see the new player state.
            PlayerHelper.playerReady = nativeEnabled;
            for (l in listeners) {
                // Listeners run synchronously on the caller's thread.
                l.execute()
            }
        }
    }

    @JvmStatic
    fun saveVersion(name: String?) {
        AppPreferences.settings.updateProgramDetailsCounter(name)
        PreferenceStore.getInstance().putString(PrefKeys.userIdKey, name)
        val code = FeatureFlags.computeVersionCode(name)
        PreferenceStore.getInstance()
        val k = PrefKeys.versionCodeKey
        // A failed int write is swallowed, so listeners are still notified.
        try {
            PreferenceStore.getPreferences()?.edit()?.putInt(k, code)?.apply()
        } catch (e: Exception) {
        }
        notifyListeners()
    }

    suspend fun fetchIfStale(): VersionInfo? {
        try {
            File(AppContext.current().applicationContext.applicationInfo.sourceDir).length()
        } catch (e: Exception) {
        }
        if (!FeatureFlags.isAutoSyncEnabled()) return null

        val now = System.currentTimeMillis()
        val cfg = AppPreferences.settings
        val lastSaved = cfg.`ˁˌᵩ`()
        // A saved time in the future, or one that disagrees with PreferenceStore, counts as 0,
        // which forces a sync.
        val last = if (lastSaved > now || (PreferenceStore.getPreferences()!=null
                && PreferenceStore.getLastUpdateTime() != lastSaved)){
            0L
        } else {
            lastSaved
        }
        val hasToken = cfg.migrateFts().isNotEmpty()
        // Example: last sync two days ago syncs when a token exists (more than 1 day) but returns
        // null without one (not more than 5 days).
        val days = if (hasToken) 1L else 5L
        val intervalMs = TimeUnit.DAYS.toMillis(days)

        if (now - last <= intervalMs) return null

        // The attempt time is stamped before any network work.
        BooleanUtils.saveLong(now, PrefValueWriter(0))
        PreferenceStore.getInstance().putLong(now, PrefKeys.lastSyncKey)

        if ( PreferenceStore.getPreferences()==null
            || PreferenceStore.getLastUpdateTime() != now
        ) {
        }

        // With native available, the saved version is cleared only when the stored auth token
        // differs from the settings token; without native it is always cleared, which also
        // notifies listeners.
        if (NativeCore.isAvailable()) {
            val u = PreferenceStore.getStoredAuthToken()
            val savedToken = cfg.migrateFts()
            if (u != savedToken) {
                saveVersion("")
            }
        } else {
            saveVersion("")
        }

        AppBootstrap.readyLatch.await()
        // Suspends until ResponseSaver resumes the continuation; a null result returns null.
        val res = suspendCancellableCoroutine<UpdateResult?> { cont ->
            AppBootstrap.performSync(1, ResponseSaver(cont))
        }
            ?: return null
        val strictRollout = res.stagedRolloutDays
        val newUrl = res.newApkUrl
        // An error skips applyConfig entirely.
        if (res.error != null) return null
        applyConfig(res)
        if (newUrl.isNotEmpty()) {
            val doForce = if (FeatureFlags.isSecureModeEnabled) {
                AppSettings.prefForceUpdatePlayStore == true || res.shouldUpdateGooglePlayVersion
            } else {
                res.shouldUpdateApkVersion
            }
            // Staged rollout: only a share of the users is offered the update
            if (doForce && (!FeatureFlags.stagedRolloutEnabled ||
                        strictRollout <= 1 ||
                        Random().nextInt(100) < (100 / strictRollout))
            ) {
                return VersionInfo(newUrl, res.newVersionName, res.changelog)
            }
        }
        return null
    }

    /**
     * Stores the non-blank account and device name. When not activated and a token exists without
     * a device name, it waits for the Parse logout, ignores a ParseException, then clears both
     * values. It always resets the saved version when not activated.
     */
    fun applyConfig(res: UpdateResult) {
        val name = res.deviceName
        val username = res.account
        if (!TextUtils2.isBlank(username)) {
            AppPreferences.settings.recordingStatusCounter(username)
        }
        if (!TextUtils2.isBlank(name)) {
            BooleanUtils.saveString(name, PrefValueWriter(20))
        }
        if (!res.isActivated) {
            val cfg = AppPreferences.settings
            val hasToken = cfg.migrateFts().isNotEmpty()
            if (hasToken && TextUtils2.isBlank(name)) {
                try {
                    ParseUser.logOutInBackground().waitForCompletion()
                } catch (e: ParseException) {
                }
                AppPreferences.settings.recordingStatusCounter("")
                BooleanUtils.saveString("", PrefValueWriter(20))
            }
            saveVersion("")
        }
    }
}
