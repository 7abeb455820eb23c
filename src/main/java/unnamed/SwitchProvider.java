/*
 * Supplies one of four objects for a SearchFragment, chosen by kind: 0 gives search arguments
 * resolved from the fragment, 1 gives a SearchViewModel, and 2 gives whether speech recognition is
 * available. Any other kind gives the details fragment in the child container. For the view model,
 * case 1 runs a series of byte-block comparisons. These set RuntimeInfo counters and decide which
 * factory builds the model. The model is then fetched from the fragment's ViewModelStore under
 * androidx's default key.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import android.speech.SpeechRecognizer;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import com.example.tivi.R;

public final class SwitchProvider implements ObjectProvider {
    /**
     * Fixed at construction; getData switches on it on every call.
     */
    public final int kind;
    public final SearchFragment host;

    public SwitchProvider(SearchFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object getData() {
        switch (kind) {
            case 0: {
                SearchFragment searchActivity = host;
                ChainSlot[] delegates = SearchFragment.propertyDelegates;
                // The result is cast to SearchArgs, so the resolver must return that type for this
                // fragment.
                return (SearchArgs) FeatureFlags.resolve(searchActivity);
            }
            case 1: {
                ActivityHost fragment = host;
                ChainSlot[] delegates = SearchFragment.propertyDelegates;
                F bridge = F.INSTANCE;
                byte[] blockBytes = DisplayUtils.cachedBlockG;
                // Compares cached block bytes with key bytes and bridge values. Only
                // RuntimeInfo.level is changed by the outcome; the returned model does not depend
                // on it.
                if (blockBytes != null && ((byte) (blockBytes[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || bridge.bG9sC(184) != blockBytes[187] + 32)) {
                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {}
                    Byte found = ByteLookup.lookup(9200 * level, blockBytes);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = RuntimeInfo.level;
                        RuntimeInfo.level = value + 1;
                    }
                    RuntimeInfo.level = value;
                    boolean transitionsReady = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }

                byte[] bufferBytes = NativeBridge.cachedBufferE;
                // Same pattern for RuntimeInfo.counter, driven by a second cached buffer.
                if (bufferBytes != null && bufferBytes[364] != 123) {
                    int counter;
                    for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {}
                    Byte found = ByteLookup.lookup(44772 * counter, bufferBytes);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = RuntimeInfo.counter;
                        RuntimeInfo.counter = value + 1;
                    }
                    RuntimeInfo.counter = value;
                    boolean transitionsReady = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.getContextClass();
                }

                // Built ahead of the branch but used as the factory only when shouldApplyOverlay
                // is true.
                SwitchingProvider factory = new SwitchingProvider(20, fragment);
                byte[] overlayBytes = DisplayUtils.cachedBlockG;
                boolean shouldApplyOverlay;
                // This result decides the factory. A failed comparison takes
                // ViewUtilsKt.touchEnabled; otherwise RuntimeInfo.isEnabledFlag() decides.
                if (overlayBytes != null && ((byte) (overlayBytes[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || bridge.tP3zW(56) != overlayBytes[62] + 50)) {
                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {}
                    Byte found = ByteLookup.lookup(2688 * level, overlayBytes);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = RuntimeInfo.level;
                        RuntimeInfo.level = value + 1;
                    }
                    RuntimeInfo.level = value;
                    shouldApplyOverlay = ViewUtilsKt.touchEnabled;
                } else {
                    shouldApplyOverlay = RuntimeInfo.isEnabledFlag();
                }

                SearchViewModel viewModel = null;
                // Both branches share the fragment's store and extras and differ only in the
                // factory. The first uses the SwitchingProvider; the second uses the fragment
                // itself as an ExtendedStoreOwner.
                if (shouldApplyOverlay) {
                    ViewModelStore store = fragment.getViewModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(fragment);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(
                            store,
                            factory,
                            extras
                    );
                    ModelClass modelKey = ClassKeyFactory.create(SearchViewModel.class);

                    String className = modelKey.getName();
                    // A local or anonymous class has no name to build the key from, so the error
                    // is logged and null is returned.
                    if (className == null) {
                        Logger2.logError("Local and anonymous classes can not be ViewModels");
                        return viewModel;
                    }
                    // The key repeats androidx's default-key format, so callers that use the plain
                    // class-based lookup on the same store get this same instance.
                    viewModel = (SearchViewModel) provider.get(modelKey,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
                } else {
                    ExtendedStoreOwner owner = (ExtendedStoreOwner) fragment;
                    ViewModelStore store = fragment.getViewModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(fragment);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(
                            store,
                            owner,
                            extras
                    );
                    ModelClass modelKey = ClassKeyFactory.create(SearchViewModel.class);

                    String className = modelKey.getName();
                    if (className == null) {
                        Logger2.logError("Local and anonymous classes can not be ViewModels");
                        return viewModel;
                    }
                    viewModel = (SearchViewModel) provider.get(modelKey,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
                }
                return viewModel;
            }
            case 2: {
                ActivityHost fragment = host;
                ChainSlot[] delegates = SearchFragment.propertyDelegates;
                // Boxed into a Boolean. The value reflects whether any recognition service exists
                // for the fragment's context.
                return SpeechRecognizer.isRecognitionAvailable(fragment.getContext());
            }
            default: {
                ActivityHost fragment = host;
                ChainSlot[] delegates = SearchFragment.propertyDelegates;
                // The details panel added in container id00ee, as SearchFragment's detailsViewModel
                // finds it; null while no fragment is there.
                return (ProgramInfoFragment) fragment.getChildFragmentManager().findFragmentById(R.id.id00ee);
            }
        }
    }
}
