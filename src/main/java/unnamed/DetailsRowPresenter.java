package unnamed;

/**
 * Stylist of a details step's action list, made for the step that shows it.
 */
public final class DetailsRowPresenter extends KeyCallback {
    public final Dispatcher fragment;

    public DetailsRowPresenter(Dispatcher fragment) {
        this.fragment = fragment;
    }
}
