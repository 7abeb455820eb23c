package unnamed

import android.view.View

/**
 * The view a pending callback was posted on (SwitchFunction 2, a cancellation handler, removes
 * the callback from [view] when the wait it belongs to ends). Only the view is read.
 */
class Handler2(@JvmField val view: View)
