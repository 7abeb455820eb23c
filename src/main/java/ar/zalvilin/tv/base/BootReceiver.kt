package ar.zalvilin.tv.base

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.AppSettings
import unnamed.BooleanUtils
import unnamed.MediaUtils

/**
 * Runs when the device has booted. updateBootReceiverState enables it only while a setting
 * needs it. Alarms don't outlive a reboot, so the next recording and reminder alarms are
 * set again (MediaUtils.awaitResult, when its setting says so); with "shouldAutoStartApp" on, the
 * app is started.
 */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                MediaUtils.awaitResult()
            } finally {
                pending.finish()
            }
        }
        if (AppSettings.isAutoStartEnabled()) {
            // The TV launcher's entry first, the phone launcher's if there is none.
            val pm = context.packageManager
            val launch = pm.getLeanbackLaunchIntentForPackage(context.packageName)
                ?: pm.getLaunchIntentForPackage(context.packageName) ?: return
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        /**
         * The receiver is enabled (1) when any of the three settings is on, else disabled (2).
         * Flag 1 is PackageManager.DONT_KILL_APP.
         */
        @JvmStatic
        fun updateBootReceiverState() {
            val appSettings = AppSettings.INSTANCE
            val state = if (!appSettings.isAutoStartEnabled() && !appSettings.isAutoStartOnWakeUpEnabled() &&
                !BooleanUtils.isTrue(AppSettings.PROPERTY_ACCESSOR.get(AppSettings.PROPERTIES[238], appSettings) as Boolean)
            ) 2 else 1
            AppContext.getInstance().packageManager.setComponentEnabledSetting(
                ComponentName(AppContext.getInstance(), BootReceiver::class.java), state, 1
            )
        }
    }
}
