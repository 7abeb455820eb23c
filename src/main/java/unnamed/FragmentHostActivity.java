package unnamed;

/**
 * An activity of the app's theme whose whole content is one step fragment.
 */
public abstract class FragmentHostActivity extends ThemedActivity {
}
