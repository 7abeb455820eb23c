package unnamed

/**
 * Hands out the deep-link flags (DeepLinkFlags), as MeasurementFlagsSupplier hands out the other
 * measurement flags; reading them through here loads them first.
 */
object DeepLinkFlagsSupplier {
    @JvmStatic
    val instance: DeepLinkFlagsSupplier
        get() = this

    fun get(): DeepLinkFlags = DeepLinkFlags()
}
