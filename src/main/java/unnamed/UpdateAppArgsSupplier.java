/*
 * Produces a value for UpdateAppActivity each time getData is called, with nothing cached between
 * calls. The launch-argument branch only reads the activity's intent. The other branch first runs
 * checks against byte blocks held in static fields, and these may rewrite the shared
 * RuntimeInfo.level and RuntimeInfo.counter values. It then obtains the view model through the
 * activity's own ViewModelStore.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.tv.base.ui.UpdateAppActivity;

/**
 * Supplies one object per kind. Kind 0 gives the launch arguments, and any other kind gives the
 * activity-scoped ApkDownloadViewModel.
 */
public final class UpdateAppArgsSupplier implements ObjectProvider {
    /**
     * Fixed at construction, so each instance always takes the same branch of getData.
     */
    public final int kind;
    public final UpdateAppActivity activity;

    public UpdateAppArgsSupplier(UpdateAppActivity updateAppActivity, int i) {
        this.kind = i;
        this.activity = updateAppActivity;
    }

    @Override
    public final Object getData() {
        switch (this.kind) {
            case 0:
                UpdateAppActivity updateAppActivity = this.activity;
                int flag = UpdateAppActivity.STATE_FLAGS;
                // getParcelableExtra yields null when the intent lacks this extra, and that null
                // is returned as is.
                return (UpdateArgs) updateAppActivity.getIntent().getParcelableExtra("ar.zalvilin.tv.base.Args");
            default:
                UpdateAppActivity updateAppActivity2 = this.activity;
                int flagValue = UpdateAppActivity.STATE_FLAGS;
                // The block branch runs only when the cached block exists and one of its two byte
                // comparisons fails. Otherwise only RuntimeInfo.isEnabledFlag is called.
                byte[] block = DisplayUtils.cachedBlockG;
                // Integrity checks against cached byte blocks before the view model is created
                if (block != null && (((byte) (block[348] - PlayerHelper.getKeyBytes()[348])) != 81
                        || F.INSTANCE.v0Fw4(348) != block[351] + 73)) {
                    int probe = RuntimeInfo.level;
                    while (probe != RuntimeInfo.level + 0.1d) {
                        probe++;
                    }
                    Byte byteAt = ByteLookup.byteAt(28188 * probe, block);
                    int intValue;
                    if (byteAt != null) {
                        intValue = byteAt.byteValue();
                    } else {
                        // With no byte found, level is raised and then reset to intValue, so it
                        // ends where it began; for example 5 stays 5.
                        intValue = RuntimeInfo.level;
                        RuntimeInfo.level = intValue + 1;
                    }
                    RuntimeInfo.level = intValue;
                    boolean ready = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }
                byte[] buffer = NativeBridge.cachedBufferE;
                // Mirrors the block check above, but on the other cached buffer and on
                // RuntimeInfo.counter.
                if (buffer == null || buffer[342] == 42) {
                    RuntimeInfo.getContextClass();
                } else {
                    int counterProbe = RuntimeInfo.counter;
                    while (counterProbe != RuntimeInfo.counter + 0.1d) {
                        counterProbe++;
                    }
                    Byte byteAt2 = ByteLookup.byteAt(14364 * counterProbe, buffer);
                    int intValue2;
                    if (byteAt2 != null) {
                        intValue2 = byteAt2.byteValue();
                    } else {
                        intValue2 = RuntimeInfo.counter;
                        RuntimeInfo.counter = intValue2 + 1;
                    }
                    RuntimeInfo.counter = intValue2;
                    boolean ready2 = ViewUtilsKt.transitionsReady;
                }
                final ViewModelFactory8 viewModelFactory8 = new ViewModelFactory8(10);
                ViewModelStore viewModelStore = updateAppActivity2.getViewModelStore();
                CreationExtras ownerData = updateAppActivity2.getDefaultViewModelCreationExtras();
                // Uses the activity's store and default creation extras, so the model shares the
                // activity's store lifetime and is kept across configuration changes.
                ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(viewModelStore, viewModelFactory8, ownerData);
                ModelClass modelClass = ClassKeyFactory.forClass(ApkDownloadViewModel.class);
                String className = modelClass.getQualifiedName();
                ApkDownloadViewModel appViewModel = null;
                if (className != null) {
                    // The key uses the same default-key prefix plus the qualified class name as
                    // ViewModelProvider.get(Class), so repeated calls return the one stored
                    // instance.
                    appViewModel = (ApkDownloadViewModel) viewModelProviderImpl.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
                } else {
                    // Local and anonymous classes have no qualified name, so this path returns
                    // null and callers must handle that.
                    Logger2.warn("Local and anonymous classes can not be ViewModels");
                }
                return appViewModel;
        }
    }
}
