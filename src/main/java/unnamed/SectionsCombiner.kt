package unnamed

import kotlin.coroutines.Continuation

/**
 * The search's result (SearchData) from its four sections, in ChannelSearchSuspend's order:
 * movies and series (their rows by playlist, with whether their search is complete), channels by
 * playlist and programmes. The search is complete once the movie and series searches are.
 */
class SectionsCombiner(
    arity: Int,
    completion: Continuation<Any?>?,
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(movies: Any?, series: Any?, channels: Any?, programs: Any?, completion: Any?): Any? {
        val moviesSection = movies as Pair<*, *>
        val seriesSection = series as Pair<*, *>
        return SearchData(
            moviesSection.first as Map<*, *>,
            seriesSection.first as Map<*, *>,
            channels as Map<*, *>,
            programs as ProgramsData,
            moviesSection.second == true && seriesSection.second == true,
        )
    }
}
