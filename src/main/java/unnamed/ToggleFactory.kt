package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A flag switched on or off from any thread. Reading: only BrandType.enabledToggle makes one (set
 * on) and nothing in the tree reads it further, so the plain atomic flag serves.
 */
typealias Toggle = AtomicBoolean

/** Makes a [Toggle] set to the given state. */
object ToggleFactory {
    @JvmStatic
    fun create(enabled: Boolean): Toggle = Toggle(enabled)
}
