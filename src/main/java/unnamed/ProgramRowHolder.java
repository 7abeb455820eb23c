/*
 * Builds and updates one channel row of a TV guide, whose logo, title and status dot sit beside a
 * nested horizontal list of that channel's programmes. The owning ProgramsAdapter supplies the
 * shared fragment, recycled view pool and list of running animator sets, and the fragment's mode,
 * settings and selection drive what each method shows. Selection flows from setSelectedState into
 * the nested ProgramsAdapter2 and into the lazily inflated overlay from ensureOverlay.
 * animateExpand grows or shrinks the row height and scales the logo together, using updatePivot so
 * the logo scales about the right point.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.tvguide.ui.ChannelFrameLayout;
import ar.zalvilin.tv.tvguide.ui.ProgramsLayoutManager;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Holder for one guide row; the flags expanded, selected and loadPending are read by the methods
 * below to skip repeated work.
 */
public final class ProgramRowHolder extends AbstractViewHolder {
    public final ProgramsAdapter owner;
    public final ProgramGuideItemBinding binding;
    public boolean expanded;
    public boolean selected;
    public boolean loadPending;
    public CardState dimensions;
    /**
     * Kept with pendingJob so a later launch can cancel the earlier one; only pendingJob is
     * cancelled in this class.
     */
    public kotlinx.coroutines.Job animJob;
    public kotlinx.coroutines.Job pendingJob;
    /**
     * Stays null until ensureOverlay inflates the stub, then is reused for the rest of the
     * holder's life.
     */
    public PlayerOverlayBinding infoOverlay;

    public ProgramRowHolder(ProgramsAdapter adapter, ProgramGuideItemBinding programGuideItemBinding) {
        super(programGuideItemBinding.channelRoot);
        this.owner = adapter;
        this.binding = programGuideItemBinding;

        // Each row owns a nested programme list but borrows the owner's RecyclerView pool, so
        // programme item views can be reused across rows.
        RecyclerView recyclerView = programGuideItemBinding.programList;
        TvGuideChannelsFragment tvGuideChannelsFragment = adapter.fragment;
        recyclerView.setAdapter(new ProgramsAdapter2(tvGuideChannelsFragment));
        recyclerView.setLayoutManager(new ProgramsLayoutManager());
        recyclerView.setHasFixedSize(true);
        recyclerView.setRecycledViewPool(adapter.recycledViewPool);
        // A null item animator makes adapter updates apply at once, without change animations.
        recyclerView.setItemAnimator(null);
        // Spacing between programme cells comes from this decoration, tied to the same fragment as
        // the adapter.
        recyclerView.addItemDecoration(new ProgramItemDecoration(1, tvGuideChannelsFragment));

        ChannelFrameLayout channelFrameLayout = programGuideItemBinding.channelRoot;
        channelFrameLayout.setOnLayoutLockedListener(new SwitchTask(tvGuideChannelsFragment, 15));
        channelFrameLayout.setOnFocusChangeListener(new FocusStateListener(this, 14, tvGuideChannelsFragment));
        // A click plays the selected channel (and the guide closes as the launch flow allows); a long
        // press opens the selected programme's menu, as the menu key does.
        ViewUtilsKt.bindClick(tvGuideChannelsFragment, channelFrameLayout, (kotlin.jvm.functions.Function2) new DetailTransitionCoroutine(tvGuideChannelsFragment, null, 2));
        channelFrameLayout.setOnLongClickListener(view -> {
            tvGuideChannelsFragment.openMenu();
            return true;
        });
    }

    /**
     * Picks one colour for both texts and does nothing when both are hidden.
     */
    public final void updateTextColors() {
        TvGuideChannelsFragment tvGuideChannelsFragment = this.owner.fragment;
        View subtitle = this.binding.subtitleText;
        CustomTextView title = this.binding.titleText;
        // The texts keep the shared colour resource unless the row is selected, it or the guide
        // content is focused or visible, and the timestamp marker setting is on; only that case
        // reads the theme attribute.
        if (subtitle.getVisibility() == View.VISIBLE || title.getVisibility() == View.VISIBLE) {
            int color;
            if (this.selected) {
                View view = itemView;
                if (!view.hasFocus() && !tvGuideChannelsFragment.isContentVisible()) {
                    color = tvGuideChannelsFragment.requireContext().getColor(R.color.color0374);
                } else {
                    AppSettings settings = AppSettings.INSTANCE;
                    if (BooleanUtils.isTrue((Boolean) AppSettings.timestampMarkerDelegate.getValue(AppSettings.delegatedProperties[90], settings))) {
                        color = CoroutineLauncher.resolveColorAttr(view, R.attr.attr0132);
                    } else {
                        color = tvGuideChannelsFragment.requireContext().getColor(R.color.color0374);
                    }
                }
            } else {
                color = tvGuideChannelsFragment.requireContext().getColor(R.color.color0374);
            }
            binding.subtitleText.setTextColor(color);
            title.setTextColor(color);
        }
    }

