package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.view.View
import ar.zalvilin.core.data.network.stalker.VodItem

class VodItemViewHolder(
    @JvmField val presenter: ItemListAdapter2,
    val holder: ItemBinding
) : RecyclerView.ViewHolder(holder.root) {

    var pending: PendingAction? = null

    /** Work kept on the card, cancelled when the card is recycled (ItemListAdapter2). */
    @JvmField
    var selectedItem: kotlinx.coroutines.Job? = null

    /** The card's position in its list, -1 while it has none. */
    fun currentPosition(): Int = bindingAdapterPosition

    init {
        val root = holder.root
        root.setOnFocusChangeListener(HolderFocusListener(11, this))
        val scope = presenter.scope
        launchOnClick(scope, root, HolderBindBlock(this, scope, null, 23))
        root.setOnLongClickListener(LongClickHandler(6, this))
        root.handleKeys(onLongClick = ::onItemLongClicked)
    }

    // Returns the entry at this holder's position; an unsaved entry is rebuilt from the cached category
    suspend fun resolveItem(): CacheEntry? {
        val position = currentPosition()
        // -1 means the holder has no current position, so there is no entry to resolve.
        if (position == -1) return null
        var entry = presenter.items[position] as CacheEntry?
        if (entry != null && entry.id == 0L) {
            val remoteId = entry.stalkerId
            // Without a remote id the item cannot be matched in the cache, so null is returned.
            entry = if (remoteId == null) {
                null
            } else {
                val targetId = remoteId.toLong()
                val categoryId = entry.playlistId
                val parentId = entry.categoryId
                // Only the in-memory cache is consulted; a category missing from it yields null.
                @Suppress("UNCHECKED_CAST")
                val category = VodRepository.pendingFetches[categoryId] as ArgPair<String?, List<VodItem>>?
                if (category != null) {
                    val vodItem: VodItem? = category.second.firstOrNull { it.id == targetId }
                    if (vodItem != null) {
                        // The rebuilt entry is not stored back into the adapter's items, so each
                        // call rebuilds it.
                        VodRepository.insertVodItem(categoryId, parentId, category.first, vodItem)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
        return entry
    }

    private fun onItemLongClicked(view: View) {
        presenter.onItemLongClicked(this)
    }

    companion object {
        /** The Java form of [resolveItem]'s state machine (SuspendContinuation24) enters it here. */
        @JvmStatic
        fun resolveVodItem(holder: VodItemViewHolder, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
            Delays.callSuspending(continuation) { holder.resolveItem() }
    }
}
