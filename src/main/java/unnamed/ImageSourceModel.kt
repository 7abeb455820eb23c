package unnamed

/**
 * Glide model for a channel logo: requests for the same source share a cache key, and the
 * model loader registered for this type reads the logo the source points at.
 */
data class ImageSourceModel(val source: ChannelDataSource)
