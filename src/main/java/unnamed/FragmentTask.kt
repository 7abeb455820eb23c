package unnamed

/**
 * A wait condition on a screen, polled by retryWithDelay until it answers false, picked by [kind].
 * Kind 8 (FetchBlock's programme details in the search screen): true while the search screen is
 * still opening (SearchFragment.loading, which its navigation clears), so the details load after
 * it. No other kind is used in the tree; reading to check.
 */
class FragmentTask(
    private val fragment: SearchFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = fragment.loading
}
