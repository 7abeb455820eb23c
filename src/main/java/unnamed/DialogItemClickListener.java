/*
 * Forwards an item click in an alert dialog's list to the dialog's click listener, passing the
 * controller's dialog and the clicked position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final u1d61u1d63u1d5c builder;
    public final AlertDialogController controller;

    public DialogItemClickListener(u1d61u1d63u1d5c alertParams, AlertDialogController alertDialogController) {
        builder = alertParams;
        controller = alertDialogController;
    }

    /**
     * The listener runs first. The dialog is then dismissed unless builder.mIsSingleChoice is set.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        builder.mOnClickListener.onClick(controller.dialog, position);
        if (!builder.mIsSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
