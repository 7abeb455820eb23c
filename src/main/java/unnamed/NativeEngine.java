package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import com.lanlano.Compat$3;

import java.util.ArrayList;

public final class NativeEngine extends AbstractDetailsFragment {
    static {
        Compat$3.classes17Init0(1);
    }

    @Override
    public final native void ᵡᵱ(ActionDescriptor actionDescriptor);

    @Override
    public final native void ᵣːʓˆ(ArrayList arrayList);

    @Override
    public final native GuidanceStylist.Guidance ᵼᵺᵬ();

    @Override
    public final native void ᵾᵧ(ArrayList arrayList);
}
