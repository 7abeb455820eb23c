package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.view.View
import ar.zalvilin.core.data.network.stalker.VodItem

class VodItemViewHolder(
    @JvmField val presenter: ItemListAdapter2,
    val holder: ItemBinding
) : RecyclerView.ViewHolder(holder.root) {

    var pending: PendingAction? = null

    init {
        val root = holder.root
        root.setOnFocusChangeListener(HolderFocusListener(11, this))
        val scope = presenter.scope
        launchForView(scope, root, HolderBindBlock(this, scope, null, 23))
        root.setOnLongClickListener(HolderLongClickListener(6, this))
        bindSecondaryAction(root, action = ::onItemLongClicked)
    }

    // Returns the entry at this holder's position; an unsaved entry is rebuilt from the cached category
    suspend fun resolveItem(): VodEntry? {
        val position = currentPosition()
        // -1 means the holder has no current position, so there is no entry to resolve.
        if (position == -1) return null
        var entry = presenter.items[position]
        if (entry != null && entry.localId == 0L) {
            val remoteId = entry.remoteId
            // Without a remote id the item cannot be matched in the cache, so null is returned.
            entry = if (remoteId == null) {
                null
            } else {
                val targetId = remoteId.toLong()
                val categoryId = entry.categoryId
                val parentId = entry.parentId
                // Only the in-memory cache is consulted; a category missing from it yields null.
                val category = VodCatalog.cache[categoryId]
                if (category != null) {
                    val vodItem: VodItem? = category.items.firstOrNull { it.id == targetId }
                    if (vodItem != null) {
                        // The rebuilt entry is not stored back into the adapter's items, so each
                        // call rebuilds it.
                        VodCatalog.createEntry(categoryId, parentId, category.title, vodItem)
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
}
