package unnamed;

/**
 * A channel list whose overlay shows while it is selected and hides 500 ms after it is left
 * (SelectedStateCoroutine case 1). No file of the tree launches that case; the reading is the
 * case's own call.
 */
public interface ChannelListFragment3 {
    ChannelListOverlayBinding requireBinding();
}
