/*
 * Handles a click in a checkable alert dialog list: it copies the row's checked state into the
 * dialog parameters, then reports it to the parameters' checkbox listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams fArgs;
    public final AlertController.RecycleListView listView;
    public final AlertDialogController fHolder;

    public ListItemClickListener(DialogParams dialogParams, AlertController.RecycleListView recycleListView, AlertDialogController alertDialogController) {
        this.fArgs = dialogParams;
        this.listView = recycleListView;
        this.fHolder = alertDialogController;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // checkedItems is optional; when it is present, it is kept in step with the list so that
        // it reflects every click.
        if (this.fArgs.checkedItems != null) {
            this.fArgs.checkedItems[i] = this.listView.isItemChecked(i);
        }
        // The checked state is read after the click, so the listener gets the row's new state, not
        // the old one.
        this.fArgs.onCheckboxClickListener.onClick(this.fHolder.dialog, i, this.listView.isItemChecked(i));
    }
}
