/*
 * Runs one of four coroutine bodies chosen by id, as a state machine whose label field records the
 * step to resume at. invoke makes a fresh copy through create, which carries over the captured
 * fields (and for ids 0 and 2 puts the flow collector into result), then starts it with
 * invokeSuspend(Unit). Ids 0 and 2 hand a season-sync continuation to RemoteClient.loadPlaylist
 * and end with Unit. Ids 1 and 3 serialize a VodItem, build a row, look up a stored row, insert or
 * update it, and return the result of a last query keyed by the saved row id. What result, spill
 * and key hold depends on both id and label.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.stalker.VodItem

/**
 * Coroutine body shared by four loaders; [id] selects which one runs.
 * Ids 0 and 2 page through a portal category through [RemoteClient] (no launcher in the tree:
 * requestId is read as the category's genre, key as a search text); ids 1 and 3 store a [VodItem]
 * in the movie or series table and then load the related rows.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class VodLoadSuspend : SuspendLambdaBase, TwoArgFunction {

    /**
     * Builds an instance for the paging loaders (ids 0 and 2): context is kept in spill and later
     * cast to the category row, key is the episode key passed to loadPlaylist, and vodItem and
     * extras go to the season-sync continuation.
     */
    constructor(
        itemId: Long,
        context: Any?,
        category: String?,
        requestId: Long,
        key: String?,
        vodItem: String?,
        extras: List<*>?,
        completion: Continuation<Any?>?,
        id: Int
    ) : super(2, completion) {
        this.id = id
        this.itemId = itemId
        this.spill = context
        this.category = category
        this.requestId = requestId
        this.key = key
        this.vodItem = vodItem
        this.extras = extras
    }

    /**
     * Builds an instance for the storing loaders (ids 1 and 3): item is the VodItem to store,
     * extras is the Long used as the category id of the built row, and category is handed to
     * getTitle.
     */
    constructor(
        item: VodItem?,
        requestId: Long,
        extras: Long?,
        category: String?,
        completion: Continuation<Any?>?,
        id: Int
    ) : super(2, completion) {
        this.id = id
        this.vodItem = item
        this.requestId = requestId
        this.extras = extras
        this.category = category
    }

    /**
     * Step to resume at: 0 on first entry, and set before each call that may suspend so the next
     * invokeSuspend continues from that call's result. A label with no branch ends in a warning.
     */
    @JvmField
    var label: Int = 0

    /**
     * For ids 0 and 2 it holds the flow collector put here by create until the first step reads
     * it; for ids 1 and 3 it holds the built entity while the lookup is pending. It is cleared to
     * null before the later suspensions.
     */
    @JvmField
    var result: Any? = null

    /**
     * Picks the body in invokeSuspend, invoke and create; it is fixed per instance and copied into
     * each instance create makes.
     */
    @JvmField
    val id: Int

    /**
     * Portal item id for ids 0 and 2; for ids 1 and 3 it is refilled with the VodItem id before
     * each suspension so the resumed step can read it back.
     */
    @JvmField
    var itemId: Long = 0

    /**
     * Holds the category row for ids 0 and 2, and the DAO for ids 1 and 3 while a lookup, insert
     * or update is pending; it is nulled before the final query.
     */
    @JvmField
    var spill: Any? = null

    /**
     * Passed to loadPlaylist for ids 0 and 2 and to VodItem.getTitle for ids 1 and 3.
     */
    @JvmField
    val category: String?

    @JvmField
    val requestId: Long

    /**
     * Starts as the episode key string for ids 0 and 2; for ids 1 and 3 it carries the found
     * summary while an update is pending, so the label 3 step can take its id.
     */
    @JvmField
    var key: Any? = null

    /**
     * A String for ids 0 and 2, given to the season-sync continuation, and a VodItem for ids 1 and
     * 3; which one depends on the constructor used.
     */
    @JvmField
    val vodItem: Any?

    @JvmField
    val extras: Any?

    override fun invokeSuspend(value: Any?): Any? {
        // Read on entry for every id, though only ids 1 and 3 use it to reach movieDao or
        // seriesDao.
        val databaseHolder = TvPlayerDatabase.holder
        // Default return value, replaced by COROUTINE_SUSPENDED when loadPlaylist suspends, or by
        // null on an unknown label.
        var unitResult: Any? = UnitValue.INSTANCE
        val coroutineSuspended = COROUTINE_SUSPENDED

        when (id) {
            0 -> {
                // create stored the scope passed to invoke here; on resume result is already null,
                // but the collector is only needed on the first step.
                val collector = result as FlowCollector<Any?>?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        // Resumed after loadPlaylist: a failure carried in value is rethrown,
                        // otherwise the body ends with Unit.
                        ResultChecks.throwOnFailure(value)
                    } else {
                        // A label other than 0 or 1 is not a step of this body; it logs and
                        // returns null instead of throwing.
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    // A fresh list and map are handed to the continuation for loadPlaylist to
                    // fill; nothing in this body reads them afterwards.
                    val videosList = ArrayList<Any?>()
                    val videoMap = HashMap<Any?, Any?>()
                    val loader = RemoteClient.instance
                    val localItemId = this.itemId
                    // spill must be the movie category for id 0. The cast fails for any other type.
                    val ownerRow = spill as MovieCategory2
                    // A category without a stalkerId is paged with 0, e.g. stalkerId null gives
                    // categoryId 0L.
                    val categoryId = ownerRow.stalkerId ?: 0L
                    val episodeKey = key as String?
                    val continuation = VodSeasonSyncContinuation(
                        videosList,
                        collector,
                        localItemId,
                        vodItem as String?,
                        extras as List<*>?,
                        videoMap,
                        ownerRow,
                        null
                    )
                    // result is cleared before suspending so the collector is not held, and label
                    // 1 sends the resume to the throwOnFailure branch.
                    result = null
                    label = 1
                    // If loadPlaylist finishes at once the body returns Unit straight away; if it
                    // suspends, COROUTINE_SUSPENDED is passed up and the completion later resumes
                    // this with label 1.
                    if (loader.loadPlaylist(localItemId, categoryId, category, requestId, episodeKey, continuation, this) === coroutineSuspended) {
                        unitResult = coroutineSuspended
                    }
                }
                return unitResult
            }
            1 -> {
                // Read from the field on each entry, so it is available after a resume without
                // being spilled.
                val episodeItem = vodItem as VodItem?
                val state = label
                val localItemId: Long
                val movieDao: MovieDao
                val savedId: Long
                when (state) {
                    0, 1 -> {
                        val episodeEntity: MovieEntity
                        val lookupResult: Any?
                        if (state == 0) {
                            ResultChecks.throwOnFailure(value)
                            // The !! throws when no item was given; an item with a null id ends
                            // the body with null before anything is written.
                            val rawId = episodeItem!!.id ?: return null
                            localItemId = rawId
                            // extras holds a Long here, used as the category id of the built row;
                            // a null is passed through as is.
                            val categoryIdLong = extras as Long?
                            val json = TelemetryUpdateInstall.moshi().adapter(VodItem::class.java).toJson(episodeItem)
                            val itemName = episodeItem.name
                            // A missing name is stored as an empty string, e.g. name null gives
                            // "".
                            val name = itemName ?: ""
                            val title = episodeItem.getTitle(category)
                            val rating = RatingParser.parse(episodeItem.rating)
                            val year = episodeItem.year
                            episodeEntity = MovieEntityFactory.buildRecordingParams(
                                requestId,
                                categoryIdLong,
                                localItemId,
                                json,
                                name,
                                "",
                                title,
                                rating,
                                year,
                                null,
                                null,
                                Int.MAX_VALUE
                            )
                            // The DAO is taken from the database holder on each run; its scope is
                            // the context every query of this body runs in.
                            movieDao = databaseHolder.instance().movieDao()
                            // The fields result, spill, key and itemId hold the locals that must
                            // survive a suspension. Every path that sets label also refills them,
                            // so the resumed branch can read them back.
                            result = episodeEntity
                            spill = movieDao
                            this.itemId = localItemId
                            label = 1
                            // Looks up a stored row for this request id and item id; the result is
                            // a MovieSummary or null, read by the label 1 branch if this suspends.
                            lookupResult = QueryRunner.runQuery(
                                this,
                                DaoQuery(requestId, localItemId, null, 8),
                                movieDao.scope,
                                true,
                                false
                            )
                            if (lookupResult === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } else {
                            // Resume after the lookup: the locals saved before suspending are
                            // restored, then the lookup result is taken from value.
                            localItemId = this.itemId
                            movieDao = spill as MovieDao
                            episodeEntity = result as MovieEntity
                            ResultChecks.throwOnFailure(value)
                            lookupResult = value
                        }

                        val seasonSummary = lookupResult as MovieSummary?
                        if (seasonSummary != null) {
                            // When the stored row is the same, no update is written and the
                            // existing row's id is used as is. Any other difference rewrites the row
                            // through the label-3 path.
                            if (seasonSummary.compareWith(episodeEntity, true) != MovieDiff.SAME) {
                                // The rebuilt entity carries the stored row's id, so the write
                                // targets that row.
                                val episodeData = episodeEntity.withId(seasonSummary.id)
                                result = null
                                spill = movieDao
                                // key keeps the summary so the label 3 step can take its id once
                                // the write resumes.
                                key = seasonSummary
                                this.itemId = localItemId
                                label = 3
                                val updateResult = QueryRunner.runQuery(
                                    this,
                                    SuspendLambdaTask(movieDao, episodeData, null, 4),
                                    movieDao.scope,
                                    false,
                                    true
                                )
                                // Only suspension changes the flow here: a write that finishes at
                                // once falls through and uses the summary's id, just as the label
                                // 3 step does after resuming.
                                if ((if (updateResult === coroutineSuspended) updateResult else unitResult) === coroutineSuspended) {
                                    return coroutineSuspended
                                }
                            }
                            // Reached when nothing changed or the update finished without
                            // suspending; either way the stored id keys the related rows.
                            savedId = seasonSummary.id
                        } else {
                            // No stored row: the built entity is inserted, and the insert result
                            // is a number that becomes the saved id.
                            result = null
                            spill = movieDao
                            key = null
                            this.itemId = localItemId
                            label = 2
                            val insertResult = QueryRunner.runQuery(
                                this,
                                SuspendLambdaTask(movieDao, episodeEntity, null, 3),
                                movieDao.scope,
                                false,
                                true
                            )
                            if (insertResult === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            // e.g. an insert returning 42 gives savedId 42L, which keys the final
                            // query.
                            savedId = (insertResult as Number).toLong()
                        }
                    }
                    // Resumed after the insert: value is the number the insert returned.
                    2 -> {
                        localItemId = this.itemId
                        movieDao = spill as MovieDao
                        ResultChecks.throwOnFailure(value)
                        savedId = (value as Number).toLong()
                    }
                    // Resumed after the update: the id comes from the summary saved in key, not
                    // from value.
                    3 -> {
                        localItemId = this.itemId
                        val seasonSummary = key as MovieSummary
                        movieDao = spill as MovieDao
                        ResultChecks.throwOnFailure(value)
                        savedId = seasonSummary.id
                    }
                    // Resumed after the final query: its result is the body's result.
                    4 -> {
                        ResultChecks.throwOnFailure(value)
                        return value
                    }
                    else -> {
                        // Any other label logs a warning and ends the body with null.
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The spilled values are cleared before the last suspension, since the label 4
                // step reads nothing back; movieDao is still needed here only to start the call.
                result = null
                spill = null
                key = null
                this.itemId = localItemId
                label = 4
                // Loads the rows related to the saved id; an immediate result is returned as is,
                // and a suspended one is returned by the label 4 step.
                val episodesResult = QueryRunner.runQuery(
                    this,
                    DaoQueryContinuation(savedId, null, 21),
                    movieDao.scope,
                    true,
                    false
                )
                if (episodesResult !== coroutineSuspended) {
                    return episodesResult
                }
                return coroutineSuspended
            }
            // Same steps as id 0 but with a series category row, and a continuation that also
            // receives the category.
            2 -> {
                val collector = result as FlowCollector<Any?>?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val videosList = ArrayList<Any?>()
                    val videoMap = HashMap<Any?, Any?>()
                    val loader = RemoteClient.instance
                    val localItemId = this.itemId
                    // For id 2, spill must be a SeriesCategoryRow.
                    val ownerRow = spill as SeriesCategoryRow
                    // As for id 0, a null stalkerId pages with 0L.
                    val categoryId = ownerRow.stalkerId ?: 0L
                    val episodeKey = key as String?
                    val seriesCategory = category
                    // Unlike the movie continuation, this one is also given the category.
                    val continuation = SeriesSeasonSyncContinuation(
                        videosList,
                        collector,
                        localItemId,
                        vodItem as String?,
                        extras as List<*>?,
                        videoMap,
                        ownerRow,
                        seriesCategory,
                        null
                    )
                    result = null
                    label = 1
                    // Suspension and the Unit result follow the same rule as for id 0.
                    if (loader.loadPlaylist(localItemId, categoryId, seriesCategory, requestId, episodeKey, continuation, this) === coroutineSuspended) {
                        unitResult = coroutineSuspended
                    }
                }
                return unitResult
            }
            else -> {
                // Taken for id 3 and any id other than 0, 1 or 2: the same store-then-load steps
                // as id 1, against the series table, with StalkerResponseAlt as the lookup result.
                val episodeItem = vodItem as VodItem?
                val state = label
                val localItemId: Long
                val seriesDao: SeriesDao
                val savedId: Long
                when (state) {
                    0, 1 -> {
                        val episodeEntity: Series3
                        val lookupResult: Any?
                        if (state == 0) {
                            ResultChecks.throwOnFailure(value)
                            val rawId = episodeItem!!.id ?: return null
                            localItemId = rawId
                            val categoryIdLong = extras as Long?
                            val json = TelemetryUpdateInstall.moshi().adapter(VodItem::class.java).toJson(episodeItem)
                            val itemName = episodeItem.name
                            val name = itemName ?: ""
                            val title = episodeItem.getTitle(category)
                            val rating = RatingParser.parse(episodeItem.rating)
                            val year = episodeItem.year
                            // Series rows are built by CoroutineUtils.build, which takes fewer
                            // arguments than the movie builder: no empty string and no two nulls.
                            episodeEntity = CoroutineUtils.build(
                                requestId,
                                categoryIdLong,
                                localItemId,
                                json,
                                name,
                                title,
                                rating,
                                year,
                                Int.MAX_VALUE
                            )
                            seriesDao = databaseHolder.instance().seriesDao()
                            result = episodeEntity
                            spill = seriesDao
                            this.itemId = localItemId
                            label = 1
                            // Looks up a stored series row; here the DAO's owner is the query
                            // context, where the movie path uses scope.
                            lookupResult = QueryRunner.runQuery(
                                this,
                                DaoQuery(requestId, localItemId, null, 15),
                                seriesDao.owner,
                                true,
                                false
                            )
                            if (lookupResult === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } else {
                            localItemId = this.itemId
                            seriesDao = spill as SeriesDao
                            episodeEntity = result as Series3
                            ResultChecks.throwOnFailure(value)
                            lookupResult = value
                        }

                        val summary = lookupResult as StalkerResponseAlt?
                        if (summary != null) {
                            // Same rule as the movie path: an unchanged row keeps its id and
                            // nothing is written.
                            if (summary.compareWith(episodeEntity, true) != MovieDiff.SAME) {
                                val seriesItem = episodeEntity.copyWithId(summary.id)
                                result = null
                                spill = seriesDao
                                key = summary
                                this.itemId = localItemId
                                label = 3
                                val updateResult = QueryRunner.runQuery(
                                    this,
                                    TaskCoroutineLambda(seriesDao, seriesItem, null, 4),
                                    seriesDao.owner,
                                    false,
                                    true
                                )
                                // A write that completes without suspending falls through to use
                                // the summary's id.
                                if ((if (updateResult === coroutineSuspended) updateResult else unitResult) === coroutineSuspended) {
                                    return coroutineSuspended
                                }
                            }
                            savedId = summary.id
                        } else {
                            result = null
                            spill = seriesDao
                            key = null
                            this.itemId = localItemId
                            label = 2
                            val insertResult = QueryRunner.runQuery(
                                this,
                                TaskCoroutineLambda(seriesDao, episodeEntity, null, 3),
                                seriesDao.owner,
                                false,
                                true
                            )
                            if (insertResult === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            // The insert's number becomes the saved series id.
                            savedId = (insertResult as Number).toLong()
                        }
                    }
                    2 -> {
                        localItemId = this.itemId
                        seriesDao = spill as SeriesDao
                        ResultChecks.throwOnFailure(value)
                        savedId = (value as Number).toLong()
                    }
                    // Resumed after the update: the saved id comes from the summary kept in key.
                    3 -> {
                        localItemId = this.itemId
                        val summary = key as StalkerResponseAlt
                        seriesDao = spill as SeriesDao
                        ResultChecks.throwOnFailure(value)
                        savedId = summary.id
                    }
                    // Resumed after the final query, whose result is returned.
                    4 -> {
                        ResultChecks.throwOnFailure(value)
                        return value
                    }
                    else -> {
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                result = null
                spill = null
                key = null
                this.itemId = localItemId
                label = 4
                // Loads the rows related to the saved series id and returns them, directly or on
                // resume at label 4.
                val vodResult = QueryRunner.runQuery(
                    this,
                    PlaylistDataQuery(savedId, null, 24),
                    seriesDao.owner,
                    true,
                    false
                )
                if (vodResult !== coroutineSuspended) {
                    return vodResult
                }
                return coroutineSuspended
            }
        }
    }

    /**
     * Starts a run: create builds a fresh instance and its first step runs with Unit, so invoke
     * never advances this instance's own label. Ids 0 and 2 expect a FlowCollector, ids 1 and 3 a
     * CoroutineScopeAlt.
     */
    override fun invoke(coordinator: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (this.id) {
            0 -> {
                val scope = coordinator as FlowCollector<Any?>?
                return (create(continuation as Continuation<Any?>?, scope) as VodLoadSuspend).invokeSuspend(unit)
            }
            1 -> {
                // The scope is only checked by the cast; create for ids 1 and 3 does not keep it.
                val scope = coordinator as CoroutineScopeAlt?
                return (create(continuation as Continuation<Any?>?, scope) as VodLoadSuspend).invokeSuspend(unit)
            }
            2 -> {
                val scope = coordinator as FlowCollector<Any?>?
                return (create(continuation as Continuation<Any?>?, scope) as VodLoadSuspend).invokeSuspend(unit)
            }
            else -> {
                val scope = coordinator as CoroutineScopeAlt?
                return (create(continuation as Continuation<Any?>?, scope) as VodLoadSuspend).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies the captured fields into a new instance bound to continuation, so each call to invoke
     * gets its own label and spilled state.
     */
    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (id) {
            0 -> {
                // The new instance starts at label 0 with the category row in spill, and value,
                // the collector, goes into result for the first step to read.
                val suspendLambda = VodLoadSuspend(
                    itemId,
                    spill as CategoryRow?,
                    category,
                    requestId,
                    key as String?,
                    vodItem as String?,
                    extras as List<*>?,
                    continuation,
                    0
                )
                suspendLambda.result = value
                return suspendLambda
            }
            1 -> {
                // value is dropped for the storing loaders, since their body uses no scope.
                return VodLoadSuspend(
                    vodItem as VodItem?,
                    requestId,
                    extras as Long?,
                    category,
                    continuation,
                    1
                )
            }
            2 -> {
                // Same copy as for id 0, with the series category row in spill.
                val suspendLambda = VodLoadSuspend(
                    itemId,
                    spill as SeriesCategoryRow?,
                    category,
                    requestId,
                    key as String?,
                    vodItem as String?,
                    extras as List<*>?,
                    continuation,
                    2
                )
                suspendLambda.result = value
                return suspendLambda
            }
            else -> {
                // Builds an id 3 instance for id 3 and for any other id that reaches this branch.
                return VodLoadSuspend(
                    vodItem as VodItem?,
                    requestId,
                    extras as Long?,
                    category,
                    continuation,
                    3
                )
            }
        }
    }
}
