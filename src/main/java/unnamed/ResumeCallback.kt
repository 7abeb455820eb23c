package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Hands the view that AsyncLayoutInflater made off the main thread to the coroutine that waits for
 * it in inflateView (a coroutine cancelled meanwhile ignores it).
 */
class ResumeCallback(private val continuation: CancellableContinuation<View>) : AsyncLayoutInflater.OnInflateFinishedListener {
    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        continuation.resume(view)
    }
}
