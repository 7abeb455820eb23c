/*
 * Holds one VOD card in a RecyclerView list and turns its focus, click and long-click events into
 * calls on the data source's search fragment. Clicks resolve the item on the data source's
 * coroutine scope. An item not yet stored (id 0) is first saved from the cached stalker listing,
 * and the fragment receives what saveVodItem returns.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.view.View
import ar.zalvilin.core.data.network.stalker.VodItem

class VodItemViewHolder2(
    @JvmField val dataSource: VodItemsSource,
    val binding: ItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    var boundItem: kotlinx.coroutines.Job? = null

    /** The card's position in its list, -1 while it has none. */
    val currentPosition: Int
        get() = bindingAdapterPosition

    /**
     * Listeners are set once per holder, not once per bind, so each one looks up the item by the
     * current position when the event fires instead of capturing an item.
     */
    init {
        val root = binding.root
        root.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) dataSource.searchFragment.onFirstItemFocused()
        }
        val scope = dataSource.coroutineScope
        launchOnClick(scope, root) {
            resolveItemAsync(this@VodItemViewHolder2)?.let {
                dataSource.searchFragment.onItemClicked(it)
            }
        }
        // The same long-click handler is also passed to handleKeys as its long-click action.
        root.setOnLongClickListener { onItemLongClicked(it); true }
        root.handleKeys(onLongClick = ::onItemLongClicked)
    }

    private fun onItemLongClicked(view: View) {
        val position = currentPosition
        if (position == -1) return
        val item = dataSource.items[position] ?: return
        dataSource.searchFragment.onItemLongClicked(item)
    }

    companion object {
        /**
         * Returns null, so the click does nothing, in any of these cases: the position is gone,
         * the item slot is null, the item has no stalkerId, the playlist has no cached listing, or
         * the listing lacks that id.
         */
        suspend fun resolveItemAsync(holder: VodItemViewHolder2): SeriesForList? {
            val position = holder.currentPosition
            if (position == -1) return null

            val item = holder.dataSource.items[position] ?: return null
            if (item.id != 0L) return item

            // Item is not stored yet: save it from the cached stalker listing
            val stalkerId = item.stalkerId ?: return null
            val itemId = stalkerId.toLong()
            val playlistId = item.playlistId
            val categoryId = item.categoryId
            @Suppress("UNCHECKED_CAST")
            val cached = SeriesRepository.inFlight[playlistId] as ArgPair<String, List<VodItem>>? ?: return null
            val cachedName: String = cached.first
            val cachedItems: List<VodItem> = cached.second
            val stalkerItem = cachedItems.firstOrNull { it.id == itemId } ?: return null
            return SeriesRepository.saveVodItem(playlistId, categoryId, cachedName, stalkerItem)
        }
    }
}
