package unnamed

import android.view.View
import android.view.ViewGroup

// Yields the view itself, then, when it is a ViewGroup, the views reached by its tree iterator.
internal fun viewWithDescendants(
    row: View,
): Sequence<View> = sequence {
    // The row always comes first, so the sequence is never empty.
    yield(row)

    if (row is ViewGroup) {
        yieldAll(ViewTreeIterator(ChildViewIterator(3, row)))
    }
}
