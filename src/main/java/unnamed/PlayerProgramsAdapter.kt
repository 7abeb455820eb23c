package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jkqyt.tivi.R

/**
 * The rows of the player's programme list (PlayerProgramsFragment's primary grid): one view type,
 * each row a PageViewHolder that shows either a programme (type 1) or a day header (type 2). Row
 * views come from the fragment's queue of views inflated ahead (showGridView), else are inflated
 * here.
 */
class PlayerProgramsAdapter(val fragment: PlayerProgramsFragment) :
    RecyclerView.Adapter<PageViewHolder>() {

    /** The rows shown; replaced by the fragment, which then calls onItemsChanged. */
    var items: List<ProgramListItem> = emptyList()

    fun getItem(position: Int): ProgramListItem? = items.getOrNull(position)

    /** Shows the rows set through items. */
    fun onItemsChanged() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = fragment.subscriptions.acquire()
            ?: LayoutInflater.from(parent.context).inflate(R.layout.layout0082, parent, false)
        return PageViewHolder(this, CardItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onViewRecycled(holder: PageViewHolder) {
        holder.loadJob?.cancel()
        holder.pendingJob?.cancel()
    }
}
