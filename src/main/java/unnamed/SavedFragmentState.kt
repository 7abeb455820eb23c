package unnamed

/** The state a screen leaves when the main screen switches away from it (the library's). */
typealias SavedFragmentState = androidx.fragment.app.Fragment.SavedState
