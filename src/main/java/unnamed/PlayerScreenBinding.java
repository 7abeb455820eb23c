/*
 * Holds direct references to the views of a player screen layout so callers can reach them without
 * lookups; the constructor only stores what it receives and getRoot hands back the player layout.
 * Two nested ListItemBinding overlays and three ViewStubs are kept as given, so whatever a stub
 * holds exists only after the caller inflates it.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.player.ui.CustomPlayerView;
import ar.zalvilin.tv.player.ui.PlayerLayout;

public final class PlayerScreenBinding implements ViewBinding {
    public final View divider;
    public final ViewStub firstStub;
    public final Group firstGroup;
    public final ListItemBinding primaryOverlay;
    public final PlayerLayout playerLayout;
    public final CustomPlayerView playerView;
    /**
     * Passed separately from playerLayout; getRoot returns playerLayout, not this field.
     */
    public final View rootView;
    public final CustomTextView detailText;
    public final Group secondGroup;
    public final ListItemBinding secondaryOverlay;
    public final ViewStub secondStub;
    public final ViewStub thirdStub;
    public final CustomTextView subtitleText;
    public final CustomTextView titleText;
    public final ViewSwitcher viewSwitcher;

    /**
     * Parameter order differs from field declaration order: the layout and root view come first
     * and the text views last, so callers must pass arguments in exactly this sequence.
     */
    public PlayerScreenBinding(PlayerLayout playerLayout, View view, ViewSwitcher viewSwitcher, ListItemBinding primaryOverlay, ListItemBinding secondaryOverlay, ViewStub firstStub, View divider, Group firstGroup, Group secondGroup, ViewStub secondStub, CustomPlayerView playerView, ViewStub thirdStub, CustomTextView titleText, CustomTextView subtitleText, CustomTextView detailText) {
        this.playerLayout = playerLayout;
        this.rootView = view;
        this.viewSwitcher = viewSwitcher;
        this.primaryOverlay = primaryOverlay;
        this.secondaryOverlay = secondaryOverlay;
        this.firstStub = firstStub;
        this.divider = divider;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.secondStub = secondStub;
        this.playerView = playerView;
        this.thirdStub = thirdStub;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Narrows the ViewBinding return type, so callers get a PlayerLayout without casting.
     */
    @Override
    public final PlayerLayout getRoot() {
        return this.playerLayout;
    }
}
