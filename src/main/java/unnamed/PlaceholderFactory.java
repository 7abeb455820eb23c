package unnamed;

/**
 * Makes a browse screen's placeholder drawable on first use (kind 0): the tinted icon of the
 * screen, so rows without an image of their own show it.
 */
public final class PlaceholderFactory implements ObjectProvider {
    public final BaseBrowseFragment fragment;
    public final int kind;

    public PlaceholderFactory(BaseBrowseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object getData() {
        return fragment.buildTintedIcon();
    }
}
