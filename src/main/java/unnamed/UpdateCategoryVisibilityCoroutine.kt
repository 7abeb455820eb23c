/*
 * Sets is_visible for lists of channel group, movie category or series category ids. Each function
 * splits the ids into chunks of at most 900, builds one UPDATE ... WHERE id IN (...) statement per
 * chunk, and hands the SQL, the flag and the chunk to QueryRunner on that table's Room database.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase

suspend fun updateChannelGroupVisibility(list: List<Long?>, visible: Boolean) {
    // 900 ids plus the is_visible argument stay under SQLite's common default limit of 999 bound
    // parameters; for example, 2000 ids run as three statements of 900, 900 and 200.
    for (list2 in CollectionUtils.partition<Long?>(list, 900)) {
        val dao = TvPlayerDatabase.getInstance().channelGroupOptionsDao()
        val size = list2.size
        val sb = StringBuilder()
        sb.append("UPDATE channel_group_options SET is_visible = ? WHERE id IN (")
        MathUtils.appendPlaceholders(size, sb)
        sb.append(')')
        val sb3: String = sb.toString()
        val database2 = dao.roomDatabase
        // All three functions use the same continuation type; only the SQL text and the trailing
        // number passed to it differ.
        QueryRunner.execute<Int?>(
            ListInsertContinuation(sb3, visible, list2,  null, 0),
            database2,
            false,
            true
        )
    }
}

suspend fun updateMovieCategoryVisibility(list: List<Long?>, visible: Boolean) {
    for (list2 in CollectionUtils.partition<Long?>(list, 900)) {
        val dao = TvPlayerDatabase.getInstance().cacheStateHolder()
        val size = list2.size
        val sb = StringBuilder()
        sb.append("UPDATE movie_categories SET is_visible = ? WHERE id IN (")
        MathUtils.appendPlaceholders(size, sb)
        sb.append(')')
        val sb3: String = sb.toString()
        val database2 = dao.database
        QueryRunner.execute<Int?>(
            ListInsertContinuation(sb3, visible, list2,  null, 1),
            database2,
            false,
            true
        )
    }
}

suspend fun updateSeriesCategoryVisibility(list: List<Long?>, visible: Boolean) {
    for (list2 in CollectionUtils.partition<Long?>(list, 900)) {
        val dao = TvPlayerDatabase.getInstance().seriesCategoryDao()
        val size = list2.size
        val sb = StringBuilder()
        sb.append("UPDATE series_categories SET is_visible = ? WHERE id IN (")
        MathUtils.appendPlaceholders(size, sb)
        sb.append(')')
        val sb3: String = sb.toString()
        val database2 = dao.database
        QueryRunner.execute<Int?>(
            ListInsertContinuation(sb3, visible, list2,  null, 2),
            database2,
            false,
            true
        )
    }
}