    /**
     * Loads the channel logo into channelIcon with a request width of logoHeight times 2.4,
     * rounded; for example a logoHeight of 50 asks for 120 pixels.
     */
    public final void bindProgram(ChannelRowModel model) {
        ChannelForTvGuide channel = model.channel;
        int itemWidth = MathUtils.roundToInt(DeviceProfile.profile.logoHeight * 2.4f);
        boolean checkContextState = AppSettings.INSTANCE.isOption94();
        BaseBrowseFragment fragment = this.owner.fragment;
        ProgramGuideItemBinding programGuideItemBinding = this.binding;
        // With option 94 the default loader is used; otherwise a transform loader runs a
        // ClosureTask that keeps this holder and the model.
        if (checkContextState) {
            ImageLoadingKt.loadImageWithDefaults(fragment, channel.catchupInfo, programGuideItemBinding.channelIcon, fragment.getPlaceholderDrawable(), itemWidth, null, 16);
        } else {
            ImageLoadingKt.loadImageWithTransform(fragment, channel.catchupInfo, programGuideItemBinding.channelIcon, fragment.getPlaceholderDrawable(), itemWidth, new ClosureTask(this, 15, model));
        }
    }

    /**
     * Returns the logo box as (width, height) with height always logoHeight and width scaled by
     * the font size setting: 0 gives 1.5, 1 gives 1.4, 2 gives 1.3, 3 gives 1.2, and any other
     * value throws. For example logoHeight 50 and font size 1 give (70, 50); option 94 gives a
     * square box.
     */
    public static ArgPair<Integer, Integer> computeItemSize() {
        float scale;
        if (AppSettings.INSTANCE.isOption94()) {
            scale = 1.0f;
        } else {
            int columns = AppSettings.INSTANCE.getFontSize();
            if (columns != 0) {
                if (columns != 1) {
                    if (columns != 2) {
                        if (columns != 3) {
                            throw new RuntimeException();
                        }
                        scale = 1.2f;
                    } else {
                        scale = 1.3f;
                    }
                } else {
                    scale = 1.4f;
                }
            } else {
                scale = 1.5f;
            }
        }
        int width = MathUtils.roundToInt(DeviceProfile.profile.logoHeight * scale);
        int height = DeviceProfile.profile.logoHeight;
        return new ArgPair(width, height);
    }

    /**
     * Chooses the status dot from the fragment mode: ordinals 2 to 5 each pick one of two
     * drawables by a channel flag or selection membership, and any other ordinal hides the dot.
     */
    public final void updateIcon(ChannelForTvGuide channel, boolean animate) {
        Drawable drawable;
        TvGuideChannelsFragment fragment = this.owner.fragment;
        switch (fragment.mode.ordinal()) {
            case 2:
                drawable = channel.isFavorite ? (Drawable) fragment.channelLogoView.getValue() : (Drawable) fragment.headerDelegate.getValue();
                break;
            case 3:
                drawable = channel.isVisible ? (Drawable) fragment.panelHelper.getValue() : (Drawable) fragment.emptyStateView.getValue();
                break;
            case 4:
                drawable = channel.hidden ? (Drawable) fragment.favoritesCache.getValue() : (Drawable) fragment.bindingDelegate2.getValue();
                break;
            case 5:
                if (fragment.selectedIds.contains(channel.id)) {
                    drawable = (Drawable) fragment.bindingDelegate.getValue();
                } else {
                    drawable = (Drawable) fragment.filterView.getValue();
                }
                break;
            default:
                drawable = null;
                break;
        }

        AppCompatImageView imageView = this.binding.dotImage;

        // The drawable is only set, and the pulse only played, when the dot is visible, so hidden
        // rows keep their old drawable.
        imageView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        if (imageView.getVisibility() == View.VISIBLE) {
            imageView.setImageDrawable(drawable);
            if (animate) {
                ViewUtilsKt.pulseScale(imageView, 1.2f, false);
            }
        }
    }

