package unnamed

/** A fragment transaction of the main screen (the library's). */
typealias FragmentTx = androidx.fragment.app.FragmentTransaction

/** Detaches [fragment] when there is one (a screen looked up by its tag may be absent). */
fun FragmentTx.detachFragment(fragment: androidx.fragment.app.Fragment?): FragmentTx =
    if (fragment != null) detach(fragment) else this
