package unnamed;

/**
 * A search bar as TaskRunnable3 (type 22) reads it on a keyboard dismiss: the listener it hands
 * its events to, null when none is set.
 */
public class ScrollController {
    public AudioPlayFragment provider;
}
