package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Bind-time look of a card in the search screen's channel results (EpisodeAdapter): after its
 * focus state is synced, the card's background takes the UI transparency setting, as the player's
 * channel strip binds its cards (ChannelAdapter: applyFocus, then applyDefaultAlpha). Reading to
 * check: the caller is the only file that names it, and the fragment it passes is not needed.
 */
public final class Tv0Observable {
    private Tv0Observable() {
    }

    public static void setupFocus(Fragment fragment, View view) {
        ViewAppearanceKt.applyDefaultAlpha(view);
    }
}
