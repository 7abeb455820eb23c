package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.IntegrityCheck;

/**
 * Provider whose id picks what getData builds from the shared ComponentImpl. Id 0 returns the
 * value of the lazy binding on the host's VerticalGridFragment. Any other id first runs three
 * integrity checks against runtime digest arrays, which share the static counters in
 * IntegrityCheck. It then gets a ViewModel from the component's ViewModelStore and default
 * creation extras, keyed by the canonical name of the ViewModel class. The result of the third
 * check chooses which factory creates that ViewModel.
 */
public final class SwitchingProvider2<T> implements ObjectProvider<T> {
    /**
     * Set at construction, and selects the branch that getData takes.
     */
    public final int id;
    public final ComponentImpl component;

    public SwitchingProvider2(ComponentImpl provider, int i) {
        this.id = i;
        this.component = provider;
    }

    @Override
    public final T getData() {
        int id = this.id;
        ComponentImpl provider = this.component;
        switch (id) {
            case 0:
                ActivityHost host = provider.host;
                // Casts the host's fragment to VerticalGridFragment and returns the value of its
                // lazily created binding, cast to T.
                return (T) ((VerticalGridFragment) (host != null ? host.fragment : null)).lazyBinding.getValue();
            default:
                F nativeCheck = F.INSTANCE;
                // On a digest mismatch each check spins in a loop whose condition never becomes false.
                byte[] digest = RuntimeDigest.bytes;
                // The first check is skipped when RuntimeDigest.bytes is null. Otherwise, if
                // either comparison differs, it takes the failing branch.
                if (digest != null && ((byte) (digest[184] - ReferenceDigest.bytes()[184]) != 50
                        || nativeCheck.bG9sC(184) != digest[187] + 32)) {
                    int counter;
                    for (counter = IntegrityCheck.primaryCounter; counter
                            != IntegrityCheck.primaryCounter + 0.1; counter++) {}
                    Byte found = DigestLookup.find(9200 * counter, digest);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = IntegrityCheck.primaryCounter;
                        IntegrityCheck.primaryCounter = byteValue + 1;
                    }
                    IntegrityCheck.primaryCounter = byteValue;
                    boolean checked = IntegrityFlags.checked;
                } else {
                    // When both comparisons match, primaryCheck runs and its result is ignored
                    // here, unlike in the third check.
                    IntegrityCheck.primaryCheck();
                }
                byte[] secondaryDigest = SecondaryDigest.bytes;
                // The second check compares one byte of SecondaryDigest.bytes against a fixed
                // value, and it is also skipped when that array is null.
                if (secondaryDigest != null && secondaryDigest[364] != 123) {
                    int counter;
                    for (counter = IntegrityCheck.secondaryCounter; counter
                            != IntegrityCheck.secondaryCounter + 0.1; counter++) {}
                    Byte found = DigestLookup.find(44772 * counter, secondaryDigest);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = IntegrityCheck.secondaryCounter;
                        IntegrityCheck.secondaryCounter = byteValue + 1;
                    }
                    IntegrityCheck.secondaryCounter = byteValue;
                    boolean checked = IntegrityFlags.checked;
                } else {
                    // secondaryCheck runs only when the second check passes or its digest array is
                    // null.
                    IntegrityCheck.secondaryCheck();
                }
                // Created before the third check with 29 and the component viewed as an
                // ActivityHost, though only the verified branch uses it as the factory.
                SwitchingProvider switchingProvider = new SwitchingProvider(29, (ActivityHost) provider);
                byte[] latestDigest = RuntimeDigest.bytes;
                // Holds the result of primaryCheck when the third check passes or the digest is
                // null, and IntegrityFlags.verified on the failing branch. It then picks the
                // factory below.
                boolean verified;
                if (latestDigest != null && ((byte) (latestDigest[56] - ReferenceDigest.bytes()[56]) != 48
                        || nativeCheck.tP3zW(56) != latestDigest[62] + 50)) {
                    int counter;
                    for (counter = IntegrityCheck.primaryCounter; counter
                            != IntegrityCheck.primaryCounter + 0.1; counter++) {}
                    Byte found = DigestLookup.find(2688 * counter, latestDigest);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = IntegrityCheck.primaryCounter;
                        IntegrityCheck.primaryCounter = byteValue + 1;
                    }
                    IntegrityCheck.primaryCounter = byteValue;
                    verified = IntegrityFlags.verified;
                } else {
                    verified = IntegrityCheck.primaryCheck();
                }
                Object viewModel;
                // When verified is true, the SwitchingProvider above is the factory; otherwise the
                // component itself, cast to ModelFactory, is.
                if (verified) {
                    ViewModelStore viewModelStore = ((ActivityHost) provider).getViewModelStore();
                    // unwrapOrEmpty provides the component's default creation extras, which go
                    // along with the store and the factory.
                    CreationExtras defaultViewModelCreationExtras = GeneralUtils.unwrapOrEmpty((ActivityHost) provider);
                    TimelineRequestBuilder timelineRequestBuilder = new TimelineRequestBuilder(viewModelStore, switchingProvider, defaultViewModelCreationExtras);
                    ModelClass modelClass = ClassKeyFactory.of(ViewModel.class);
                    String canonicalName = modelClass.getCanonicalName();
                    // A null canonical name logs a warning and makes getData return null instead
                    // of a ViewModel.
                    if (canonicalName == null) {
                        Logger2.warn("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    // The lookup key is the default-key prefix followed by the canonical name of
                    // ViewModel.
                    viewModel = timelineRequestBuilder.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                } else {
                    ModelFactory modelFactory = (ModelFactory) provider;
                    ViewModelStore viewModelStore = ((ActivityHost) provider).getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = GeneralUtils.unwrapOrEmpty((ActivityHost) provider);
                    TimelineRequestBuilder timelineRequestBuilder = new TimelineRequestBuilder(viewModelStore, modelFactory, defaultViewModelCreationExtras);
                    ModelClass modelClass = ClassKeyFactory.of(ViewModel.class);
                    String canonicalName = modelClass.getCanonicalName();
                    if (canonicalName == null) {
                        Logger2.warn("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    viewModel = timelineRequestBuilder.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                }
                // Both branches ask for ViewModel.class itself, and the result is then cast to T
                // without a check.
                return (T) (ViewModel) viewModel;
        }
    }
}
