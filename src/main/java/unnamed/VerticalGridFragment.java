package unnamed;

import android.os.Bundle;
import android.view.View;

public final class VerticalGridFragment extends SlidingFragment {
    public static final int DEFAULT_MODE;
    public final LazyValue lazyBinding;

    static {
        DEFAULT_MODE = 0;
    }

    public VerticalGridFragment() {
        ProviderHolder2 holder2 = new ProviderHolder2(12, this);
        boolean enabled = FeatureFlags.ENABLED;
        // The binding is created on first access through LazyFactory mode 3.
        this.lazyBinding = LazyFactory.of(3, holder2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after super so the created view is already attached.
        setupContent();
    }

    /**
     * The panel's arguments (ParcelableRefTime: the channel and group whose settings it shows),
     * read once the view exists, as BackHandlingFragment reads its own (reading to check: no file
     * shows more of it).
     */
    public final ParcelableRefTime setupContent() {
        return (ParcelableRefTime) lazyBinding.getValue();
    }

    @Override
    public final ActivityHost createContentFragment() {
        return new PlaybackSettingsFragment3();
    }

    @Override
    public final boolean supportsDimming() {
        return true;
    }

    @Override
    public final boolean isPhoneLayout() {
        // Phone layout applies when no player plays behind the panel.
        return !ScreenNavigation.isPlaybackActive(this, false);
    }
}
