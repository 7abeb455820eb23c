package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies a fragment's view model on first use; kind 2 gives PlaybackOptionsFragment its
 * OptionsViewModel from the fragment's own store, kind 3 gives UpdateAppDialogFragment the offer
 * (UpdateArgs) that its host UpdateAppActivity was started with.
 */
public final class LazyInitializer2 implements ObjectProvider {
    public final int kind;
    public final Object target;

    public LazyInitializer2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object getData() {
        if (this.kind == 3) {
            return ((ar.zalvilin.tv.base.ui.UpdateAppActivity) ((UpdateAppDialogFragment) this.target).requireActivity()).updateArgs.getValue();
        }
        return new ViewModelProvider((PlaybackOptionsFragment) this.target).get(OptionsViewModel.class);
    }
}
