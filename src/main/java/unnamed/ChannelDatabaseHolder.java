package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The screen whose arguments LazyInitializer index 28 reads (as TvgDbHelper); nothing in the tree opens it
 * yet, so it holds only the arguments it is given.
 */
public final class ChannelDatabaseHolder extends Fragment {
}
