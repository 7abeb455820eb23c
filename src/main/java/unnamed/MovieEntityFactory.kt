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
}
