/*
 * Serves as one TextWatcher for three uses picked by mode: the first constructor takes a mode from
 * its caller, handled as 0 or 1 below, and the second fixes it at 2. Since target and owner are
 * typed Object, each branch casts them back to the types its constructor stored. Modes 0 and 1 act
 * after the text changes by updating the fragment's item focus, while mode 2 acts during the
 * change by rescheduling the search runnable.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

public final class MultiTextWatcher implements TextWatcher {
    /**
     * Selects the branch in afterTextChanged and onTextChanged, and so also decides which casts of
     * target and owner are valid.
     */
    public final int mode;
    public final Object target;
    public final Object owner;

    public MultiTextWatcher(final ListViewHolder target, final AbstractDetailsFragment owner, final int mode) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    public MultiTextWatcher(final ScrollController owner, final SearchActionRunnable target) {
        this.mode = 2;
        this.owner = owner;
        this.target = target;
    }

    private final void onTextInsertedIgnored(final int start, final int before, final int count, final CharSequence sequence) {
    }

    private final void onTextRemovedIgnored(final int start, final int before, final int count, final CharSequence sequence) {
    }

    private final void onTextReplacedIgnored(final int start, final int before, final int count, final CharSequence sequence) {
    }

    private final void onEditableIgnored(final Editable editable) {
    }

    private final void onTextCommitIgnored(final int start, final int before, final int count, final CharSequence sequence) {
    }

    private final void onTextComposingIgnored(final int start, final int before, final int count, final CharSequence sequence) {
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        final int mode = this.mode;
        final boolean b = false;
        final boolean b2 = false;
        switch (mode) {
            case 0: {
                final AbstractDetailsFragment abstractDetailsFragment = (AbstractDetailsFragment)this.owner;
                final ListViewHolder listViewHolder = (ListViewHolder)this.target;
                // Three guards must all hold: the row's descriptor accepts primary text, is
                // enabled, and its id matches the fragment's default selected id per
                // NativeBridge.areEqual; a null descriptor fails the first guard.
                final ActionDescriptor current = listViewHolder.descriptor;
                if (current != null && current.acceptsPrimaryText()) {
                    final ActionDescriptor descriptor = listViewHolder.descriptor;
                    if (descriptor != null && descriptor.isEnabled()) {
                        final ActionDescriptor descriptor2 = listViewHolder.descriptor;
                        if (NativeBridge.areEqual((descriptor2 != null) ? Long.valueOf(descriptor2.id) : null, abstractDetailsFragment.getDefaultSelectedId())) {
                            // A null editable or one empty after normalize makes b3 false, so
                            // updateItemFocus receives false; any non-empty normalized text gives
                            // true.
                            final CharSequence normalized = (editable != null) ? TextUtils2.normalize(editable) : null;
                            final boolean b3 = normalized != null && normalized.length() > 0;
                            // Picks the action id to focus: 2 if findIndex locates 2L, else 4 if
                            // it locates 4L, else 0. For example, a fragment whose actions include
                            // 4 but not 2 gives n = 4.
                            final int index2 = abstractDetailsFragment.findIndex(2L);
                            ActionDescriptor descriptor3;
                            if (index2 >= 0) {
                                descriptor3 = (ActionDescriptor)abstractDetailsFragment.actions.get(index2);
                            }
                            else {
                                descriptor3 = null;
                            }
                            long n;
                            if (descriptor3 != null) {
                                n = 2L;
                            }
                            else {
                                final int index3 = abstractDetailsFragment.findIndex(4L);
                                ActionDescriptor descriptor4;
                                if (index3 >= 0) {
                                    descriptor4 = (ActionDescriptor)abstractDetailsFragment.actions.get(index3);
                                }
                                else {
                                    descriptor4 = null;
                                }
                                // b2 is always false, so n starts at 0 here and only a found 4
                                // changes it.
                                n = (long)(b2 ? 1 : 0);
                                if (descriptor4 != null) {
                                    n = 4L;
                                }
                            }
                            // Reached only after all three guards pass; any failed guard leaves
                            // focus untouched.
                            abstractDetailsFragment.updateItemFocus(b3, n);
                        }
                    }
                }
                return;
            }
            case 1: {
                final AbstractDetailsFragment abstractDetailsFragment2 = (AbstractDetailsFragment)this.owner;
                final ListViewHolder listViewHolder2 = (ListViewHolder)this.target;
                final ActionDescriptor current2 = listViewHolder2.descriptor;
                // Mirrors mode 0, but gated on secondary text instead of primary text.
                if (current2 != null && current2.acceptsSecondaryText()) {
                    final ActionDescriptor descriptor5 = listViewHolder2.descriptor;
                    if (descriptor5 != null && descriptor5.isEnabled()) {
                        final ActionDescriptor descriptor6 = listViewHolder2.descriptor;
                        if (NativeBridge.areEqual((descriptor6 != null) ? Long.valueOf(descriptor6.id) : null, abstractDetailsFragment2.getDefaultSelectedId())) {
                            final CharSequence normalized2 = (editable != null) ? TextUtils2.normalize(editable) : null;
                            final boolean b4 = normalized2 != null && normalized2.length() > 0;
                            final int index4 = abstractDetailsFragment2.findIndex(2L);
                            ActionDescriptor descriptor7;
                            if (index4 >= 0) {
                                descriptor7 = (ActionDescriptor)abstractDetailsFragment2.actions.get(index4);
                            }
                            else {
                                descriptor7 = null;
                            }
                            long n2;
                            if (descriptor7 != null) {
                                n2 = 2L;
                            }
                            else {
                                final int index5 = abstractDetailsFragment2.findIndex(4L);
                                ActionDescriptor descriptor8;
                                if (index5 >= 0) {
                                    descriptor8 = (ActionDescriptor)abstractDetailsFragment2.actions.get(index5);
                                }
                                else {
                                    descriptor8 = null;
                                }
                                n2 = (long)(b ? 1 : 0);
                                if (descriptor8 != null) {
                                    n2 = 4L;
                                }
                            }
                            abstractDetailsFragment2.updateItemFocus(b4, n2);
                        }
                        // Unlike mode 0, an enabled descriptor that accepts secondary text
                        // triggers onItemChanged even when its id differs from the default
                        // selected id.
                        if (listViewHolder2.descriptor != null) {
                            abstractDetailsFragment2.onItemChanged();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
        // No mode acts before a change.
        switch (this.mode) {
            default: {}
        }
    }

    @Override
    public final void onTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
        switch (this.mode) {
            // Modes 0 and 1 do their work in afterTextChanged instead.
            case 0:
            case 1:
                break;
            default: {
                // Every mode other than 0 and 1 lands here; the second constructor is what pairs
                // mode 2 with these two types.
                final SearchActionRunnable searchActionRunnable = (SearchActionRunnable)this.target;
                final ScrollController scrollController = (ScrollController)this.owner;
                final Handler handler = scrollController.handler;
                // While the controller's suppressed flag is set, edits schedule no search.
                if (scrollController.suppressed) {
                    break;
                }
                // Drop any queued run before posting a new one.
                handler.removeCallbacks(searchActionRunnable);
                // With the removal above, a burst of edits before the handler runs leaves a single
                // pending run of the runnable, which executes later on the handler's thread rather
                // than inside this callback.
                handler.post(searchActionRunnable);
                break;
            }
        }
    }
}
