package unnamed;

/**
 * Sliding panel of the player menu's sleep timer: its content is the list of delays to stop
 * playback after (SleepTimerPreferenceFragment).
 */
public final class SleepTimerDialog extends SlidingFragment {
    @Override
    public final ActivityHost createContentFragment() {
        return new SleepTimerPreferenceFragment();
    }
}
