package unnamed

/** A fragment transaction of the main screen (the library's). */
typealias FragmentTx = androidx.fragment.app.FragmentTransaction
