package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The screen whose arguments LazyInitializer index 1 reads (as StateHolderApplier); nothing in the tree opens it
 * yet, so it holds only the arguments it is given.
 */
public final class TimeoutSettingsFragment extends Fragment {
}
