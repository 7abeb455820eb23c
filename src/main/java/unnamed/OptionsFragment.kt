package unnamed

import androidx.fragment.app.Fragment

/**
 * The fragment MediaUtils.newOptionsFragment makes; its OptionsArgs are under "args" in its
 * arguments.
 */
class OptionsFragment : Fragment() {

    /** The name and flags it was made with. */
    val args: OptionsArgs?
        get() = arguments?.getParcelable("args")
}
