/*
 * Supplies one of three values for a PlaybackRepository, chosen by stateId when getData is called.
 * State 0 obtains a ChannelTableObserver view model from the repository's ViewModelStore. Before
 * that, it compares cached byte blocks, which can update RuntimeInfo fields and decide which
 * factory builds the model. State 1 looks up a ProgramInfoFragment in the child fragment manager.
 * Any other state reports whether an update is pending and not suppressed.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import com.jkqyt.tivi.R;

public final class ViewModelLoader implements ObjectProvider {
    public final PlaybackRepository owner;
    public final int stateId;

    public ViewModelLoader(PlaybackRepository owner, int stateId) {
        this.stateId = stateId;
        this.owner = owner;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        int i = this.stateId;
        PlaybackRepository playbackRepository = this.owner;
        boolean result = false;
        switch (i) {
            case 0: {
                ChainSlot[] chainSlotArr = PlaybackRepository.propertyDelegates;
                F bridge = F.INSTANCE;
                byte[] keyBlock = DisplayUtils.cachedBlockG;
                // This branch is taken only when the cached block exists and at least one of its
                // two comparisons fails. With no cached block, the else branch calls isEnabledFlag
                // and drops its result.
                if (keyBlock != null && ((byte) (keyBlock[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || bridge.bG9sC(184) != keyBlock[187] + 32)) {
                    int level;
                    // An int never equals level + 0.1, so this loop does not end
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {}
                    Byte lookedUp = ByteLookup.lookup(9200 * level, keyBlock);
                    int byteValue;
                    // A byte that is found becomes the new level. If none is found, level is first
                    // advanced and then set back to its old value, so it ends unchanged.
                    if (lookedUp != null) {
                        byteValue = lookedUp.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    boolean ready = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }
                byte[] bufferE = NativeBridge.cachedBufferE;
                // This test only checks that one byte of the native buffer differs from a fixed
                // value. It uses the same lookup-and-restore steps on RuntimeInfo.counter, and
                // otherwise calls getContextClass and drops its result.
                if (bufferE != null && bufferE[364] != 123) {
                    int counter;
                    // An int never equals counter + 0.1, so this loop does not end
                    for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {}
                    Byte lookedUp = ByteLookup.lookup(44772 * counter, bufferE);
                    int byteValue;
                    if (lookedUp != null) {
                        byteValue = lookedUp.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }
                    RuntimeInfo.counter = byteValue;
                    boolean ready = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.getContextClass();
                }
                // The SlotTable is built whether or not it is used; only the path where
                // isEnabledFlag is true passes it as the factory.
                SlotTable slotTable = new SlotTable(15);
                byte[] keyBlock2 = DisplayUtils.cachedBlockG;
                boolean isEnabledFlag;
                if (keyBlock2 != null && ((byte) (keyBlock2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || bridge.tP3zW(56) != keyBlock2[62] + 50)) {
                    int level;
                    // An int never equals level + 0.1, so this loop does not end
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {}
                    Byte lookedUp = ByteLookup.lookup(2688 * level, keyBlock2);
                    int byteValue;
                    if (lookedUp != null) {
                        byteValue = lookedUp.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    // When this branch runs, the flag comes from ViewUtilsKt.defaultFlag instead
                    // of RuntimeInfo.isEnabledFlag, so the comparison above decides which factory
                    // builds the model.
                    isEnabledFlag = ViewUtilsKt.defaultFlag;
                } else {
                    isEnabledFlag = RuntimeInfo.isEnabledFlag();
                }
                ChannelTableObserver channelTableObserver = null;
                ViewModel viewModel;
                // The two branches differ only in the factory: either the SlotTable, or the
                // repository itself cast to ModelFactory.
                if (isEnabledFlag) {
                    ViewModelStore store = playbackRepository.getViewModelStore();
                    CreationExtras extras = GeneralUtils.getDefaultExtras(playbackRepository);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(store, slotTable, extras);
                    ModelClass modelClass = ClassKeyFactory.of(ChannelTableObserver.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    // Local and anonymous classes have no qualified name. In that case the error
                    // is reported and null is returned, because channelTableObserver is still null
                    // here.
                    if (qualifiedName == null) {
                        ErrorReporter.report("Local and anonymous classes can not be ViewModels");
                        return channelTableObserver;
                    }
                    viewModel = provider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    ModelFactory factory = (ModelFactory) (Object) playbackRepository;
                    ViewModelStore store = playbackRepository.getViewModelStore();
                    CreationExtras extras = GeneralUtils.getDefaultExtras(playbackRepository);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                    ModelClass modelClass = ClassKeyFactory.of(ChannelTableObserver.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    if (qualifiedName == null) {
                        ErrorReporter.report("Local and anonymous classes can not be ViewModels");
                        return channelTableObserver;
                    }
                    viewModel = provider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
                channelTableObserver = (ChannelTableObserver) viewModel;
                return channelTableObserver;
            }
            case 1:
                ChainSlot[] chainSlotArr2 = PlaybackRepository.propertyDelegates;
                // The result may be null when no fragment with that id is in the child manager.
                return (ProgramInfoFragment) playbackRepository.getChildManager().findFragmentById(R.id.id00ee);
            default:
                ChainSlot[] chainSlotArr3 = PlaybackRepository.propertyDelegates;
                // The result starts false, so the answer is true only when an update is pending
                // and suppressUpdates is off. A pending but suppressed update gives false.
                if (ViewUtilsKt.pendingUpdate && !playbackRepository.suppressUpdates) {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}
