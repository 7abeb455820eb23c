package unnamed

import androidx.fragment.app.Fragment

/** Makes the player host that the TV guide puts into its player container. */
object PlayerHostFactory {
    @JvmStatic
    fun create(): Fragment = PlayerHostFragment()
}
