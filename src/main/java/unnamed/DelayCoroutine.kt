package unnamed

import android.content.Intent
import android.os.Build
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.time.Duration

/**
 * Delays and scopes of the screens: kotlinx delay (also for state machines that pass their own
 * continuation), the lifecycle scope of an activity or fragment, and layout suppression during a
 * transition.
 */
object DelayCoroutine {
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    suspend fun delay(duration: Duration) = kotlinx.coroutines.delay(duration)

    @JvmStatic
    @JvmName("delayWithContinuation")
    fun delay(duration: Duration, completion: Continuation<Any?>): Any? = Delays.delay(duration, completion)

    /** A timeout in milliseconds is used as given; zero or less times out at once. */
    @JvmStatic
    fun coerceDelay(timeMillis: Long): Long = timeMillis

    @JvmStatic
    fun scope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** A fragment's own lifecycle scope: its work is cancelled when the fragment is destroyed. */
    @JvmStatic
    fun scopeFor(fragment: Fragment): CoroutineScope = fragment.lifecycleScope

    @JvmStatic
    fun fragmentScope(fragment: Fragment): CoroutineScope = fragment.lifecycleScope

    /**
     * The intent that opens the app's file picker (FilePickerActivity, named by class name) for a
     * result: folders when directories is set, else files; the description heads its guidance and
     * rootTitle labels the current-folder action; a file pick lists only files ending in one of
     * extensions (any file when null). mask is the Kotlin default-argument mask of the call.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(
        fragment: Fragment,
        description: String?,
        directories: Boolean,
        extensions: List<String>?,
        rootTitle: String?,
        mask: Int
    ): Intent = Intent().setClassName(fragment.requireContext(), "ar.zalvilin.tv.base.ui.filepicker.FilePickerActivity")
        .putExtra("ar.zalvilin.tv.base.Args", PickerArgs(!directories, directories, description, true, rootTitle, directories, extensions))

    /** Stops (or lets again) the group lay out its children while a transition runs. */
    @JvmStatic
    fun suppressLayout(group: ViewGroup, suppress: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress)
        } else {
            try {
                ViewGroup::class.java.getMethod("suppressLayout", Boolean::class.javaPrimitiveType)
                    .invoke(group, suppress)
            } catch (e: ReflectiveOperationException) {
                // Older platforms without the hidden method lay out as usual.
            }
        }
    }
}
