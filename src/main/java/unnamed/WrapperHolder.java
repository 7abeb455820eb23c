package unnamed;

/** A search bar listener that hands the bar's events to its screen (target). */
public class WrapperHolder implements AudioPlayFragment {
    public final Object target;

    public WrapperHolder(Object target) {
        this.target = target;
    }
}
