/*
 * Supplies one of two objects for a SortingPreferencesFragment, depending on index. Index 0
 * converts the fragment into its PlaylistArgs. Any other index first runs two integrity checks
 * over static byte arrays, then gets a TimedLoader from the fragment's ViewModelStore. A third
 * check chooses the factory: a SwitchingProvider bound to the fragment, or the fragment itself
 * cast to ModelFactory. The checks read and update static counters in TamperCounters.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.TamperCounters;

/**
 * Index 0 returns the fragment's host; any other index returns the fragment's TimedLoader (its playlist by id).
 */
public final class ViewModelFactory6 implements ObjectProvider {
    /**
     * Selects the result of getData: 0 for the navigation arguments, any other value for the view
     * model.
     */
    public final int index;
    public final SortingPreferencesFragment fragment;

    public ViewModelFactory6(SortingPreferencesFragment sortingPreferencesFragment, int i) {
        this.index = i;
        this.fragment = sortingPreferencesFragment;
    }

    @Override
    public final Object getData() {
        switch (index) {
            case 0:
                // The screen's navigation arguments (its playlist id).
                return (PlaylistArgs) AndroidScopes.convert(fragment);
            default:
                {
                    ActivityHost owner = fragment;
                    // Checker used by the first and third checks, called with the same index that
                    // the check reads from the arrays.
                    F checker = F.INSTANCE;
                    // Integrity checks; a failed check ends in a loop that never terminates.
                    byte[] primaryBytes = IntegrityData.primaryBytes;
                    // The check fails only when the array is present and either comparison
                    // differs; a null array goes straight to the else branch and firstCheck.
                    if (primaryBytes != null && ((byte) (primaryBytes[184] - PlayerHelper.getKeyBytes()[184]) != 50
                            || checker.bG9sC(184) != primaryBytes[187] + 32)) {
                        int i;
                        // The int counter, widened to double, can never equal counter plus 0.1, so
                        // the condition never becomes false.
                        for (i = TamperCounters.firstCounter; i
                                != TamperCounters.firstCounter + 0.1; i++) {}
                        Byte b = ByteLookup.byteAt(9200 * i, primaryBytes);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = TamperCounters.firstCounter;
                            TamperCounters.firstCounter = byteValue + 1;
                        }
                        TamperCounters.firstCounter = byteValue;
                        boolean flag = IntegrityFlags.primary;
                    } else {
                        // On a passing check, the first counter routine runs instead.
                        TamperCounters.firstCheck();
                    }
                    byte[] secondaryBytes = NativeBridge.cachedBufferE;
                    // The secondary array is tested at one fixed entry; a null array also counts
                    // as passing.
                    if (secondaryBytes != null && secondaryBytes[364] != 123) {
                        int counter;
                        for (counter = TamperCounters.secondCounter; counter
                                != TamperCounters.secondCounter + 0.1; counter++) {}
                        Byte b = ByteLookup.byteAt(44772 * counter, secondaryBytes);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = TamperCounters.secondCounter;
                            TamperCounters.secondCounter = byteValue + 1;
                        }
                        TamperCounters.secondCounter = byteValue;
                        boolean flag = IntegrityFlags.primary;
                    } else {
                        // On a passing check, the second counter routine runs.
                        TamperCounters.secondCheck();
                    }
                    // Created before the third check, so it exists whichever branch follows, but
                    // only the check decides whether it is used.
                    SwitchingProvider lambdaFactory = new SwitchingProvider(13, owner);
                    byte[] primaryBytes2 = IntegrityData.primaryBytes;
                    boolean useLambdaFactory;
                    if (primaryBytes2 != null && ((byte) (primaryBytes2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                            || checker.tP3zW(56) != primaryBytes2[62] + 50)) {
                        int i;
                        for (i = TamperCounters.firstCounter; i
                                != TamperCounters.firstCounter + 0.1; i++) {}
                        Byte b = ByteLookup.byteAt(2688 * i, primaryBytes2);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = TamperCounters.firstCounter;
                            TamperCounters.firstCounter = byteValue + 1;
                        }
                        TamperCounters.firstCounter = byteValue;
                        useLambdaFactory = IntegrityFlags.secondary;
                    } else {
                        // On a passing check, firstCheck's boolean result chooses between the two
                        // factories.
                        useLambdaFactory = TamperCounters.firstCheck();
                    }
                    TimedLoader viewModel = null;
                    ViewModel model;
                    // When true, the SwitchingProvider creates the TimedLoader; when false, the
                    // fragment itself acts as the factory.
                    if (useLambdaFactory) {
                        // Store and extras both come from the fragment, so repeated calls with the
                        // same key return the instance cached in that store.
                        ViewModelStore store = owner.getModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ModelProvider provider = new ModelProvider(store, lambdaFactory, extras);
                        ClassKey type = ClassKeyFactory.of(TimedLoader.class);
                        String name = type.getQualifiedName();
                        // A null qualified name means a local or anonymous class; the error is
                        // logged, and null is returned if logging returns.
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return viewModel;
                        }
                        // The key is the prefix plus the class name, e.g.
                        // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.TimedLoader".
                        model = provider.get(type,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        // Throws ClassCastException if the fragment does not implement
                        // ModelFactory.
                        ModelFactory ownerFactory = (ModelFactory) owner;
                        ViewModelStore store = owner.getModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ModelProvider provider = new ModelProvider(store, ownerFactory, extras);
                        ClassKey type = ClassKeyFactory.of(TimedLoader.class);
                        String name = type.getQualifiedName();
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return viewModel;
                        }
                        model = provider.get(type,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    // Runtime cast; the provider was asked for TimedLoader's class, so the model
                    // is expected to be of that type.
                    viewModel = (TimedLoader) model;
                    return viewModel;
                }
        }
    }
}
