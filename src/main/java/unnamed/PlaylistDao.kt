package unnamed

/**
 * The movie screen's category list (VodBrowseFragment2.onChanged) keeps the row it stands on as
 * the last movie category: its type (under HashUtils.mapType's id), playlist and category id, the
 * three settings MediaChecks.lastMovieCategory reads back to select that row again and to open
 * the browser on it. Reading of the caller; no file shows the body.
 */
object PlaylistDao {
    @JvmStatic
    fun updateVisibleItems(category: SeriesCategory3) {
        PreferenceAccess.setInt(HashUtils.mapType(category.type), ParamSetterFunction(21))
        PreferenceAccess.setLong(category.playlistId, ParamSetterFunction(3))
        PreferenceAccess.setLong(category.id, ParamSetterFunction(13))
    }
}
