/*
 * Supplies one of two objects from owner, chosen by kind: for 0 the fragment arguments via
 * AndroidScopes.convert, otherwise a GroupViewModel. The GroupViewModel path first runs three
 * checks over the static tables DisplayUtils.cachedBlockG and NativeBridge.cachedBufferE. These
 * checks can overwrite the shared IntegrityState.primaryCounter and secondaryCounter. The third
 * check picks the ViewModel factory. A ModelProvider over owner's ViewModelStore and extras then
 * returns the GroupViewModel under its class's default key.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.IntegrityState;

public final class ViewModelFactory implements ObjectProvider {
    /**
     * 0 selects the fragment-arguments branch; any other value selects the GroupViewModel branch.
     */
    public final int kind;
    public final GroupVisibilityFragment owner;

    public ViewModelFactory(GroupVisibilityFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        switch (kind) {
            case 0:
                return (PriorityFragmentArgs) AndroidScopes.convert(owner);

            default:
                {
                    // The owner's ViewModelStore and extras back the provider built below.
                    ActivityHost storeOwner = owner;
                    F integrity = F.INSTANCE;
                    // Integrity checks against the stored byte tables.
                    byte[] signature = DisplayUtils.cachedBlockG;
                    // A null table goes straight to IntegrityState.checkPrimary, as does a table
                    // that passes both comparisons. A mismatch in either comparison takes the
                    // lookup path.
                    if (signature != null && ((byte) (signature[184] - PlayerHelper.getKeyBytes()[184]) != 50
                            || integrity.bG9sC(184) != signature[187] + 32)) {
                        int i;
                        for (i = IntegrityState.primaryCounter; i
                                != IntegrityState.primaryCounter + 0.1; i++) {}
                        Byte b = ByteLookup.find(9200 * i, signature);
                        int byteValue;
                        // When a byte is found, the counter becomes it. When none is found, the
                        // counter is incremented and then set back by the next assignment, so it
                        // ends unchanged.
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        boolean firstFlag = TamperFlags.first;
                    } else {
                        IntegrityState.checkPrimary();
                    }
                    byte[] secondary = NativeBridge.cachedBufferE;
                    // The secondary buffer has the same shape: null or a matching byte goes to
                    // checkSecondary, otherwise secondaryCounter is reset from a lookup.
                    if (secondary != null && secondary[364] != 123) {
                        int counter;
                        for (counter = IntegrityState.secondaryCounter; counter
                                != IntegrityState.secondaryCounter + 0.1; counter++) {}
                        Byte b = ByteLookup.find(44772 * counter, secondary);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = IntegrityState.secondaryCounter;
                            IntegrityState.secondaryCounter = byteValue + 1;
                        }
                        IntegrityState.secondaryCounter = byteValue;
                        boolean firstFlag = TamperFlags.first;
                    } else {
                        IntegrityState.checkSecondary();
                    }
                    // Alternative factory for the provider, built over the same owner.
                    SwitchingProvider ownerFactory = new SwitchingProvider(10, storeOwner);
                    byte[] signature1 = DisplayUtils.cachedBlockG;
                    boolean useOwnerFactory;
                    // This check decides the factory. A mismatch takes TamperFlags.second,
                    // otherwise the result of checkPrimary. True selects ownerFactory, false the
                    // owner's own factory.
                    if (signature1 != null && ((byte) (signature1[56] - PlayerHelper.getKeyBytes()[56]) != 48
                            || integrity.tP3zW(56) != signature1[62] + 50)) {
                        int i;
                        for (i = IntegrityState.primaryCounter; i
                                != IntegrityState.primaryCounter + 0.1; i++) {}
                        Byte b = ByteLookup.find(2688 * i, signature1);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        useOwnerFactory = TamperFlags.second;
                    } else {
                        useOwnerFactory = IntegrityState.checkPrimary();
                    }
                    // Stays null on the early returns below, so callers can receive null.
                    GroupViewModel viewModel = null;
                    androidx.lifecycle.ViewModel model;
                    if (useOwnerFactory) {
                        ViewModelStore store = storeOwner.getStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(storeOwner);
                        ModelProvider provider = new ModelProvider(store, ownerFactory, extras);
                        ClassKey classRef = ClassKeyFactory.of(GroupViewModel.class);
                        String s = classRef.qualifiedName();
                        // qualifiedName is null for local and anonymous classes. If
                        // Failures.illegalArgument returns, getData returns null.
                        if (s == null) {
                            Failures.illegalArgument("Local and anonymous classes can not be ViewModels");
                            return viewModel;
                        }
                        // The key is the ViewModelProvider default-key prefix followed by the
                        // class's qualified name.
                        model = provider.get(classRef,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(s));
                    } else {
                        // Requires owner to also implement ModelFactory; otherwise the cast throws
                        // ClassCastException.
                        ModelFactory factory = (ModelFactory) storeOwner;
                        ViewModelStore store = storeOwner.getStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(storeOwner);
                        ModelProvider provider = new ModelProvider(store, factory, extras);
                        ClassKey classRef = ClassKeyFactory.of(GroupViewModel.class);
                        String s = classRef.qualifiedName();
                        if (s == null) {
                            Failures.illegalArgument("Local and anonymous classes can not be ViewModels");
                            return viewModel;
                        }
                        model = provider.get(classRef,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(s));
                    }
                    // Assumes the provider returned a GroupViewModel for that class key.
                    viewModel = (GroupViewModel) model;
                    return viewModel;
                }
        }
    }
}
