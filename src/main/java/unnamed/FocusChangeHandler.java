/*
 * Focus listener for a text field bound to a list row's ActionDescriptor. Mode 0 works on the
 * primary input and any other mode on the secondary input. On gaining focus it sets a private IME
 * option and shows the panel over the container. On losing focus it copies the field's text back
 * into the descriptor. It does nothing when the holder has no descriptor or the descriptor lacks
 * the matching input.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final ListViewHolder holder;

    public final TextView textView;

    public final PanelHelper panelHelper;

    public final ViewGroup container;

    /**
     * Chooses the primary field (0) or the secondary field (anything else); it is fixed at
     * construction.
     */
    public final int mode;

    public FocusChangeHandler(ListViewHolder holder, TextView textView, PanelHelper panelHelper, ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.textView = textView;
        this.panelHelper = panelHelper;
        this.container = viewGroup;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0: {
                ActionDescriptor descriptor = this.holder.descriptor;
                if (descriptor != null && descriptor.hasPrimaryInput()) {
                    if (hasFocus) {
                        // This string goes to the input method as a private option when editing
                        // starts.
                        this.textView.setPrivateImeOptions("horizontalAlignment=right");
                        this.panelHelper.show(this.container);
                    } else {
                        // The descriptor is read again from the holder and null-checked again
                        // before the text is stored.
                        ActionDescriptor current = this.holder.descriptor;
                        if (current != null) {
                            current.primaryText = this.textView.getText();
                        }
                    }
                }
                return;
            }
            // Covers every mode except 0, mirroring case 0 but for the secondary input and
            // secondaryText.
            default: {
                ActionDescriptor descriptor = this.holder.descriptor;
                if (descriptor != null && descriptor.hasSecondaryInput()) {
                    if (hasFocus) {
                        this.textView.setPrivateImeOptions("horizontalAlignment=right");
                        this.panelHelper.show(this.container);
                    } else {
                        ActionDescriptor current = this.holder.descriptor;
                        if (current != null) {
                            current.secondaryText = this.textView.getText();
                        }
                    }
                }
                return;
            }
        }
    }
}
