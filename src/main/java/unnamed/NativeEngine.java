/*
 * Details fragment whose four action and guidance callbacks are all declared native, so their
 * behaviour is not in Java. The static block calls Compat$3.classes17Init0(1) when the class loads
 * and ignores any Throwable it throws.
 */
package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import com.lanlano.Compat$3;

import java.util.ArrayList;

public final class NativeEngine extends AbstractDetailsFragment {
    static {
        try { Compat$3.classes17Init0(1); } catch (Throwable ignore) {}
    }

    @Override
    public final native void onActionClicked(ActionDescriptor actionDescriptor);

    @Override
    public final native void onCreateActions(ArrayList arrayList);

    @Override
    public final native GuidanceStylist.Guidance onCreateGuidance();

    @Override
    public final native void onCreateButtonActions(ArrayList arrayList);
}
