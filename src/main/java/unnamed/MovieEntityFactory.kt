package unnamed

/** The movie rows a sync reads from an M3U file or a portal; the user's own columns start unset. */
object MovieEntityFactory {
    @JvmStatic
    fun create(
        playlistId: Long,
        categoryId: Long?,
        xcId: Int?,
        stalkerId: Long?,
        name: String,
        url: String?,
        image: String?,
        rating: Float?,
        addedTime: Long?,
        drmScheme: String?,
        drmLicenseUrl: String?,
        position: Int,
    ): MovieEntity =
        MovieEntity(
            0L, playlistId, categoryId, xcId, stalkerId, null, name, url, image, rating, addedTime,
            drmScheme, drmLicenseUrl, position, null, null, null, DisplayMode.UNSET, null, null, null,
            null, null, null,
        )

    /**
     * The movie row of one item of a Stalker portal's page (VodLoadSuspend, a movie opened from the
     * portal): the item as JSON, its shown title as the name (the portal's name when it has none),
     * its poster from the JSON; the portal's year has no column in movies, so no added time is
     * kept. The user's own columns start unset.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun buildRecordingParams(
        playlistId: Long,
        categoryId: Long?,
        stalkerId: Long,
        stalkerJson: String?,
        name: String,
        url: String?,
        title: String,
        rating: Float?,
        year: String?,
        drmScheme: String?,
        drmLicenseUrl: String?,
        position: Int,
    ): MovieEntity =
        MovieEntity(
            0L, playlistId, categoryId, null, stalkerId, stalkerJson, title.ifEmpty { name }, url,
            ar.zalvilin.core.data.network.stalker.VodItem.parse(stalkerJson)?.cover, rating, null,
            drmScheme, drmLicenseUrl, position, null, null, null, DisplayMode.UNSET, null, null, null,
            null, null, null,
        )
}
