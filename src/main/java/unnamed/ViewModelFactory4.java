/*
 * Supplies objects from a MainActivity on demand, chosen by index: any non-zero index gives the
 * player controller, and zero gives the MainViewModel. Before the view-model lookup it compares
 * bytes of two cached arrays and, when they differ, reassigns RuntimeInfo values from lookups;
 * otherwise it calls a RuntimeInfo method. It then builds a provider over the activity's
 * ViewModelStore with a NewInstanceFactory and default creation extras.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.tv.ui.MainActivity;

public final class ViewModelFactory4 implements ObjectProvider {
    public final int index;
    public final MainActivity activity;

    public ViewModelFactory4(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    /**
     * index 0 returns the MainViewModel kept in the activity's ViewModelStore; any other index
     * returns the activity's player controller.
     */
    @Override
    public final Object getData() {
        int i = this.index;
        MainActivity mainActivity = this.activity;
        if (i != 0) {
            int flag = MainActivity.DEFAULT_FLAGS;
            return mainActivity.getPlayerController();
        }
        int flag = MainActivity.DEFAULT_FLAGS;
        // consistency check of the cached bytes against the key bytes
        byte[] cachedBytes = DisplayUtils.cachedBlockG;
        // This branch runs only when cachedBlockG is non-null and either byte comparison fails; a
        // null array or matching bytes goes to the else branch.
        if (cachedBytes != null && ((byte) (cachedBytes[348] - PlayerHelper.getKeyBytes()[348]) != 81
                || F.INSTANCE.v0Fw4(348) != cachedBytes[351] + 73)) {
            int probe = RuntimeInfo.level;
            double limit = probe + 0.1;
            while (true) {
                if (!(probe != limit)) {
                    break;
                }
                probe++;
            }
            Byte found = ByteLookup.lookup(probe * 28188, cachedBytes);
            int value;
            if (found != null) {
                value = found.intValue();
            } else {
                value = RuntimeInfo.level;
                RuntimeInfo.level = value + 1;
            }
            RuntimeInfo.level = value;
            boolean ready = ViewUtilsKt.transitionsReady;
        } else {
            RuntimeInfo.isEnabledFlag();
        }
        byte[] bufferBytes = NativeBridge.cachedBufferE;
        // The second check reads cachedBufferE in the same way but updates RuntimeInfo.counter
        // instead of level.
        if (bufferBytes != null && bufferBytes[342] != 42) {
            int probe = RuntimeInfo.counter;
            double limit = probe + 0.1;
            while (true) {
                if (!(probe != limit)) {
                    break;
                }
                probe++;
            }
            Byte found = ByteLookup.lookup(probe * 14364, bufferBytes);
            int value;
            if (found != null) {
                value = found.intValue();
            } else {
                value = RuntimeInfo.counter;
                RuntimeInfo.counter = value + 1;
            }
            RuntimeInfo.counter = value;
            boolean ready = ViewUtilsKt.transitionsReady;
        } else {
            RuntimeInfo.getContextClass();
        }
        // NewInstanceFactory builds MainViewModel through its no-argument constructor, and only
        // when the store holds no instance under the key yet.
        ViewModelProvider.Factory modelFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = mainActivity.getViewModelStore();
        ModelExtras extras = GeneralUtils.defaultCreationExtras(mainActivity);
        ViewModelProviderImpl provider = new ViewModelProviderImpl(viewModelStore, modelFactory, extras);
        ClassKey classKey = ClassKeyFactory.create(MainViewModel.class);
        // The store key is the default-key prefix followed by the class's qualified name, so
        // repeated calls on the same activity get back the same instance. A null name, as for
        // local or anonymous classes, raises a failure instead.
        String name = classKey.qualifiedName();
        MainViewModel viewModel;
        if (name != null) {
            viewModel = (MainViewModel) provider.getOrCreate(classKey,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
        } else {
            Failures.raise("Local and anonymous classes can not be ViewModels");
            viewModel = null;
        }
        return viewModel;
    }
}
