/*
 * Keeps one ProgramTextView row of the TV guide in step with a program and the owning channels
 * fragment. bind works out whether the row is highlighted from the fragment's selected channel,
 * its host's mode and focus, then sets a text color and a progress width through computeWidth.
 * updateIcons separately turns reminder and recording lookups into two icon codes and hands the
 * drawables to the view. Both paths re-prepare the view's icons and give them square bounds of
 * iconSize, but only when the relevant view state actually changes.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;

import ar.zalvilin.tv.base.ui.view.ProgramTextView;

import com.jkqyt.tivi.R;

/**
 * Holds & manages the current state of {@link ProgramTextView}.
 */
public final class ProgramTextPresenter extends RecyclerView.ViewHolder {
    public final TvGuideChannelsFragment model;

    public final ProgramTextView view;

    public kotlinx.coroutines.Job extraIcon;

    /**
     * Computes the width of the progress bar for a program.
     *
     * @return {@code 0} if the given program is not in progress now;
     * the full width of the item if {@code forSelected} is set;
     * otherwise the width matching the time elapsed since the program start
     */
    public final int computeWidth(TvGuideProgram program, boolean forSelected) {
        // Despite the name this is the current wall-clock time in whole seconds; it is the moment
        // tested against the program's time window.
        long startSecondsAbs = System.currentTimeMillis() / 1000L;
        if (!HashUtils.isWithin(startSecondsAbs, program)) {
            // Not in progress now
            return 0;
        }

        if (forSelected) {
            // A selected item's bar fills the item's full layout width.
            return itemView.getLayoutParams().width;
        }

        // Seconds elapsed since the program began, which the fragment maps to a bar position; for
        // example, 600 seconds into a program becomes timeToPosition(600).
        long startInSeconds = startSecondsAbs - program.startSeconds;
        ChainSlot[] properties = TvGuideChannelsFragment.$$delegatedProperties;
        return model.timeToPosition(startInSeconds);
    }

    public final void updateIcons(TvGuideProgram program, long selected) {
        ChainSlot[] properties = TvGuideChannelsFragment.$$delegatedProperties;
        int icon1, icon2;

        TvGuideChannelsFragment fragment = model;
        // Icon code 4 needs both a reminder for this program and a program that has not started
        // yet; otherwise the slot falls back to code 1.
        ReminderEntity filter = fragment.filterView(selected, program);
        if (filter != null && HashUtils.isNotStarted(program)) {
            icon1 = 4;
        } else {
            icon1 = 1;
        }

        // Recording state picks the second code: airing gives 2, a future program gives 3, and
        // anything else, including no recording, gives 1.
        TvGuideRecording rec = fragment.findProgram(selected, program);
        if (rec != null) {
            if (rec.isAiring()) {
                icon2 = 2;
            } else if (HashUtils.isNotStarted(program)) {
                icon2 = 3;
            } else {
                icon2 = 1;
            }
        } else {
            icon2 = 1;
        }

        ProgramTextView view = this.view;
        Drawable leftIcon = ProgramTextView.getIconDrawable(icon1);
        Drawable rightIcon = ProgramTextView.getIconDrawable(icon2);
        // When the first code yields no drawable, the second is shifted left so a lone icon never
        // leaves an empty first slot.
        if (leftIcon == null) {
            // Move the second icon into the first slot
            leftIcon = rightIcon;
            rightIcon = null;
        }
        // Identity comparison; unchanged drawables skip the relayout and redraw below.
        if (view.leftIcon == leftIcon && view.rightIcon == rightIcon) {
            return;
        }
        view.leftIcon = leftIcon;
        view.rightIcon = rightIcon;
        view.leftIcon = view.prepareIcon(leftIcon);
        view.rightIcon = view.prepareIcon(view.rightIcon);
        Drawable left = view.leftIcon;
        if (left != null) {
            int size = view.iconSize;
            left.setBounds(0, 0, size, size);
            Drawable right = view.rightIcon;
            if (right != null) {
                int rightSize = view.iconSize;
                right.setBounds(0, 0, rightSize, rightSize);
            }
        }
        // Layout is recomputed before invalidate so the redraw uses the new icon space.
        view.updateLayout(false);
        view.invalidate();
    }

