/*
 * Stores a new order for movie categories and for groups by writing each item's list index through
 * performSuspending against the channel DAO's database, one call per item in list order, each
 * finishing before the next starts.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope
import unnamed.QueryRunner.Companion.performSuspending

/**
 * Positions follow list order, so the first category gets 0 and the third gets 2; an empty list
 * writes nothing.
 */
suspend fun CoroutineScope.rescheduleMovieCategories(categories: List<MovieCategory2>) {
        categories.forEachIndexed { index, movieCategory ->
            // The movie category's manual_position (ContentDbCallLambda 4, as ListWorkLambda stores it).
            performSuspending<Any?>(
                ContentDbCallLambda(index, movieCategory.categoryId, null, 4),
                TvPlayerDatabase.getInstance().channelDao().database, false, true
            )
        }
    }

 /**
  * Works like rescheduleMovieCategories, but keys each write by groupItem.id and uses kind 13.
  */
 suspend fun CoroutineScope.rescheduleGroups(groups: List<GroupItem>) {
        groups.forEachIndexed { index, groupItem ->
            // The series category's manual_position (ContentDbCallLambda 13).
            performSuspending<Any?>(
                ContentDbCallLambda(index, groupItem.id, null, 13),
                TvPlayerDatabase.getInstance().channelDao().database, false, true
            )
        }
    }
