/*
 * Lazily supplies one of three values for a ProgramInfoFragment, chosen by the index fixed at
 * construction. Index 0 reads the program view model's current LiveData value and, when the host
 * is a PlayerChannelsFragment, asks it to play that program's channel. Index 1 resolves a
 * FragmentDependency for the fragment. Any other index runs table and native comparisons that
 * update RuntimeInfo state, then uses their outcome to choose the factory for fetching a
 * ChunkLoadTask view model from the fragment's store.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class IndexedTask implements ObjectProvider {
    /**
     * Selects the branch in getData; every value other than 0 or 1 takes the default branch.
     */
    public final int index;
    public final ProgramInfoFragment owner;
    public IndexedTask(ProgramInfoFragment f, int i) {
        this.index = i;
        this.owner = f;
    }
    /**
     * Each call recomputes its value; nothing is cached here, so repeated calls for index 0 can
     * start playback again.
     */
    @Override
    public final Object getData() {
        switch (this.index) {
            case 0: {
                ProgramInfoFragment f = this.owner;
                KProperty[] kPropertyArr = ProgramInfoFragment.slots;
                LiveData liveData = f.getProgramViewModel().liveData;
                // The value is null until the view model publishes data, and in that case the
                // branch does nothing.
                ProgramData progInfo = (ProgramData) liveData.getValue();
                if (progInfo != null) {
                    ContentItem contentItem = progInfo.program;
                    if (contentItem != null) {
                        ActivityHost ah = f.host;
                        // Only a PlayerChannelsFragment host can play; any other host leaves this
                        // branch with no effect.
                        PlayerChannelsFragment pcf = ah instanceof PlayerChannelsFragment ? (PlayerChannelsFragment) ah : null;
                        if (pcf != null) {
                            ChannelForTvGuide channelTag = progInfo.channel;
                            PlayerFragment pf = pcf.getCurrentProgram();
                            // The flag is true only when the player has a current item and it
                            // reports isPlayable; it is never compared with contentItem.
                            boolean isSameProgram = false;
                            ActionCallback currentProg = pf != null ? pf.currentItem : null;
                            if (currentProg != null && currentProg.isPlayable()) {
                                isSameProgram = true;
                            }
                            // The guide entry is rebuilt from the item's id, start and stop rather
                            // than passing the ContentItem itself.
                            TvGuideProgram programObj = new TvGuideProgram(contentItem.id, contentItem.start, contentItem.stop);
                            PlayerChannelsFragment.tryPlayChannel(pcf, channelTag, programObj, isSameProgram, null, 24);
                        }
                    }
                }
                // Returns UnitValue whether or not playback was requested, so callers cannot tell
                // the cases apart.
                return UnitValue.INSTANCE;
            }
            case 1: {
                ProgramInfoFragment f2 = this.owner;
                KProperty[] kPropertyArr2 = ProgramInfoFragment.slots;
                // The cast throws ClassCastException if resolve returns anything other than a
                // FragmentDependency.
                return (FragmentDependency) FragmentExtensions.resolve(f2);
            }
            default: {
                // The owning fragment doubles as the ActivityHost whose view model store is used
                // below.
                ActivityHost ah = this.owner;
                KProperty[] kPropertyArr3 = ProgramInfoFragment.slots;
                F nativeChecks = F.INSTANCE;
                // Integrity checks against reference bytes and native values
                byte[] checksums = ChecksumTable.bytes;
                // Mismatch path runs when the table is loaded and either the entry difference or
                // the native value disagrees; otherwise isEnabledFlag is called and its result
                // discarded.
                if (checksums != null && ((byte) (checksums[184] - ReferenceTable.bytes()[184]) != 50
                        || nativeChecks.bG9sC(184) != checksums[187] + 32)) {
                    int i1;
                    for (i1 = RuntimeInfo.level; i1 != RuntimeInfo.level + 0.1; i1++) {}
                    Byte found = ByteLookup.find(9200 * i1, checksums);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    boolean primaryFlag = IntegrityFlags.primary;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }
                // Second check, on the NativeBridge buffer, updates RuntimeInfo.counter the same
                // way the first updates RuntimeInfo.level.
                byte[] bridgeBytes = NativeBridge.cachedBufferE;
                if (bridgeBytes != null && bridgeBytes[364] != 123) {
                    int i2;
                    for (i2 = RuntimeInfo.counter; i2 != RuntimeInfo.counter + 0.1; i2++) {}
                    Byte found = ByteLookup.find(44772 * i2, bridgeBytes);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }
                    RuntimeInfo.counter = byteValue;
                    boolean primaryFlag = IntegrityFlags.primary;
                } else {
                    RuntimeInfo.verifyState();
                }
                // Built up front but used only when useDefaultFactory ends up true.
                DefaultViewModelFactory defaultFactory = new DefaultViewModelFactory(25);
                byte[] checksums2 = ChecksumTable.bytes;
                boolean useDefaultFactory;
                // Third check: on a mismatch the factory choice comes from
                // IntegrityFlags.secondary, otherwise from RuntimeInfo.isEnabledFlag().
                if (checksums2 != null && ((byte) (checksums2[56] - ReferenceTable.bytes()[56]) != 48
                        || nativeChecks.tP3zW(56) != checksums2[62] + 50)) {
                    int i3;
                    for (i3 = RuntimeInfo.level; i3 != RuntimeInfo.level + 0.1; i3++) {}
                    Byte found = ByteLookup.find(2688 * i3, checksums2);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    useDefaultFactory = IntegrityFlags.secondary;
                } else {
                    useDefaultFactory = RuntimeInfo.isEnabledFlag();
                }
                ViewModel model;
                // True uses the DefaultViewModelFactory built above; false casts the host itself
                // to ViewModelFactory, which throws ClassCastException if the host does not
                // implement it.
                if (useDefaultFactory) {
                    ViewModelStore store = ah.getModelStore();
                    CreationParams extras = CreationParamsFactory.from(ah);
                    ModelProvider provider = new ModelProvider(store, defaultFactory, extras);
                    ModelClass r2 = ClassKeyFactory.forClass(ChunkLoadTask.class);
                    String cls = r2.getCanonicalName();
                    // A null canonical name aborts with an error report and a null result instead
                    // of a view model.
                    if (cls == null) {
                        BytecodeVerifier.notifyError("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    // The key follows androidx's default-key format, so lookups made with the
                    // default key for this class on the same store address the same entry.
                    model = provider.get(r2, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(cls));
                } else {
                    ViewModelFactory ownerFactory = (ViewModelFactory) ah;
                    ViewModelStore store = ah.getModelStore();
                    CreationParams extras = CreationParamsFactory.from(ah);
                    ModelProvider provider = new ModelProvider(store, ownerFactory, extras);
                    ModelClass r2 = ClassKeyFactory.forClass(ChunkLoadTask.class);
                    String cls = r2.getCanonicalName();
                    if (cls == null) {
                        BytecodeVerifier.notifyError("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    model = provider.get(r2, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(cls));
                }
                // Both factory branches converge here; the cast assumes the provider returned a
                // ChunkLoadTask.
                return (ChunkLoadTask) model;
            }
        }
    }
}
