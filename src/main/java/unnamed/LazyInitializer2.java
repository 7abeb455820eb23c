package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies a fragment's view model on first use; kind 2 (the one callers build) gives
 * PlaybackOptionsFragment its OptionsViewModel from the fragment's own store.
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
        return new ViewModelProvider((PlaybackOptionsFragment) this.target).get(OptionsViewModel.class);
    }
}
