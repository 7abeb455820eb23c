package unnamed

/**
 * The assign-EPG screen's selection, held in XmltvUpdater.mutex: the state the list was built for,
 * the listed items and the selected row range (both -1 when nothing is selected).
 */
class SelectedItem(
    @JvmField val state: Int,
    @JvmField val items: List<Any?>,
    @JvmField val position: Int,
    @JvmField val endPosition: Int,
)
