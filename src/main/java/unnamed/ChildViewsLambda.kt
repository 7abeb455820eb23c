package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// Yields the view itself, then, when it is a ViewGroup, all the views below it, depth first.
internal fun viewWithDescendants(
    row: View,
): Sequence<View> = sequence {
    // The row always comes first, so the sequence is never empty.
    yield(row)

    if (row is ViewGroup) {
        yieldAll(row.descendants)
    }
}
