package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The click of a search result card, picked by [kind]. Kind 23 is a movie card
 * (VodItemViewHolder): its movie is resolved (stored first when it is a portal's result not
 * stored yet) and opened by the search screen, as the series cards open theirs
 * (VodItemViewHolder2); a card whose movie can't be had opens nothing. The click runs in the
 * holder's [scope].
 */
class HolderBindBlock(
    private val holder: VodItemViewHolder,
    @Suppress("unused") private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        holder.resolveItem()?.let { holder.presenter.listener.onItemClicked(it) }
    }
}
