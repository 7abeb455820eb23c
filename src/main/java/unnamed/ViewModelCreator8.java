/*
 * Supplies one value tied to a SeriesBrowserFragment, with kind, fixed at construction, picking
 * which. Kind 0 switches the main navigation to tab 1 and returns the unit value, and kind 1
 * returns the fragment's arguments as SeriesArgs. Kind 2 resolves a SeriesPlaybackViewModel from
 * the fragment's ViewModelStore, kind 3 returns the child VodDetailsFragment, and any other kind
 * returns the child EpisodesFragment. Nothing is cached here: each getData call repeats the lookup
 * or creation.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import com.jkqyt.tivi.R;

final public class ViewModelCreator8 implements ObjectProvider {
    public final int kind;
    public final SeriesBrowserFragment owner;

    public ViewModelCreator8(SeriesBrowserFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        switch(this.kind) {
            case 0: {
                ChainSlot[] slots = SeriesBrowserFragment.slots;
                MainScreenNavigation.selectTab(1, this.owner);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ChainSlot[] slots = SeriesBrowserFragment.slots;
                return (SeriesArgs)AndroidScopes.getArgs(this.owner);
            }
            case 2: {
                SeriesBrowserFragment activity = this.owner;
                ChainSlot[] slots = SeriesBrowserFragment.slots;
                F bridge = F.INSTANCE;
                // Cross-check of the cached block against the key bytes and the bridge
                byte[] blockG = DisplayUtils.cachedBlockG;
                // With no cached block the && short-circuits to the else branch; otherwise the
                // branch below runs when either comparison fails.
                if (blockG != null && ((byte) (blockG[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || bridge.bG9sC(184) != blockG[187] + 32)) {
                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {}
                    Byte found = ByteLookup.lookup(9200 * level, blockG);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    boolean ready = ViewUtilsKt.transitionsReady;
                } else {
                    // The flag's value is discarded on this path.
                    RuntimeInfo.isEnabledFlag();
                }
                byte[] bufferE = NativeBridge.cachedBufferE;
                // Same shape for the second cached buffer: a null buffer or a matching byte goes
                // to RuntimeInfo.checkCounter instead of the branch below.
                if (bufferE != null && bufferE[364] != 123) {
                    int counter;
                    for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {}
                    Byte found = ByteLookup.lookup(44772 * counter, bufferE);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }
                    RuntimeInfo.counter = byteValue;
                    boolean ready = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.checkCounter();
                }
                // The factory is built on every call, but only the useFactory path hands it to the
                // provider.
                SwitchingProvider factory = new SwitchingProvider(21, activity);
                byte[] reloadedBlock = DisplayUtils.cachedBlockG;
                boolean useFactory;
                // This third check decides the factory: a null block or passing comparisons take
                // RuntimeInfo.isEnabledFlag, while a failed comparison takes
                // ViewUtilsKt.touchEnabled.
                if (reloadedBlock != null && ((byte) (reloadedBlock[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || bridge.tP3zW(56) != reloadedBlock[62] + 50)) {
                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {}
                    Byte found = ByteLookup.lookup(2688 * level, reloadedBlock);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    useFactory = ViewUtilsKt.touchEnabled;
                } else {
                    useFactory = RuntimeInfo.isEnabledFlag();
                }
                SeriesPlaybackViewModel viewModel = null;
                Object model;
                if (useFactory) {
                    // The model is scoped to this fragment's ViewModelStore, with creation extras
                    // from GeneralUtils.unwrapOrEmpty.
                    ViewModelStore store = activity.getViewModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(activity);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                    ModelClass modelClass = ClassKeyFactory.forClass(SeriesPlaybackViewModel.class);
                    String name = modelClass.getQualifiedName();
                    // A class with no qualified name, such as a local or anonymous one, cannot
                    // form the key, so the method warns and returns null.
                    if (name == null) {
                        Logger2.warn("Local and anonymous classes can not be ViewModels");
                        return viewModel;
                    }
                    // The key follows ViewModelProvider's default format, the DefaultKey prefix
                    // plus the qualified class name, and both branches build the same key, so
                    // either factory path looks up the same store entry.
                    model = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                } else {
                    // The owner's own default factory.
                    ViewModelProvider.Factory defaultFactory = activity.getDefaultViewModelProviderFactory();
                    ViewModelStore store = activity.getViewModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(activity);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(store, defaultFactory, extras);
                    ModelClass modelClass = ClassKeyFactory.forClass(SeriesPlaybackViewModel.class);
                    String name = modelClass.getQualifiedName();
                    if (name == null) {
                        Logger2.warn("Local and anonymous classes can not be ViewModels");
                        return viewModel;
                    }
                    model = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                }
                // The cast throws ClassCastException if the store held another type under this
                // key.
                viewModel = (SeriesPlaybackViewModel) model;
                return viewModel;
            }
            case 3: {
                SeriesBrowserFragment activity = this.owner;
                ChainSlot[] slots = SeriesBrowserFragment.slots;
                // findFragmentById returns null when no child fragment has this id, and the cast
                // passes null through; a fragment of another class throws ClassCastException.
                return (VodDetailsFragment)activity.getChildFragmentManager().findFragmentById(R.id.id00f4);
            }
            default: {
                SeriesBrowserFragment activity = this.owner;
                ChainSlot[] slots = SeriesBrowserFragment.slots;
                // As with kind 3, a missing container fragment yields null rather than an error.
                return (EpisodesFragment)activity.getChildFragmentManager().findFragmentById(R.id.id00f5);
            }
        }
    }
}
