package unnamed;

import android.view.View;

/** The binder of the terms of use screen's layout (layout0056), handed to its binding delegate. */
public final class DispatcherType implements ResultFunction {
    public static final DispatcherType MAIN = new DispatcherType();

    private DispatcherType() {
    }

    @Override
    public final Object invoke(Object view) {
        return DetailsScreenBinding.bind((View) view);
    }
}
