package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase

suspend fun SelectStatementBuilder.rescheduleMovieCategories(categories: List<MovieCategory2>) {
        // Each id is paired with its list position, so the list order decides the index passed.
        categories.forEachIndexed { index, movieCategory ->
            TvPlayerDatabase.getDatabase().queryCache().getMovieCategoryContent(
                movieCategory.categoryId,
                index
            )
        }
    }

 suspend fun SelectStatementBuilder.rescheduleGroups(groups: List<GroupItem>) {
        // Same index pairing as above, one call per group in list order.
        groups.forEachIndexed { index, groupItem ->
            TvPlayerDatabase.getDatabase().channelRepository().getChannelStreams(
                groupItem.id,
                index
            )
        }
    }
