package unnamed

import ar.zalvilin.core.data.network.stalker.VodItem

/** A movie category of a Stalker portal (its stalker_id) with the genres it is split into. */
class PortalVodCategory(
    @JvmField val id: Long,
    @JvmField val groups: List<PortalVodGroup>,
)

/** A genre of a portal's movie category (its stalker_genre_id) with its movies. */
class PortalVodGroup(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val entries: List<VodItem>,
)