    /**
     * Cancels any earlier pending load for this holder before starting a new coroutine in the
     * fragment's scope, so an older result cannot overwrite a newer one through pendingJob.
     */
    public final void loadIcon(ChannelForTvGuide channel, boolean animate) {
        TvGuideChannelsFragment fragment = this.owner.fragment;
        kotlinx.coroutines.Job loggingFailureHandler = this.pendingJob;
        if (loggingFailureHandler != null) {
            loggingFailureHandler.cancel(null);
        }
        this.pendingJob = CoroutineLauncher.launch(FeatureFlags.scopeOf(fragment), null, 0, new TvGuideUpdateLambda(animate, this, channel, fragment, null, 5), 3);
    }

    /**
     * Returns the cached overlay when present; otherwise inflates it only for a selected row in a
     * non-compact fragment, and returns null in other cases.
     */
    public final PlayerOverlayBinding ensureOverlay() {
        TvGuideChannelsFragment fragment = this.owner.fragment;
        if (this.infoOverlay != null) {
            return infoOverlay;
        }
        if (fragment.isCompact || !this.selected) {
            return null;
        } else {
            // A view stub can be inflated only once, which is why the result is cached in
            // infoOverlay and returned on later calls regardless of selection.
            PlayerOverlayBinding playerOverlayBinding = PlayerOverlayBinding.bind(binding.emptyStub.inflate());
            // Starts hidden; callers show it later, and setSelectedState hides it again on each
            // selection change.
            playerOverlayBinding.root.setVisibility(View.GONE);
            playerOverlayBinding.imageThree.setImageDrawable((Drawable) fragment.nowIndicatorView.getValue());
            playerOverlayBinding.imageOne.setImageDrawable((Drawable) fragment.alignmentDelegate.getValue());
            fragment.applyItemStyle(playerOverlayBinding, false);
            infoOverlay = playerOverlayBinding;
            return playerOverlayBinding;
        }
    }

    /**
     * Shows the arrow only on the row of the last played channel, and then only if forceVisible is
     * set or the navigation check passes.
     */
    public final void updateVisibility(ChannelRowModel model, boolean forceVisible) {
        this.binding.arrowImage.setVisibility(model.channel.id == AppSettings.INSTANCE.getLastChannelId() && (forceVisible || MainNavigationKt.shouldShowNavigation(2, owner.fragment)) ? View.VISIBLE : View.GONE);
    }

    /**
     * A non-null bl overrides the option 94 setting for whether the title shows; when it ends up
     * hidden the rest is skipped.
     */
    public final void bindTitle(ChannelRowModel model, Boolean bl) {
        View ch = this.binding.titleText;

        boolean option94 = bl != null ? bl.booleanValue() : AppSettings.INSTANCE.isOption94();
        ch.setVisibility(option94 ? View.VISIBLE : View.GONE);

        CustomTextView title = binding.titleText;

        if (title.getVisibility() != 0) return;
        TextUtils.TruncateAt truncateAt;
        if (AppSettings.INSTANCE.isFlagSetting99()) {
            truncateAt = TextUtils.TruncateAt.END;
        } else {
            truncateAt = TextUtils.TruncateAt.MARQUEE;
        }

        // The line settings are changed only when the ellipsize mode changes, so rebinding the
        // same row does not reset them: END allows up to two lines, MARQUEE keeps a single line.
        if (title.getEllipsize() != truncateAt) {
            title.setEllipsize(truncateAt);
            if (AppSettings.INSTANCE.isFlagSetting99()) {
                title.setSingleLine(false);
                title.setMaxLines(2);
            } else {
                title.setMaxLines(-1);
                title.setSingleLine(true);
            }
        }

        title.setText(model.channel.displayName);
    }

    /**
     * Tri-state: null when the dot is hidden, otherwise whether it shows the drawable updateIcon
     * uses for a favourite channel in mode ordinal 2.
     */
    public final Boolean hasLiveIcon() {
        AppCompatImageView imageView = this.binding.dotImage;

        return imageView.getVisibility() == View.VISIBLE ? NativeBridge.areEqual(imageView.getDrawable(), (Drawable) this.owner.fragment.channelLogoView.getValue()) : null;
    }

    /**
     * Same tri-state check for the drawable updateIcon picks for a visible channel in mode ordinal
     * 3.
     */
    public final Boolean hasSecondaryIcon() {
        AppCompatImageView imageView = this.binding.dotImage;

        return imageView.getVisibility() == View.VISIBLE ? NativeBridge.areEqual(imageView.getDrawable(), (Drawable) this.owner.fragment.panelHelper.getValue()) : null;
    }

