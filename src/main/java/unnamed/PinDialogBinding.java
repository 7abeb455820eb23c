/*
 * View binding for a dialog layout built around a PIN picker. It holds ten buttons, two image
 * buttons, six text labels, a linear layout, the picker and the root constraint layout. Every
 * reference is supplied once through the constructor and kept in a final field, so the binding
 * does no view lookups of its own. getRoot hands back the constraint layout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PinDialogBinding implements ViewBinding {
    public final Button button1;
    public final Button button10;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;
    public final Button button6;
    public final Button button7;
    public final Button button8;
    public final Button button9;
    public final ImageButton imageButton1;
    public final ImageButton imageButton2;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final LinearLayout layout;
    public final PinPicker pinPicker;
    public final ConstraintLayout rootLayout;

    /**
     * Argument order differs from field order: the ten Buttons come first, then the two
     * ImageButtons (11–12), the LinearLayout (13), the root ConstraintLayout (14), the PinPicker
     * (15) and the six TextViews (16–21) for label1 through label6, so callers must pass views in
     * exactly this order.
     */
    public PinDialogBinding(Button button, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, Button button10, ImageButton imageButton, ImageButton imageButton2, LinearLayout linearLayout, ConstraintLayout constraintLayout, PinPicker customPinPicker, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootLayout = constraintLayout;
        this.button1 = button;
        this.button10 = button10;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.imageButton1 = imageButton;
        this.imageButton2 = imageButton2;
        this.layout = linearLayout;
        this.pinPicker = customPinPicker;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
    }

    /**
     * Returns the ConstraintLayout argument, which is the view a host uses as the binding's
     * content.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
