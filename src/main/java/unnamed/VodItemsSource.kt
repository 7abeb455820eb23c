package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.jkqyt.tivi.R
import kotlinx.coroutines.CoroutineScope

/**
 * The search screen's series results (VodItemViewHolder2's source), as ItemListAdapter2 holds its
 * movie results: one poster card (ItemBinding) a series, with its stored poster or else its
 * portal poster URL, its name and rating. A card not stored yet (id 0, a portal's search result)
 * is stored when it is opened (VodItemViewHolder2.resolveItemAsync). The fragment is read under
 * both names its callers use (LongClickHandler 9: searchFragment, UiActionLambda 5: fragment).
 */
class VodItemsSource(@JvmField val searchFragment: SearchFragment) : RecyclerView.Adapter<VodItemViewHolder2>() {

    @JvmField
    val fragment: SearchFragment = searchFragment

    /** Starts empty, so the list shows nothing until the results are set. */
    @JvmField
    var items: List<SeriesForList?> = emptyList()

    /** The clicks' work runs in the screen's lifecycle, so it ends with the screen. */
    val coroutineScope: CoroutineScope
        get() = searchFragment.lifecycleScope

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodItemViewHolder2 =
        VodItemViewHolder2(this, ItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: VodItemViewHolder2, position: Int) {
        val series = items[position] ?: return
        val binding = holder.binding
        // A stored poster wins over the URL, as the series grid's cards bind it.
        val posterModel: Any? = if (series.cacheKey?.imageLength != null) {
            SeriesPosterGlideModel(series.cacheKey)
        } else {
            series.stalkerPosterUrl?.takeIf { it.isNotEmpty() }
        }
        loadImage(searchFragment, posterModel, binding.poster)
        binding.title.text = series.name
        setTextOrHide(binding.info, series.getFormattedRating(), true)
        val colorRes = if (BaseBrowseFragment.isPlayableType()) android.R.color.black else R.color.color0374
        binding.info.setTextColor(binding.info.context.getColor(colorRes))
    }

    override fun onViewRecycled(holder: VodItemViewHolder2) {
        // Work kept on the holder is cancelled, so it cannot reach the card after reuse.
        holder.boundItem?.cancel(null)
    }
}
