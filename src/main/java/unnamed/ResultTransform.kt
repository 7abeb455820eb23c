package unnamed

import kotlin.coroutines.Continuation

/**
 * The combine transforms of the search's channel (kind 0) and programme (kind 1) sections, with
 * the view model's page value, which only makes the section come again: the channels by playlist
 * (SearchData's channelsMap); the programmes as found (the view model turns them into
 * ProgramsData).
 */
class ResultTransform(
    arity: Int,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(results: Any?, page: Any?, completion: Any?): Any? =
        if (kind == 0) byPlaylist(results as List<*>) else results
}
