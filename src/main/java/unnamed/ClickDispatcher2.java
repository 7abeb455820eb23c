/*
 * Routes a view click to one of several targets, chosen by a kind code fixed at construction: kind
 * 0 runs an ActionHandler, kind 1 forwards an alert dialog button press, kind 2 handles a tap on a
 * RecyclerView row, kind 3 passes the click to a Preference, kind 4 toggles a ScrollController,
 * and any other kind collapses a Toolbar's expanded action view. The target is cast to the type
 * its kind expects, so a mismatched kind and target fails with ClassCastException on the first
 * click rather than at construction.
 */
package unnamed;

import android.os.Message;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and target must be an instance of the type that branch casts
     * to.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher2(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Message message;
        int i2 = this.kind;
        MenuItemImpl candidate2 = null;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ((ActionHandler) obj).invoke();
                return;
            case 1:
                AlertDialogController alertDialogController = (AlertDialogController) obj;
                // Matches the clicked view against the positive, negative and neutral buttons in
                // that order and sends a copy made by Message.obtain, so the stored message itself
                // is never consumed and stays usable for later clicks. A match whose message is
                // null falls through to the next test, and no match yields null; for example, a
                // click on the negative button with negativeMessage set sends a copy of
                // negativeMessage.
                Message obtain = (view != alertDialogController.positiveButton || (message = alertDialogController.positiveMessage) == null) ? (view != alertDialogController.negativeButton || (message = alertDialogController.negativeMessage) == null) ? (view != alertDialogController.neutralButton || (message = alertDialogController.neutralMessage) == null) ? null : Message.obtain(message) : Message.obtain(message) : Message.obtain(message);
                if (obtain != null) {
                    obtain.sendToTarget();
                }
                // Runs after the button message whether or not one was sent, posting what = 1 with
                // the dialog as the payload to the button handler.
                alertDialogController.buttonHandler.obtainMessage(1, alertDialogController.dialog).sendToTarget();
                return;
            case 2:
                KeyEventHost keyEventHost = (KeyEventHost) obj;
                ResultCallback9 resultCallback9 = keyEventHost.callback;
                RecyclerView listDataHost = keyEventHost.recyclerView;
                // Clicks on views with no window token, meaning views no longer attached, are
                // ignored, as are all clicks while the RecyclerView's ᵵᵬᵽ flag is false.
                if (view != null && view.getWindowToken() != null && listDataHost.ᵵᵬᵽ) {
                    ListViewHolder viewHolder = (ListViewHolder) listDataHost.getChildViewHolder(view);
                    ActionDescriptor action = viewHolder.action;
                    ImageView imageView = viewHolder.checkView;
                    int actionType = action.actionType;
                    // Action types 1 and 2 are handed to the adapter and skip all check-state and
                    // callback handling below.
                    if (actionType == 1 || actionType == 2) {
                        keyEventHost.adapter.onItemClick(keyEventHost, viewHolder);
                        return;
                    }
                    // Spinner actions skip the check-state handling and go straight to the
                    // callback at the end of this branch.
                    if (!action.isSpinner()) {
                        List items = keyEventHost.items;
                        ActionDescriptor item = viewHolder.action;
                        int i3 = item.checkable;
                        // A checkable value of 0 leaves the check state alone. A value of -1
                        // toggles the clicked item on its own. Any other value acts as a group:
                        // other checked items with the same value are cleared, then the clicked
                        // item is checked, and clicking an item that is already checked leaves it
                        // checked.
                        if (listDataHost.ᵵᵬᵽ && i3 != 0) {
                            if (i3 != -1) {
                                int size = items.size();
                                for (int i4 = 0; i4 < size; i4++) {
                                    ActionDescriptor actionDescriptor = (ActionDescriptor) items.get(i4);
                                    if (actionDescriptor != item && actionDescriptor.checkable == i3 && actionDescriptor.isChecked()) {
                                        actionDescriptor.updateFlags(0, 1);
                                        // findViewHolderForPosition returns null for a row with no
                                        // bound holder, and such a row gets only the model change,
                                        // with no view update.
                                        ListViewHolder listViewHolder = (ListViewHolder) listDataHost.findViewHolderForPosition(i4, false);
                                        if (listViewHolder != null) {
                                            ImageView imageView2 = listViewHolder.checkView;
                                            if (imageView2 instanceof Checkable) {
                                                ((Checkable) imageView2).setChecked(false);
                                            }
                                        }
                                    }
                                }
                            }
                            if (!item.isChecked()) {
                                item.updateFlags(1, 1);
                                if (imageView instanceof Checkable) {
                                    ((Checkable) imageView).setChecked(true);
                                }
                            } else if (i3 == -1) {
                                item.updateFlags(0, 1);
                                if (imageView instanceof Checkable) {
                                    ((Checkable) imageView).setChecked(false);
                                }
                            }
                        }
                        // Only suggested actions whose flags lack bit 8 reach the callback, and a
                        // null callback also ends the click here.
                        if (!action.isSuggested() || (action.flags & 8) == 8 || resultCallback9 == null) {
                            return;
                        }
                        resultCallback9.onResult(viewHolder.action);
                        return;
                    }
                    if (resultCallback9 != null) {
                        resultCallback9.onResult(viewHolder.action);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((Preference) obj).performClick(view);
                return;
            case 4:
                ScrollController scrollController = (ScrollController) obj;
                if (scrollController.expanded) {
                    scrollController.collapse();
                    return;
                } else {
                    scrollController.expand();
                    return;
                }
            default:
                // Either a null presenter or a null content view makes the click a no-op.
                ToolbarState toolbarState = ((Toolbar) obj).mExpandedMenuPresenter;
                if (toolbarState != null) {
                    candidate2 = toolbarState.contentView;
                }
                if (candidate2 != null) {
                    candidate2.collapseActionView();
                    return;
                }
                return;
        }
    }
}
