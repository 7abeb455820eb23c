package unnamed

/**
 * An API of a remote service, with the oldest and current versions that offer it, as the
 * service's client lists the APIs it may call.
 */
class Feature(
    val oldVersion: Int,
    val version: Long,
    val name: String,
    val fullyRolledOut: Boolean
)