    /**
     * Same tri-state check for the drawable updateIcon picks for a hidden channel in mode ordinal
     * 4.
     */
    public final Boolean hasTertiaryIcon() {
        AppCompatImageView imageView = this.binding.dotImage;

        return imageView.getVisibility() == View.VISIBLE ? NativeBridge.areEqual(imageView.getDrawable(), (Drawable) this.owner.fragment.favoritesCache.getValue()) : null;
    }

    /**
     * Acts only on a real change, so repeated calls with the same value leave the inner adapter
     * and overlay alone.
     */
    public final void setSelectedState(boolean selected, boolean flag) {
        if (this.selected != selected) {
            this.selected = selected;
            this.loadPending = false;
            // selected is already updated here, so becoming selected in a non-compact fragment
            // inflates the overlay, which is then hidden.
            PlayerOverlayBinding playerOverlayBinding = ensureOverlay();

            if (playerOverlayBinding != null) {
                View root = playerOverlayBinding.root;
                if (root != null) {
                    root.setVisibility(View.GONE);
                }
            }

            RecyclerView.Adapter baseListAdapter = binding.programList.getAdapter();
            ProgramsAdapter2 programsAdapter;
            if (baseListAdapter instanceof ProgramsAdapter2) {
                programsAdapter = (ProgramsAdapter2) baseListAdapter;
            } else {
                programsAdapter = null;
            }
            if (programsAdapter != null) {
                // The inner adapter is told only when its own flag differs: selecting calls
                // updateProgress with 1 and flag, deselecting refreshes its visible range.
                if (programsAdapter.selectedFlag != selected) {
                    programsAdapter.selectedFlag = selected;
                    if (selected) {
                        programsAdapter.updateProgress(1, flag);
                    } else {
                        programsAdapter.updateVisibleRange();
                    }
                }
            }
        }
    }

    /**
     * Refreshes the nested list's visible range when its adapter is a ProgramsAdapter2, and does
     * nothing otherwise.
     */
    public final void refreshAdapter() {
        RecyclerView.Adapter baseListAdapter = binding.programList.getAdapter();
        ProgramsAdapter2 programsAdapter;
        if (baseListAdapter instanceof ProgramsAdapter2) {
            programsAdapter = (ProgramsAdapter2) baseListAdapter;
        } else {
            programsAdapter = null;
        }
        if (programsAdapter != null) programsAdapter.updateVisibleRange();
    }

    /**
     * Sets the logo's scale pivot, and only for a selected row; the vertical pivot is always the
     * box's middle.
     */
    public final void updatePivot() {
        if (this.selected) {
            ArgPair size = computeItemSize();
            int width = ((Number) size.first).intValue();
            int height = ((Number) size.second).intValue();
            CustomImageView icon = this.binding.channelIcon;
            icon.setPivotY(height / 2.0f);
            AppSettings settings = AppSettings.INSTANCE;
            // Centred logos, or layouts without option 94, pivot on the box centre; below this
            // point option 94 is on, so computeItemSize returns a square box.
            if (settings.isLogoCentered() || !settings.isOption94()) {
                icon.setPivotX(width / 2.0f);
                return;
            }
            if (icon.getDrawable() == null) {
                // Retry once the logo has been set.
                icon.setOnDrawableSetListener(new PivotDrawableListener(this, 0));
                return;
            }
            Drawable drawable = icon.getDrawable();
            // Width of the logo when scaled to the box height, in integer pixels. For example a 50
            // by 100 logo in a 60 pixel box gives 30, so pivotX is (60 - 30) / 2 = 15; a 200 by
            // 100 logo gives 120, not less than 60, so pivotX is 0.
            int scaledWidth = drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight();
            icon.setPivotX(scaledWidth < width ? (width - scaledWidth) / 2.0f : 0.0f);
            BaseBrowseFragment fragment = this.owner.fragment;
            // While only the placeholder is shown the pivot is provisional, so a listener is set
            // to recompute it when the real logo arrives.
            if (icon.getDrawable() == fragment.getPlaceholderDrawable()) {
                icon.setOnDrawableSetListener(new PivotDrawableListener(this, 1));
            }
        }
    }

    public final ProgramGuideItemBinding getBinding() {
        return binding;
    }

    /**
     * Marks a load as pending before launching it; setSelectedState clears the mark on any
     * selection change.
     */
    public final void requestPrefetch() {
        this.loadPending = true;
        CoroutineLauncher.launch(FeatureFlags.scopeOf(this.owner.fragment), null, 0, new DownloadTask(this, null, 13), 3);
    }