    public final void bind(TvGuideProgram program, boolean progressDrawable) {
        boolean normalMode = true;
        TvGuideChannelsFragment fragment = model;
        boolean highlighted;

        // A row is highlighted only when progress drawing is requested, this exact program object
        // is the fragment's selected channel, the host is an active TvGuideFragment, and the
        // channel list has focus or the content is visible.
        if (progressDrawable && program == fragment.selectedChannel) {
            TvGuideFragment tvGuideFragment;
            ActivityHost host = fragment.host;

            if (host instanceof TvGuideFragment) {
                tvGuideFragment = (TvGuideFragment) host;

            } else {
                tvGuideFragment = null;
            }

            if (tvGuideFragment != null && tvGuideFragment.mode.isActive()
                    && (fragment.getBinding().channelList.hasFocus() || fragment.isContentVisible())) {
                highlighted = true;
            } else {
                highlighted = false;
            }
        } else {
            highlighted = false;
        }

        int textColorId;
        // Color precedence runs highlighted-with-swipe, then progress mode, then a positive id; a
        // program with id 0 and no progress mode gets color00a3.
        if (highlighted && AppSettings.INSTANCE.isSwipeEnabled()) {
            textColorId = android.R.color.black;

        } else if (progressDrawable) {
            textColorId = R.color.color0374;

        } else if (program.id > 0L) {
            textColorId = R.color.color047c;

        } else {
            textColorId = R.color.color00a3;
        }

        int width;
        // Highlighted rows show elapsed progress regardless of settings; other rows show none when
        // showProgress is off, and a full-width bar for in-progress programs when exact progress
        // is off.
        if (highlighted) {
            width = computeWidth(program, false);

        } else {
            AppSettings appSettings = AppSettings.INSTANCE;
            PreferenceDelegate showProgress = AppSettings.showProgressDelegate;
            ChainSlot[] properties = AppSettings.delegatedProperties;

            if (!BooleanUtils.toBool(((Boolean) showProgress.getValue(properties[97], appSettings)).booleanValue())) {
                width = 0;
            } else {
                width = computeWidth(program,
                        !BooleanUtils.toBool(((Boolean) AppSettings.exactProgressDelegate.getValue(properties[98],
                                appSettings)).booleanValue()));
            }
        }

        if (fragment.mode != ScreenMode.NORMAL) {
            normalMode = false;
        }

        ProgramTextView view = this.view;
        // Paints, layout and icons are rebuilt only when the highlight flips, so rebinding with
        // the same state just updates color and width.
        if (view.selected != highlighted) {
            view.selected = highlighted;
            view.resetOffsets = normalMode;
            view.resetPaints();
            view.refreshLayout();
            view.leftIcon = view.prepareIcon(view.leftIcon);
            view.rightIcon = view.prepareIcon(view.rightIcon);
            Drawable left = view.leftIcon;
            if (left != null) {
                int size = view.iconSize;
                left.setBounds(0, 0, size, size);
                Drawable right = view.rightIcon;
                if (right != null) {
                    int rightSize = view.iconSize;
                    right.setBounds(0, 0, rightSize, rightSize);
                }
            }
            view.invalidate();
        }
        // Color and progress width are applied on every bind, whether or not the highlight
        // changed.
        view.setTextColorId(textColorId);
        view.setProgressWidth(width);
    }

    public ProgramTextPresenter(TvGuideChannelsFragment fragment, ProgramTextView view) {
        super(view);
        model = fragment;
        this.view = view;

        view.setOnLayoutLockedListener(new SwitchTask(fragment, 16));
    }

}
