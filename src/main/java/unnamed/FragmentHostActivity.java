package unnamed;

/**
 * An activity of the app's theme whose whole content is one step fragment.
 */
public abstract class FragmentHostActivity extends ThemedActivity {
    /** The stability flags each host carries (none); FactoryDispatcher reads them before an Args. */
    public static final int STATE_FLAGS = 0;
}
