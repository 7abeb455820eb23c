package unnamed;

/**
 * The answer of an operation whose progress a screen shows (UiActionLambda kind 9): enabled when
 * it went through, so the screen starts over; otherwise the screen reports the failure.
 */
public final class ToggleState {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
