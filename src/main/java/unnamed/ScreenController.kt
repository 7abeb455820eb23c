package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

// The controller/view pairs that SuspendLambdaTask 14 (details), 23 (overlay) and 25 (panel) bind
// in a scope: ObserveLambda renders each state of the controller on its view, LaunchLambda hands
// the view each one-off effect. No file shows more of them, so each pair is the plainest form of
// that binding.

/** A screen part's state (null until the first one is set) and its one-off effects. */
abstract class ScreenController {
    @JvmField
    val state = MutableStateFlow<Any?>(null)

    @JvmField
    val effects = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}

/** What a controller's view does with its states and effects. */
interface ScreenView {
    fun render(state: Any?)

    fun showEffect(effect: Any?)
}

class DetailsController : ScreenController()

interface DetailsView : ScreenView

class OverlayController : ScreenController()

interface OverlayView : ScreenView

class PanelController : ScreenController()

interface PanelView : ScreenView
