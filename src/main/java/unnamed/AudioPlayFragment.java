package unnamed;

/**
 * The listener a search bar (ScrollController) hands its events to; the screen's own one is a
 * WrapperHolder.
 */
public interface AudioPlayFragment {
}
