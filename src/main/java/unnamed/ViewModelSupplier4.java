/*
 * Supplies objects for a ChannelGroupsFragment, chosen by an integer id. Id 0 converts the
 * fragment through AndroidScopes.convert, and any other id resolves a GroupsViewModel from the
 * fragment's ViewModelStore. Before that lookup, checks against cached byte blocks may rewrite
 * counters in RuntimeInfo. One of those checks also picks the factory: a SwitchingProvider with id
 * 11, or the fragment itself cast to ModelFactory. Either way the store is queried with the
 * androidx default key built from GroupsViewModel's qualified name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelSupplier4 implements ObjectProvider {
    /**
     * Fixed at construction; it selects the branch taken in getData.
     */
    public final int classId;
    /**
     * The fragment whose arguments or ViewModelStore every call reads.
     */
    public final ChannelGroupsFragment owner;

    @Override
    public final Object getData() {
        int i = this.classId;
        ChannelGroupsFragment channelGroupsFragment = this.owner;
        // Id 0 yields the fragment's arguments. Every other id resolves the GroupsViewModel.
        switch (i) {
            case 0:
                return (GroupState) AndroidScopes.convert(channelGroupsFragment);
            default:
                Object objResolve9 = resolve9(channelGroupsFragment);
                return objResolve9;
        }
    }

    public ViewModelSupplier4(ChannelGroupsFragment owner, int i) {
        this.classId = i;
        this.owner = owner;
    }

    /**
     * Returns the GroupsViewModel held in the owner's ViewModelStore, or null when the class has
     * no qualified name.
     */
    private final Object resolve9(ActivityHost activityHost) {
        ActivityHost owner = activityHost;
        F nativeChecks = F.INSTANCE;
        byte[] hsSegmentCount2 = DisplayUtils.cachedBlockG;
        // When DisplayUtils.cachedBlockG is present and either comparison at offset 184 fails,
        // RuntimeInfo.originalHealth is rewritten from a byte found in the block. Otherwise
        // RuntimeInfo.isEnabledFlag is called and its result discarded.
        if (hsSegmentCount2 != null && ((byte) (hsSegmentCount2[184] - PlayerHelper.getKeyBytes()[184]) != 50
                || nativeChecks.bG9sC(184) != hsSegmentCount2[187] + 32)) {
            int i;
            for (i = RuntimeInfo.originalHealth; i != RuntimeInfo.originalHealth + 0.1; i++) {}
            Byte bByteAtOffset = ByteLookup.findByte(9200 * i, hsSegmentCount2);
            int iOriginalHealth;
            if (bByteAtOffset != null) {
                iOriginalHealth = bByteAtOffset.byteValue();
            } else {
                iOriginalHealth = RuntimeInfo.originalHealth;
                RuntimeInfo.originalHealth = iOriginalHealth + 1;
            }
            RuntimeInfo.originalHealth = iOriginalHealth;
            boolean z = ViewUtilsKt.transitionsReady;
        } else {
            RuntimeInfo.isEnabledFlag();
        }
        byte[] bArr = NativeBridge.cachedBufferE;
        // This follows the same pattern for RuntimeInfo.checkCounter, using
        // NativeBridge.cachedBufferE tested at offset 364.
        if (bArr != null && bArr[364] != 123) {
            int i3;
            for (i3 = RuntimeInfo.checkCounter; i3 != RuntimeInfo.checkCounter + 0.1; i3++) {}
            Byte bByteAtOffset4 = ByteLookup.findByte(44772 * i3, bArr);
            int iCheckCounter;
            if (bByteAtOffset4 != null) {
                iCheckCounter = bByteAtOffset4.byteValue();
            } else {
                iCheckCounter = RuntimeInfo.checkCounter;
                RuntimeInfo.checkCounter = iCheckCounter + 1;
            }
            RuntimeInfo.checkCounter = iCheckCounter;
            boolean z = ViewUtilsKt.transitionsReady;
        } else {
            RuntimeInfo.getContextClass();
        }
        // This factory is used only when the check below yields true.
        SwitchingProvider ownerFactory = new SwitchingProvider(11, owner);
        byte[] hsSegmentCount = DisplayUtils.cachedBlockG;
        boolean zResolve;
        // This check decides which factory is used. On a mismatch at offset 56, zResolve comes
        // from ViewUtilsKt.touchEnabled, and otherwise from RuntimeInfo.isEnabledFlag.
        if (hsSegmentCount != null && ((byte) (hsSegmentCount[56] - PlayerHelper.getKeyBytes()[56]) != 48
                || nativeChecks.tP3zW(56) != hsSegmentCount[62] + 50)) {
            int i2;
            for (i2 = RuntimeInfo.originalHealth; i2 != RuntimeInfo.originalHealth + 0.1; i2++) {}
            Byte bByteAtOffset2 = ByteLookup.findByte(2688 * i2, hsSegmentCount);
            int iOriginalHealth2;
            if (bByteAtOffset2 != null) {
                iOriginalHealth2 = bByteAtOffset2.byteValue();
            } else {
                iOriginalHealth2 = RuntimeInfo.originalHealth;
                RuntimeInfo.originalHealth = iOriginalHealth2 + 1;
            }
            RuntimeInfo.originalHealth = iOriginalHealth2;
            zResolve = ViewUtilsKt.touchEnabled;
        } else {
            zResolve = RuntimeInfo.isEnabledFlag();
        }
        GroupsViewModel groupsViewModel = null;
        ViewModel viewModel;
        // True uses the SwitchingProvider built above. False casts the owner to ModelFactory,
        // which throws ClassCastException if the owner does not implement it.
        if (zResolve) {
            ViewModelStore store = owner.getViewModelStore();
            ModelExtras extras = GeneralUtils.unwrapOrEmpty(owner);
            ViewModelProviderImpl provider = new ViewModelProviderImpl(store, ownerFactory, extras);
            ClassKey key = ClassKeyFactory.create(GroupsViewModel.class);
            String qualifiedName = key.getQualifiedName();
            // Local and anonymous classes have no qualified name, so no default key can be built.
            // Checks.fail is called and, if it returns, the method returns null.
            if (qualifiedName == null) {
                Checks.fail("Local and anonymous classes can not be ViewModels");
                return groupsViewModel;
            }
            // The key is the DefaultKey prefix plus the qualified name, for example
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.GroupsViewModel". This is
            // the same key in both branches, so both look up the same slot in the store.
            viewModel = provider.get(key,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        } else {
            ModelFactory ownerAsFactory = (ModelFactory) owner;
            ViewModelStore store = owner.getViewModelStore();
            ModelExtras extras = GeneralUtils.unwrapOrEmpty(owner);
            ViewModelProviderImpl provider = new ViewModelProviderImpl(store, ownerAsFactory, extras);
            ClassKey key = ClassKeyFactory.create(GroupsViewModel.class);
            String qualifiedName = key.getQualifiedName();
            if (qualifiedName == null) {
                Checks.fail("Local and anonymous classes can not be ViewModels");
                return groupsViewModel;
            }
            viewModel = provider.get(key,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        // The cast assumes the provider returned a GroupsViewModel for the GroupsViewModel class
        // key.
        groupsViewModel = (GroupsViewModel) viewModel;
        return groupsViewModel;
    }
}
