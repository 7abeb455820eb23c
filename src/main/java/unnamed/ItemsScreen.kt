package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.zalvilin.core.ui.view.DelayedProgressBar
import com.jkqyt.tivi.R

/**
 * The movies of one category in a list (SuspendLambdaTask 10 collects the category's movies; each
 * list, sorted on the default dispatcher, comes here through block 9, which hides the progress bar
 * first). The list shows each movie's name.
 */
class ItemsScreen : Fragment(R.layout.fragment_items) {

    /** The screen's views. */
    class Binding(view: View) {
        @JvmField
        val progressBar: View = view.requireViewById<DelayedProgressBar>(R.id.progress_bar)

        @JvmField
        val list: RecyclerView = view.requireViewById(R.id.items_list)
    }

    lateinit var binding: Binding

    private val adapter = ItemsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = Binding(view)
        binding.list.layoutManager = LinearLayoutManager(view.context)
        binding.list.adapter = adapter
    }

    /** Puts [items] into [state] (the list the screen shows) and shows them. */
    fun showItems(state: ListState, items: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val list = state.items as ArrayList<Any?>
        list.clear()
        list.addAll(items)
        adapter.items = list.toList()
        adapter.notifyDataSetChanged()
    }

    private class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Any?> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { isFocusable = true }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = (item as? CacheEntry)?.name ?: item.toString()
        }
    }
}
