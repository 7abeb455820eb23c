package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The screen whose arguments LazyInitializer index 4 reads (as ControllerStateHolder); nothing in the tree opens it
 * yet, so it holds only the arguments it is given.
 */
public final class ReminderHolder extends Fragment {
}
