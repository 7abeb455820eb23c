/*
 * Inflates a fixed layout with two text buttons and a title, checks that each required view
 * exists, wires click and key handling to both buttons, and gives initial focus to the negative
 * button.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jkqyt.tivi.R;

public final class ButtonPairFragment extends LayoutFragment {
    public ButtonPairFragment() {
        super(R.layout.layout0046);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each lookup reports a missing view through Errors.throwMissingView with the resource
        // name, so a layout that lacks an ID is easy to trace; the return after it only runs if
        // that call comes back.
        TextView btnNegative = (TextView) ViewFinder.findView(view, R.id.id00a1);
        if (btnNegative == null) {
            Errors.throwMissingView("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.id00a1)));
            return;
        }

        TextView btnPositive = (TextView) ViewFinder.findView(view, R.id.id00b6);
        if (btnPositive == null) {
            Errors.throwMissingView("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.id00b6)));
            return;
        }

        TextView textTitle = (TextView) ViewFinder.findView(view, R.id.id03e1);
        if (textTitle == null) {
            Errors.throwMissingView("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.id03e1)));
            return;
        }

        ConstraintLayout rootView = (ConstraintLayout) view;

        // Both buttons share one listener class and are told apart only by the trailing integer: 0
        // for the positive button, 1 for the negative one.
        ViewUtilsKt.bindClick(this, btnPositive, new ButtonClickListener(this, null, 0));
        ViewUtilsKt.bindClick(this, btnNegative, new ButtonClickListener(this, null, 1));

        ViewUtilsKt.setKeyListener(btnPositive, null, null, 3);
        ViewUtilsKt.setKeyListener(btnNegative, null, null, 3);

        // Focus starts on the negative button, so the negative choice is the one highlighted when
        // the view appears.
        btnNegative.requestFocus();
    }
}
