package unnamed;

/**
 * Work posted to the player's channel strip, chosen by kind. Kind 19 (a typed channel number's
 * matches, SeekTask 8; the strip's reset, ContentLoader): 150 ms after the strip shows, it takes
 * the focus while the panel may be focused (PlayerFragment.shouldFocusPanel), so OK plays the
 * selected channel; channelsFocused says whether it took it. Other kinds do nothing.
 */
public final class OnKeyListener implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public OnKeyListener(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 19) {
            PlayerFragment fragment = (PlayerFragment) target;
            // A strip posted to after the view was destroyed has no panel left to focus.
            if (fragment.getView() != null && fragment.shouldFocusPanel()) {
                fragment.channelsFocused = fragment.getControls().channelGrid.requestFocus();
            }
        }
    }
}
