package unnamed

/**
 * A season of [SeriesDetails.seasonToEpisodesMap]: its key as the source names it ("" for a
 * Stalker season 0), its number, rating and name where the source gives them, and for a Stalker
 * season its command ([url]), from which the episode's stream address is asked.
 */
data class SeriesDetailsKey(
    @JvmField val id: String,
    @JvmField val number: Int?,
    @JvmField val rating: String?,
    @JvmField val name: String?,
    @JvmField val url: String? = null
)
