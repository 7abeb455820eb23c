package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import android.os.Bundle;
import android.view.View;

import com.lanlano.Compat$3;

import java.util.ArrayList;

/**
 * Every override here is a native method, so its behaviour cannot be seen from Java.
 */
public final class NativeBridgeFragment extends AbstractDetailsFragment {
    // Native initialisation for this class.
    static {
        Compat$3.classes18Init0(2);
    }

    @Override
    public native void ˊʧᵖ(View view, Bundle savedInstanceState);

    @Override
    public native Long ˊˈᵲ();

    @Override
    public native void ᵡᵱ(ActionDescriptor action);

    @Override
    public native void ᵣːʓˆ(ArrayList items);

    @Override
    public native GuidanceStylist.Guidance ᵼᵺᵬ();

    @Override
    public native void ᵾᵧ(ArrayList items);
}
