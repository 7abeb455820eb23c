package unnamed

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/**
 * One action of the movie details' action row: its label with its icon before it, focusable so
 * the remote can move along the row. The details restyle it as focus enters or leaves the row.
 */
class ActionItemView(context: Context) : AppCompatTextView(context) {
    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /** Shows [item]; an action that can't run now stays in the row, disabled. */
    fun bind(item: ActionItem) {
        text = item.label
        setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconId, 0, 0, 0)
        isEnabled = item.visible
    }
}
