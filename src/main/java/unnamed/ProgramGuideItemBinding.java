/*
 * Keeps direct references to the views of one inflated guide row, so callers reach each view
 * without repeated lookups. The constructor only stores what it is handed. getRoot() returns the
 * ChannelFrameLayout passed in as channelRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.FlashingFrameView;
import ar.zalvilin.tv.tvguide.ui.ChannelFrameLayout;
import ar.zalvilin.tv.tvguide.ui.ProgramsRecyclerView;

/**
 * View binding for a channel row of the TV guide.
 */
public final class ProgramGuideItemBinding implements ViewBinding {
    public final ChannelFrameLayout channelRoot;
    public final FlashingFrameView flashingView;
    public final CustomConstraintLayout contentLayout;
    /**
     * A ConstraintLayout Guideline draws nothing; it only serves as an anchor for positioning
     * other views.
     */
    public final Guideline guideline;
    public final AppCompatImageView logoImage;
    public final CustomImageView channelIcon;
    public final AppCompatImageView arrowImage;
    public final AppCompatImageView dotImage;
    /**
     * A ViewStub holds no content until inflate() runs, and it then replaces itself in the
     * hierarchy. Once inflated, this reference no longer points at a view in the layout.
     */
    public final ViewStub emptyStub;
    public final ProgramsRecyclerView programList;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;

    public ProgramGuideItemBinding(ChannelFrameLayout channelRoot, FlashingFrameView flashingView,
            CustomConstraintLayout contentLayout, Guideline guideline, AppCompatImageView logoImage,
            CustomImageView channelIcon, AppCompatImageView arrowImage, AppCompatImageView dotImage,
            ViewStub emptyStub, ProgramsRecyclerView programList, CustomTextView titleText,
            CustomTextView subtitleText) {
        this.channelRoot = channelRoot;
        this.flashingView = flashingView;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.channelIcon = channelIcon;
        this.arrowImage = arrowImage;
        this.dotImage = dotImage;
        this.emptyStub = emptyStub;
        this.programList = programList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ChannelFrameLayout getRoot() {
        return channelRoot;
    }
}
