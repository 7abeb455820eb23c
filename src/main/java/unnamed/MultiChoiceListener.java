/*
 * Listener for a multi-choice dialog that mirrors each check into a shared SelectionState. The
 * text of item i is added to or removed from the selected set.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.HashSet;

public final class MultiChoiceListener implements
        DialogInterface.OnMultiChoiceClickListener {

    public final SelectionState holder;

    public MultiChoiceListener(SelectionState selectionState) {
        this.holder = selectionState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i,
                              boolean z) {
        HashSet hashSet = this.holder.selected;
        SelectionState selectionState = this.holder;
        boolean z2 = selectionState.changed;
        CharSequence charSequence = selectionState.items[i];
        // Here `changed` can only turn true. It ORs in whether add or remove actually altered the
        // set, so re-checking a checked item changes nothing.
        if (z) {
            selectionState.changed = z2 | hashSet.add(charSequence.toString());
        } else {
            selectionState.changed = z2 | hashSet.remove(charSequence.toString());
        }
    }
}
