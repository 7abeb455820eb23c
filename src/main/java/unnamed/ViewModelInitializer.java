/*
 * Produces one of two objects for an AudioDecoderFragment, selected by type: case 0 returns the
 * ParcelableRefTime held by the lazy binding of the hosting VerticalGridFragment, and any other
 * type obtains the fragment's DelayedViewModel through a ViewModelProviderImpl. Before building
 * that provider, the default branch runs three consistency checks on byte blocks cached in
 * RuntimeInfo and NativeBridge. Each check either reconciles a counter shared through DomainGuard
 * or calls a DomainGuard check method. The third check also decides which factory the provider
 * receives.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.DomainGuard;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelInitializer implements ObjectProvider {
    /**
     * Selects the getData branch: 0 for the host's binding value, anything else for the view
     * model.
     */
    public final int type;
    public final AudioDecoderFragment fragment;

    public ViewModelInitializer(AudioDecoderFragment audioDecoderFragment, int i) {
        this.type = i;
        this.fragment = audioDecoderFragment;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        int i = this.type;
        Object result = null;
        switch (i) {
            case 0: {
                ActivityHost host = this.fragment.host;
                // With no host, the cast passes null through and reading lazyBinding then throws
                // NullPointerException, so case 0 needs an attached host.
                VerticalGridFragment verticalGridFragment = (VerticalGridFragment) (host != null ? host.host : result);
                return (ParcelableRefTime) verticalGridFragment.lazyBinding.getValue();
            }
            default: {
                ActivityHost baseFragment = this.fragment;
                F pad = F.INSTANCE;
                // Consistency checks on the cached byte blocks
                byte[] blockG = RuntimeInfo.cachedBlockG;
                // Runs only once blockG is cached; it compares one offset against the key bytes
                // and against a value from F, and a mismatch takes the lookup path instead of
                // checkPrimary.
                if (blockG != null && ((byte) (blockG[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || pad.bG9sC(184) != blockG[187] + 32)) {
                    int counter;
                    for (counter = DomainGuard.primaryCounter; counter != DomainGuard.primaryCounter + 0.1; counter++) {}
                    // When the lookup returns null, primaryCounter is bumped and then set back to
                    // the value read first, so it ends unchanged, e.g. 5 becomes 6, then 5 again.
                    Byte found = ByteLookup.lookup(9200 * counter, blockG);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = DomainGuard.primaryCounter;
                        DomainGuard.primaryCounter = byteValue + 1;
                    }
                    DomainGuard.primaryCounter = byteValue;
                    boolean state = IntegrityFlags.state;
                } else {
                    DomainGuard.checkPrimary();
                }
                byte[] bufferE = NativeBridge.cachedBufferE;
                // Follows the same pattern for bufferE and secondaryCounter, with a mismatch at
                // one fixed offset taking the lookup path instead of checkSecondary.
                if (bufferE != null && bufferE[364] != 123) {
                    int counter;
                    for (counter = DomainGuard.secondaryCounter; counter != DomainGuard.secondaryCounter + 0.1; counter++) {}
                    Byte found = ByteLookup.lookup(44772 * counter, bufferE);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = DomainGuard.secondaryCounter;
                        DomainGuard.secondaryCounter = byteValue + 1;
                    }
                    DomainGuard.secondaryCounter = byteValue;
                    boolean state = IntegrityFlags.state;
                } else {
                    DomainGuard.checkSecondary();
                }
                // The factory given to the provider when providerMode is true, built with type 0
                // around the fragment.
                SwitchingProvider resolve = new SwitchingProvider(0, baseFragment);
                byte[] blockG2 = RuntimeInfo.cachedBlockG;
                boolean providerMode;
                // Decides providerMode: a mismatch reads IntegrityFlags.mode, otherwise the return
                // value of checkPrimary is used.
                if (blockG2 != null && ((byte) (blockG2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || pad.tP3zW(56) != blockG2[62] + 50)) {
                    int counter;
                    for (counter = DomainGuard.primaryCounter; counter != DomainGuard.primaryCounter + 0.1; counter++) {}
                    Byte found = ByteLookup.lookup(2688 * counter, blockG2);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = DomainGuard.primaryCounter;
                        DomainGuard.primaryCounter = byteValue + 1;
                    }
                    DomainGuard.primaryCounter = byteValue;
                    providerMode = IntegrityFlags.mode;
                } else {
                    providerMode = DomainGuard.checkPrimary();
                }
                ViewModel viewModel;
                // The branches differ only in the second factory argument. The fragment is cast to
                // ViewModelStoreOwnerExtended in the else branch, which throws ClassCastException if it is not
                // one.
                if (providerMode) {
                    ViewModelStore store = baseFragment.getViewModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(baseFragment);
                    ViewModelProviderImpl factory = new ViewModelProviderImpl(store, resolve, extras);
                    ModelClass classRef = ClassKeyFactory.of(DelayedViewModel.class);
                    String canonicalName = classRef.getQualifiedName();
                    // A class with no qualified name cannot form the key, so the method logs and
                    // returns null instead of a view model.
                    if (canonicalName == null) {
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                        return result;
                    }
                    // The key joins the androidx default-key prefix with the qualified class name,
                    // the same form androidx's ViewModelProvider uses when only a class is given.
                    viewModel = factory.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                } else {
                    ViewModelStoreOwnerExtended hostSentinel = (ViewModelStoreOwnerExtended) baseFragment;
                    ViewModelStore store = baseFragment.getViewModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(baseFragment);
                    ViewModelProviderImpl factory = new ViewModelProviderImpl(store, hostSentinel, extras);
                    ModelClass classRef = ClassKeyFactory.of(DelayedViewModel.class);
                    String canonicalName = classRef.getQualifiedName();
                    if (canonicalName == null) {
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                        return result;
                    }
                    viewModel = factory.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                }
                // The provider is asked for DelayedViewModel, so its result is cast back to that
                // class.
                result = (DelayedViewModel) viewModel;
                return result;
            }
        }
    }
}