    /**
     * Moves the guide selection to the previous or next programme of this row and refreshes the
     * nested list.
     */
    public final void scrollByOne(boolean reverse) {
        RecyclerView.Adapter adapter = this.binding.programList.getAdapter();
        ProgramsAdapter2 programsAdapter;
        if (adapter instanceof ProgramsAdapter2) {
            programsAdapter = (ProgramsAdapter2) adapter;
        } else {
            programsAdapter = null;
        }

        if (programsAdapter != null) {
            TvGuideChannelsFragment fragment = programsAdapter.presenter;
            int i = 0;
            Iterator it = programsAdapter.programs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                // The selected programme is found by identity; when it is not in this row's list
                // the index stays -1 and nothing happens.
                if (((TvGuideProgram) it.next()) == fragment.selectedChannel) {
                    break;
                }
                i += 1;
            }
            int index = i;
            if (index != -1) {
                if (reverse) {
                    index -= 1;
                } else {
                    index += 1;
                }
                // Stepping past either end yields null and keeps the current programme; for
                // example with five programmes and the selection at index 4, moving forward asks
                // for index 5 and stays put.
                TvGuideProgram program = (TvGuideProgram) CollectionUtils.getOrNull(index, programsAdapter.programs);
                if (program == null) {
                    program = fragment.selectedChannel;
                }
                // Fall back to the current selection when the neighbour lies outside the visible time range.
                TvGuideChannelsFragment.selectChannel(fragment,
                        program.stopSeconds <= fragment.baseTime || program.startSeconds >= fragment.currentTime2 ? fragment.selectedChannel : program,
                        2, reverse, false, 24);
                programsAdapter.updateVisibleRange();
            }
        }
    }

    /**
     * Animates the row height and the logo's scale and offset in one 250 ms set, or applies the
     * end values at once when animate is false.
     */
    public final void animateExpand(boolean shrink, boolean animate) {
        ProgramsAdapter programsAdapter = this.owner;
        TvGuideChannelsFragment fragment = programsAdapter.fragment;

        // When shrink is true, the row grows from baseHeight to totalHeight. The call does
        // nothing when expanded already equals shrink, so repeated calls with the same value do
        // not restart animations.
        if (expanded != shrink) {
            expanded = shrink;

            int collapsed = DeviceProfile.profile.baseHeight;
            int expanded1 = DeviceProfile.profile.totalHeight;
            int startSize = shrink ? collapsed : expanded1;
            int targetSize = shrink ? expanded1 : collapsed;
            View params_old = itemView;
            ValueAnimator ofFloat = null;

            int heightDelta = params_old.getLayoutParams().height;
            // No height change is needed when the layout height already equals the target, so no
            // height animator is made.
            boolean canScroll = (heightDelta == targetSize);
            if (!canScroll) {
                if (animate) {
                    ProgramGuideItemBinding progressBar = binding;
                    boolean isLocked;
                    int adapterPosition = getAdapterPosition();
                    // Layout locking is off for the first and last rows and on for the others; for
                    // example with ten items, position 9 is not locked but position 4 is. The
                    // count comes from channelItems when the fragment is enabled, else from the
                    // row adapter.
                    if (adapterPosition != 0) {
                        int count;
                        if (fragment.isEnabled) {
                            List channelItems = fragment.channelItems;
                            count = channelItems.size();
                        } else {
                            count = fragment.rowAdapter.getItemCount();
                        }
                        isLocked = adapterPosition != count - 1;
                    } else {
                        isLocked = false;
                    }
                    progressBar.contentLayout.setLayoutLocked(isLocked);

                    PlayerOverlayBinding overlayBinding = ensureOverlay();
                    if (overlayBinding != null) {
                        CustomConstraintLayout overlayRoot = overlayBinding.root;
                        if (overlayRoot != null) {
                            overlayRoot.setLayoutLocked(isLocked);
                        }
                    }

                    ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                    // The height listener drives the row from startSize to targetSize over the 0
                    // to 1 progress, the layer listener handles the view while it runs, and the
                    // unlock callback runs with the fragment when it ends.
                    ofFloat.addUpdateListener(new HeightPauseListener(startSize, targetSize, this));
                    ofFloat.addListener(new AnimationLayerListener(params_old));
                    ofFloat.addListener(new LayoutUnlockCallback(fragment, this));
                } else {
                    ViewUtilsKt.setSize(params_old, null, targetSize, 1);
                }
            }

            float logoScale;

            // Without option 94 the logo scale depends on its aspect ratio; with no drawable it
            // stays at 0.8.
            ProgramGuideItemBinding itemBinding = binding;
            if (!AppSettings.INSTANCE.isOption94()) {
                Drawable drawable = itemBinding.channelIcon.getDrawable();
                logoScale = 0.8f;
                if (drawable != null) {
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    float aspectRatio = (float) intrinsicWidth / intrinsicHeight;
                    // Wider logos get a smaller scale, kept within [0.8, 1.0].
                    float k = aspectRatio * -0.2f;
                    // For example a square logo (ratio 1) gives 1.0, a 2 to 1 logo gives 0.8, a 3
                    // to 1 logo gives 0.6 which is raised to 0.8, and a 1 to 2 logo gives 1.1
                    // which is lowered to 1.0.
                    float scale = k + 1.2f;

                    if (!(scale < 0.8f)) {
                        if (!(scale > 1.0f)) {
                            logoScale = scale;
                        } else {
                            logoScale = 1.0f;
                        }
                    }
                }
            } else {
                logoScale = 1.0f;
            }

            float targetScaleB = logoScale;

            float targetScaleC = targetScaleB;
            // The same 2.4 factor as the logo width in bindProgram; for example a logoScale of 0.9
            // gives 2.16.
            targetScaleC *= 2.4f;

            // With shrink true the logo scales from 1.0 to the larger factor, and with shrink
            // false from that factor back to 1.0.
            float targetScaleF = (shrink ? 1.0f : targetScaleC);
            float targetScaleD = (shrink ? targetScaleC : 1.0f);

            // The collapsed size is halved with integer division before it is subtracted. For
            // example, a totalHeight of 100 and a baseHeight of 41 give 60 - 20 = 40.
            float yOffset = DeviceProfile.profile.totalHeight * 0.6f - DeviceProfile.profile.baseHeight / 2;
            float startYOffset = (shrink ? 0.0f : yOffset);
            float targetYOffset = (shrink ? yOffset : 0.0f);

            View logoView = itemBinding.channelIcon;
            // True when the logo is not yet at its end scale or offset; only scaleX is compared,
            // since both axes are always set together.
            boolean isSame = logoView.getScaleX() != targetScaleD || logoView.getTranslationY() != targetYOffset;

            ValueAnimator ofFloat2 = null;
            if (isSame) {
                // The pivot is set before any scaling so the animation and the direct set both
                // scale about it.
                updatePivot();
                if (animate) {
                    ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ofFloat2.addUpdateListener(new ScaleTranslatePauseListener(targetScaleF, targetScaleD, startYOffset, targetYOffset, this));
                    ofFloat2.addListener(new AnimationLayerListener(logoView));
                } else {
                    logoView.setScaleX(targetScaleD);
                    logoView.setScaleY(targetScaleD);
                    logoView.setTranslationY(targetYOffset);
                }
            }

            boolean bl4 = ofFloat2 != null;
            boolean bl3 = ofFloat != null;

            // When neither the height nor the logo needs a change, no animator set is built or
            // recorded.
            if (!bl3 && !bl4) {
                return;
            }

            List animatorList_old = new ArrayList();
            if (bl3) {
                animatorList_old.add(ofFloat);
            }
            if (bl4) {
                animatorList_old.add(ofFloat2);
            }

            AnimatorSet animationChain = new AnimatorSet();
            AnimatorSet.Builder obj = null;
            // The animators play together (AnimatorSet.playTogether's loop): the first is played
            // and the other is linked with it.
            if (animatorList_old != null && animatorList_old.size() > 0) {
                ListIterator listIterator = animatorList_old.listIterator(0);
                while (true) {
                    ListIterator storage = listIterator;
                    if (!storage.hasNext()) break;
                    Animator str = (Animator) storage.next();
                    if (obj == null) {
                        obj = animationChain.play(str);
                    } else {
                        obj.with(str);
                    }
                }
            }

            // The shared interpolator and 250 ms duration apply to every child animator in the
            // set.
            animationChain.setInterpolator((TimeInterpolator) ViewUtilsKt.progressInterpolator.getValue());
            animationChain.setDuration(250L);
            animationChain.addListener(new ConditionalAnimatorListener(1));

            animationChain.start();
            // The started set is recorded in the owner's entries list, so the adapter holds every
            // running expand animation from its rows.
            programsAdapter.entries.add(animationChain);
        }
    }
}
