/*
 * Leanback details fragment whose view setup, default selection, guidance and action-list
 * callbacks are all native methods, so their behaviour is not in Java; the static block runs the
 * native setup first.
 */
package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import android.os.Bundle;
import android.view.View;

import com.lanlano.Compat$3;

import java.util.ArrayList;

public final class NativeBridgeFragment extends AbstractDetailsFragment {
    // Native initialisation for this class.
    static {
        // Failures are swallowed, so class loading still succeeds.
        try { Compat$3.classes18Init0(2); } catch (Throwable ignore) {}
    }

    @Override
    public native void onViewCreated(View view, Bundle savedInstanceState);

    @Override
    public native Long getDefaultSelectedId();

    @Override
    public native void onActionClicked(ActionDescriptor action);

    @Override
    public native void onCreateActions(ArrayList items);

    @Override
    public native GuidanceStylist.Guidance onCreateGuidance();

    @Override
    public native void onCreateButtonActions(ArrayList items);
}
