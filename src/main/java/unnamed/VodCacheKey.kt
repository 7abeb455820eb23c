package unnamed

/**
 * The key of one page of a Stalker category's movies (page, playlist, category, genre), the same
 * key as the series pages use (VodItemKey), under the name VodRepository uses.
 */
typealias VodCacheKey = VodItemKey
